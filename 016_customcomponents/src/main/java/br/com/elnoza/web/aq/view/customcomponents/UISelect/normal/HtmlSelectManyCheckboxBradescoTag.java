/*
 * JSP tag handler built on the MyFaces many-checkbox tag. It presets a default style class,
 * reports its own component type, and copies a forceId attribute onto the created component.
 */
package br.com.elnoza.web.aq.view.customcomponents.UISelect.normal;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlSelectManyCheckboxTag;

public class HtmlSelectManyCheckboxBradescoTag extends HtmlSelectManyCheckboxTag{
	
	private String forceId = null;
	
	public HtmlSelectManyCheckboxBradescoTag(){
		this("HtmlSelectManyCheckboxBradesco");
	}
	
	public HtmlSelectManyCheckboxBradescoTag(String styleClass ){
		// The class is set while the tag is built, so a styleClass attribute on the page, applied
		// later through the same setter, replaces it.
		super.setStyleClass(styleClass);
	}

	public String getForceId() {
		return forceId;
	}

	public void setForceId(String forceId) {
		this.forceId = forceId;
	}

	public String getComponentType() {
		return "HtmlSelectManyCheckboxBradesco";
	}
	
	protected void setProperties(UIComponent component){
		super.setProperties(component);
		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", forceId);
	}

}
