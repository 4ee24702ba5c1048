/*
 * Extends the MyFaces single-select menu tag with a default style class and its own component
 * type. It also stores a forceId attribute and copies it onto the rendered component.
 */
package br.com.elnoza.web.aq.view.customcomponents.UISelect.normal;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlSelectOneMenuTag;

public class HtmlSelectOneMenuBradescoTag extends HtmlSelectOneMenuTag{

	private String forceId = null;
	
	public HtmlSelectOneMenuBradescoTag(){
		this("HtmlSelectOneMenuBradesco");
	}

	public HtmlSelectOneMenuBradescoTag(String styleClass){
		super.setStyleClass(styleClass);
	}
	
	public String getForceId() {
		return forceId;
	}

	public void setForceId(String forceId) {
		this.forceId = forceId;
	}

	public String getComponentType() {
		return "HtmlSelectOneMenuBradesco";
	}
	
	protected void setProperties(UIComponent component){
		super.setProperties(component);
		// The text value is passed unchanged; turning it into a boolean is left to the shared
		// helper's setBoolean.
		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", forceId);
	}
	
}
