package br.com.elnoza.web.aq.view.components.arq.UIStylesheet;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;

/**
 * Componente que importa uma folha de estilos (atributos href e media da tag UIStylesheetTag).
 */
public class UIStylesheet extends UIComponentBaseBradescoOutput {

	/** Tipo do renderer do componente */
	public static final String RTYPE = "UIStylesheetHtmlRenderer";

	/** Tipo do componente */
	public static final String CTYPE = "UIStylesheet";

	/**
	 * Construtor
	 */
	public UIStylesheet() {
		super(CTYPE);
		// No fields of its own, so state saving is entirely the superclass's; the renderer is
		// UIStylesheetHtmlRenderer.
		setRendererType(RTYPE);
	}

	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
		return CTYPE;
	}
}
