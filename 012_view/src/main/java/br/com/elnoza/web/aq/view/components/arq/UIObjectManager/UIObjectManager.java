package br.com.elnoza.web.aq.view.components.arq.UIObjectManager;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;


/**
 * Exibe um atributo guardado em um escopo (request, session, application), precedido de um rotulo.
 */
public class UIObjectManager extends UIComponentBaseBradescoOutput {

	/** Tipo do renderer do componente */
	public static final String RTYPE = "UIObjectManagerHtmlRenderer";

	/** Tipo do componente */
	public static final String CTYPE = "UIObjectManager";

	/**
	 * Construtor
	 */
	public UIObjectManager() {
		super(CTYPE);
		// The renderer is registered under family CTYPE with RTYPE. Each instance gets its own
		// converter in the next line.
		setRendererType(RTYPE);
		// A tag e o renderer convertem o valor com o conversor do componente.
		setConverter(new UIObjectManagerConverter());
	}

	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
		return CTYPE;
	}
}
