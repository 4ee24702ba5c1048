package br.com.elnoza.web.aq.view.components.arq.UIObject;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;

/**
 * Componente que gera um elemento object; os atributos chegam pela tag UIObjectTag como atributos
 * do componente e os filhos sao UIParam ou UIEmbed.
 */
public class UIObject extends UIComponentBaseBradescoOutput {

	/** Tipo do renderer do componente */
	public static final String RTYPE = "UIObjectHtmlRenderer";

	/** Tipo do componente */
	public static final String CTYPE = "UIObject";

	/**
	 * Construtor
	 */
	public UIObject() {
		super(CTYPE);
		// Family and type are both CTYPE; the faces-config renderer must be declared with that
		// family and RTYPE.
		setRendererType(RTYPE);
	}

	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
		return CTYPE;
	}
}
