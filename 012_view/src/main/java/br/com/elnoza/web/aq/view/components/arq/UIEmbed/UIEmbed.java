package br.com.elnoza.web.aq.view.components.arq.UIEmbed;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;

/**
 * Componente que gera um elemento embed; os atributos chegam pela tag UIEmbedTag como atributos
 * do componente e os parametros sao filhos UIParam.
 */
public class UIEmbed extends UIComponentBaseBradescoOutput {

	/** Tipo do renderer do componente */
	public static final String RTYPE = "UIEmbedHtmlRenderer";

	/** Tipo do componente */
	public static final String CTYPE = "UIEmbed";

	/**
	 * Construtor
	 */
	public UIEmbed() {
		super(CTYPE);
		// The renderer is found by family CTYPE and type RTYPE; renaming either string needs the
		// same change in the faces-config renderer entry.
		setRendererType(RTYPE);
	}

	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
		return CTYPE;
	}
}
