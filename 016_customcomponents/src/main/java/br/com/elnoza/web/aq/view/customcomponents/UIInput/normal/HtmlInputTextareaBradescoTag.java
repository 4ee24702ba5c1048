/*
 * JSP tag for a textarea input. It follows the same pattern as the text-input tag: a CSS class is
 * set in the constructor, and the tag names its own component and renderer types. After the
 * inherited MyFaces properties are applied, forceId is stored as a boolean and autoComplete as a
 * string.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIInput.normal;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlInputTextareaTag;

/**
 * Tag que permite usar o temas proprietarios de internet banking
 */
public class HtmlInputTextareaBradescoTag extends HtmlInputTextareaTag {

	private String forceId = null;
	private String autoComplete = null;

	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}

	/**
	 * The default constructor passes the default class name, while subclasses supply their own
	 * through the String constructor.
	 */
	public HtmlInputTextareaBradescoTag() { this("HtmlInputTextareaBradesco"); }
	public HtmlInputTextareaBradescoTag(String css) {
		super.setStyleClass(css);
	}
	public String getForceId() {
		return forceId;
	}
	public void setForceId(String s) {
		this.forceId = s;
	}
	public String getComponentType() {
		return "HtmlInputTextareaBradesco";
	}

	public String getRendererType() {
		return "HtmlInputTextareaBradescoRenderer";
	}

	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", this.forceId);
		// Runs after super.setProperties, so both extra attributes are added on top of the
		// inherited ones.
		setStringProperty(component, "autoComplete", this.autoComplete);
	}
}
