/*
 * Output-format tag that presets a default style class on each new instance and copies an optional
 * page-supplied forceId onto the created component. The color and title subclasses use the string
 * constructor to change only the style class.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlOutputFormatTag;

public class HtmlOutputFormatBradescoTag extends HtmlOutputFormatTag{

	/**
	 * Raw attribute text from the page; stays null when the tag omits forceId.
	 */
	private String forceId = null;

	public HtmlOutputFormatBradescoTag() {
		this("HtmlOutputFormatBradesco");
	}

	/**
	 * Sets the style class on the tag right after construction, so a styleClass attribute written
	 * in the page can still replace it.
	 */
	public HtmlOutputFormatBradescoTag(String styleClass) {
		super.setStyleClass(styleClass);
	}
	
	public String getForceId() {
		return forceId;
	}

	public void setForceId(String forceId) {
		this.forceId = forceId;
	}

	/**
	 * The color and title subclasses keep this, so each of them creates this same component type.
	 */
	public String getComponentType() {
		return "HtmlOutputFormatBradesco";
	}

	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		
		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", this.forceId);
		
	}
}
