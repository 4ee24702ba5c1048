/*
 * Extends the MyFaces radio-button tag with a preset style class and its own component type. It
 * passes the forceId attribute from the page on to the component.
 */
package br.com.elnoza.web.aq.view.customcomponents.UISelect.normal;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlSelectOneRadioTag;

public class HtmlSelectOneRadioBradescoTag extends HtmlSelectOneRadioTag{

	private String forceId = null;

	public HtmlSelectOneRadioBradescoTag(){
		this("HtmlSelectOneRadioBradesco");
	}
	
	public HtmlSelectOneRadioBradescoTag(String styleClass){
		super.setStyleClass(styleClass);	
	}

	public String getForceId() {
		return forceId;
	}
	
	public void setForceId(String forceId) {
		// Called by the JSP container when the page sets forceId; the value is only used later, in
		// setProperties.
		this.forceId = forceId;
	}

	public String getComponentType() {
		return "HtmlSelectOneRadioBradesco";
	}
	
	protected void setProperties(UIComponent component){
		super.setProperties(component);
		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", forceId);
	}
	
}
