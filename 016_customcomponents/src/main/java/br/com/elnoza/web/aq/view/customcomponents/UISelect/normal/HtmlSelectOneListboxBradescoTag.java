/*
 * Extends the MyFaces single-select listbox tag with a preset style class and a separate component
 * type. It also forwards a forceId attribute from the page to the component.
 */
package br.com.elnoza.web.aq.view.customcomponents.UISelect.normal;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlSelectOneListboxTag;

public class HtmlSelectOneListboxBradescoTag extends HtmlSelectOneListboxTag{

	private String forceId = null;
	
	public HtmlSelectOneListboxBradescoTag(){
		this("HtmlSelectOneListboxBradesco");
	}
	
	public HtmlSelectOneListboxBradescoTag(String styleClass){
		super.setStyleClass(styleClass);	
	}
	
	public String getForceId() {
		return forceId;
	}

	public void setForceId(String forceId) {
		this.forceId = forceId;
	}

	public String getComponentType() {
		return "HtmlSelectOneListboxBradesco";
	}
	
	protected void setProperties(UIComponent component){
		super.setProperties(component);
		// Called only after the inherited properties are set, so forceId is added on top of the
		// standard listbox attributes.
		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", forceId);
	}

}
