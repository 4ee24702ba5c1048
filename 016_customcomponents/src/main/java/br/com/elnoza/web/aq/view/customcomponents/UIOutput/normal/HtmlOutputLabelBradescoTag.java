/*
 * Output-label tag that presets a default style class on each new instance and copies an optional
 * page-supplied forceId onto the created component. The color and title subclasses use the string
 * constructor to change only the style class.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIOutput.normal;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlOutputLabelTag;

public class HtmlOutputLabelBradescoTag extends HtmlOutputLabelTag {

	/**
	 * Raw attribute text from the page; stays null when the tag omits forceId.
	 */
	private String forceId = null;

	public HtmlOutputLabelBradescoTag() {
		this("HtmlOutputLabelBradesco");
	}

	public HtmlOutputLabelBradescoTag(String styleClass) {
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
		return "HtmlOutputLabelBradesco";
	}

	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		
		// Runs after the inherited properties are applied, passing forceId as text to the shared
		// utility's setBoolean.
		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", this.forceId);

	}
}
