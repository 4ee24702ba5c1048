/*
 * JSP tag handler that creates a UICalculator with the UICalculatorRenderer. In setProperties it
 * copies the styleClass, btnIds and valores attributes onto that component after the parent has
 * applied its own. The attributes are kept here as raw strings, and release clears them so a
 * reused handler starts empty.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICalculator;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UICalculatorTag extends UIComponentTagExtended {

	private static final String RTYPE = "UICalculatorRenderer";
	private static final String CTYPE = "UICalculator";
	
	private String styleClass = null;
	private String valores = null;
	private String btnIds = null;	
		
	public String getComponentType() {
		return CTYPE;
	}

	public String getRendererType() {
		return RTYPE;
	}
	
	public void setProperties(UIComponent component) {
		super.setProperties(component);
		setString(component, "styleClass", styleClass);
		setString(component, "btnIds", btnIds);
		setString(component, "valores", valores);
	}
	
	public void release() {
		super.release();
		styleClass = null;
		valores = null;
		btnIds = null;		
	}

	public void setBtnIds(String btnIds) {
		this.btnIds = btnIds;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public void setValores(String valores) {
		this.valores = valores;
	}
}
