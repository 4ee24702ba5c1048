/*
 * Builds a MyFaces command link tag with the Color link style class as its default and passes a
 * forceId attribute on to the created component.
 */
package br.com.elnoza.web.aq.view.customcomponents.UICommand.customColor;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;
import br.com.elnoza.web.aq.view.customcomponents.StylesConstants;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlCommandLinkTag;

public class HtmlCommandLinkColorBradescoTag extends HtmlCommandLinkTag {

	private String forceId = null;	

	public HtmlCommandLinkColorBradescoTag() {
		super();
		super.setStyleClass(StylesConstants.HTML_COMMAND_LINK_COLOR_BRADESCO_TAG_STYLE);
	}

	public String getForceId() {
		return forceId;
	}

	public void setForceId(String forceId) {
		this.forceId = forceId;
	}

	public String getComponentType() {
		// Shares its component type with the plain link tag, so only the default style class tells
		// the two apart.
		return "HtmlCommandLinkBradesco";
	}	

	protected void setProperties(UIComponent component){
		super.setProperties(component);

		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", forceId);
	}

}
