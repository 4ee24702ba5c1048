/*
 * JSP tag for a text input. Its constructor sets a CSS style class, and the tag names its own
 * component type and renderer type. When configuring the component, it applies the inherited
 * MyFaces properties and then adds forceId and autoComplete.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIInput.normal;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlInputTextTag;

/**
 * Tag que permite usar o temas proprietarios de internet banking
 */
public class HtmlInputTextBradescoTag extends HtmlInputTextTag {

	private String forceId = null;

	private String autoComplete = null;

	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}

	public HtmlInputTextBradescoTag() {
		// Uses the default class name; subclasses call the String constructor with theirs.
		this("HtmlInputTextBradesco");
	}

	public HtmlInputTextBradescoTag(String css) {
		super.setStyleClass(css);
	}

	public String getForceId() {
		return forceId;
	}

	public void setForceId(String s) {
		this.forceId = s;
	}

	public String getComponentType() {
		return "HtmlInputTextBradesco";
	}

	/**
	 * Overrides the inherited renderer type, so the tag is drawn by this named renderer.
	 */
	public String getRendererType() {
		return "HtmlInputTextBradescoRenderer";
	}

	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", this.forceId);

		// Unlike forceId, autoComplete is passed on as a plain string property.
		setStringProperty(component, "autoComplete", this.autoComplete);
	}
}
