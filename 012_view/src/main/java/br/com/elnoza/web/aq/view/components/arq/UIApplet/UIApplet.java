package br.com.elnoza.web.aq.view.components.arq.UIApplet;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;

/**
 * Componente que gera um elemento applet; os atributos (codebase, archive, code, ...) chegam pela
 * tag UIAppletTag como atributos do componente e os parametros sao filhos UIParam.
 */
public class UIApplet extends UIComponentBaseBradescoOutput {

	/** Tipo do renderer do componente */
	public static final String RTYPE = "UIAppletHtmlRenderer";

	/** Tipo do componente */
	public static final String CTYPE = "UIApplet";

	/**
	 * Construtor
	 */
	public UIApplet() {
		super(CTYPE);
		// The renderer type must match the renderer registered for the component's family.
		setRendererType(RTYPE);
	}

	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
		// The family is the same string as the component type, and together with RTYPE it selects
		// the renderer.
		return CTYPE;
	}
}
