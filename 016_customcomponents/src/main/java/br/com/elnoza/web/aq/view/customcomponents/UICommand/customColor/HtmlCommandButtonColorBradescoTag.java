/*
 * Builds a MyFaces command button tag that starts with the Color button style class and copies an
 * extra forceId attribute onto the component after the standard attributes.
 */
package br.com.elnoza.web.aq.view.customcomponents.UICommand.customColor;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;
import br.com.elnoza.web.aq.view.customcomponents.StylesConstants;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlCommandButtonTag;

public class HtmlCommandButtonColorBradescoTag extends HtmlCommandButtonTag {

	private String forceId = null;

	public HtmlCommandButtonColorBradescoTag() {
		super();
		super.setStyleClass(StylesConstants.HTML_COMMAND_BUTTON_COLOR_BRADESCO_TAG_STYLE);
	}

	public String getComponentType() {
		// Same component type as the plain button tag; the two tags differ only in their default
		// style and the plain tag's role check.
		return "HtmlCommandButtonBradesco";
	}

	public String getForceId() {
		return forceId;
	}

	public void setForceId(String forceId) {
		this.forceId = forceId;
	}

	protected void setProperties(UIComponent component) {
		super.setProperties(component);

		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", forceId);
	}

}
