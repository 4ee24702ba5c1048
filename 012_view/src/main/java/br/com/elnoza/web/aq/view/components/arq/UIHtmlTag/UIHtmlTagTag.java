package br.com.elnoza.web.aq.view.components.arq.UIHtmlTag;

import org.apache.myfaces.custom.htmlTag.HtmlTagTag;

/**
 * Tag do UIHtmlTag (value, style, styleClass, id, rendered, binding do HtmlTagTag do Tomahawk),
 * com o renderer UIHtmlTagRenderer.
 */
public class UIHtmlTagTag extends HtmlTagTag {

	public String getComponentType() {
		return UIHtmlTag.COMPONENT_TYPE;
	}

	/**
	 * Same renderer type the UIHtmlTag constructor sets, so tag-created components render alike.
	 */
	public String getRendererType() {
		return UIHtmlTagRenderer.RENDERER_TYPE;
	}
}
