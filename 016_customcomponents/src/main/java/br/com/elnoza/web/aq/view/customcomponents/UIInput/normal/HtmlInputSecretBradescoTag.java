/*
 * JSP tag for a secret (password) input. Its constructor sets a CSS style class. When the tag
 * configures its component, the inherited MyFaces properties are applied first and then forceId is
 * copied onto the component as a boolean.
 */
package br.com.elnoza.web.aq.view.customcomponents.UIInput.normal;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlInputSecretTag;

/**
 * Tag que permite usar o temas proprietarios de internet banking
 */
public class HtmlInputSecretBradescoTag extends HtmlInputSecretTag {

	private String forceId = null;
	/**
	 * The no-argument constructor uses the default class name; subclasses pass their own name
	 * through the String constructor.
	 */
	public HtmlInputSecretBradescoTag() { this("HtmlInputSecretBradesco");	}
	public HtmlInputSecretBradescoTag(String css) {
		super.setStyleClass(css);
	}
	public String getForceId() {
		return forceId;
	}
	public void setForceId(String s) {
		this.forceId = s;
	}
	public String getComponentType() {
		return "HtmlInputSecretBradesco";
	}

	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		// forceId is kept as a raw string until here, where the helper stores it on the component
		// as a boolean.
		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", this.forceId);
	}
}
