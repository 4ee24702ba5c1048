/*
 * JSP tag handler built on the Apache MyFaces boolean checkbox tag. It presets a default style
 * class, names its own JSF component type, and passes one extra forceId attribute to the component
 * it creates.
 */
package br.com.elnoza.web.aq.view.customcomponents.UISelect.normal;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlSelectBooleanCheckboxTag;

public class HtmlSelectBooleanCheckboxBradescoTag extends HtmlSelectBooleanCheckboxTag{
	
	private String forceId = null;
	
	public HtmlSelectBooleanCheckboxBradescoTag(){
		// The no-argument constructor, which the JSP container uses, delegates to the style-class
		// constructor so the default class is set in one place.
		this("HtmlSelectBooleanCheckboxBradesco");
	}
	
	public HtmlSelectBooleanCheckboxBradescoTag(String styleClass){
		super.setStyleClass(styleClass);	
	}

	public String getForceId() {
		return forceId;
	}

	public void setForceId(String forceId) {
		this.forceId = forceId;
	}

	public String getComponentType() {
		return "HtmlSelectBooleanCheckboxBradesco";
	}
	
	protected void setProperties(UIComponent component){
		super.setProperties(component);
		// Runs after the inherited attributes are copied, handing the raw forceId text to the
		// shared helper as a boolean attribute.
		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", forceId);
	}
}
