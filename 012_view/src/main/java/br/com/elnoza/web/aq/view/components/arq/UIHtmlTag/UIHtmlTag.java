package br.com.elnoza.web.aq.view.components.arq.UIHtmlTag;

import org.apache.myfaces.custom.htmlTag.HtmlTag;

/**
 * Componente que gera um elemento html cujo nome e o valor do componente (ver UIDiv), com os
 * atributos style e styleClass do HtmlTag do Tomahawk.
 */
public class UIHtmlTag extends HtmlTag {

	/** Tipo do componente */
	public static final String COMPONENT_TYPE = "UIHtmlTag";

	/**
	 * Construtor
	 */
	public UIHtmlTag() {
		// Only the renderer type changes; family and attributes stay those of the Tomahawk
		// HtmlTag.
		setRendererType(UIHtmlTagRenderer.RENDERER_TYPE);
	}
}
