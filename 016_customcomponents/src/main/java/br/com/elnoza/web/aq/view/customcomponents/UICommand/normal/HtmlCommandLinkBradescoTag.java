/*
 * Builds a command link tag with the plain link style as its default and forwards its forceId
 * attribute to the component; unlike the plain button tag, it has no role check.
 */
package br.com.elnoza.web.aq.view.customcomponents.UICommand.normal;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;
import br.com.elnoza.web.aq.view.customcomponents.StylesConstants;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlCommandLinkTag;

public class HtmlCommandLinkBradescoTag extends HtmlCommandLinkTag {

	private String forceId = null;

	public HtmlCommandLinkBradescoTag() {
		super();
		super.setStyleClass(StylesConstants.HTML_COMMAND_LINK_BRADESCO_TAG_STYLE);
	}

	public String getForceId() {
		return forceId;
	}

	public void setForceId(String forceId) {
		this.forceId = forceId;
	}

	public String getComponentType() {
		return "HtmlCommandLinkBradesco";
	}	

	protected void setProperties(UIComponent component){
		// The parent applies the standard attributes first, and forceId is added after them.
		super.setProperties(component);

		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", forceId);
	}

}
