/*
 * JSF tag handler for the UIUl component. The tag's setters collect styleClass and forceId.
 * setProperties copies them onto the component after the base class has applied its own
 * properties. release then clears them.
 */
package br.com.elnoza.web.aq.view.components.app.UIUl;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIUlTag extends UIComponentTagExtended{
		
	/**
	 * These are the renderer type and component type that this tag reports to JSF for creating and
	 * rendering its component.
	 */
	private static final String RTYPE = "UIUlRenderer";
	private static final String CTYPE = "UIUl";
	
	private String styleClass = null;
	private String forceId = null;

	public UIUlTag() {
		super();
	}
	
	
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}


	public void setForceId(String newValue){
		forceId = newValue;
	}
	
	
	public String getRendererType() {
		return RTYPE;
	}

	public String getComponentType() {
		return CTYPE;
	}

	/**
	 * Carrega as propriedades de estado do componente.
	 * 
	 * @param component
	 *            componente JSF
	 */
	public void setProperties(UIComponent component) {
		super.setProperties(component);
		
		setString(component, "styleClass", styleClass);
		// forceId arrives from the page as a string but is stored through setBoolean, while
		// styleClass is stored as a string.
		setBoolean(component, "forceId", forceId); 
	}

	/**
	 * Resets both fields after the base release, so a reused handler does not carry values from an
	 * earlier tag.
	 */
	public void release() {
		super.release();
		
		styleClass		 = null;
		forceId			 = null;
	}

}
