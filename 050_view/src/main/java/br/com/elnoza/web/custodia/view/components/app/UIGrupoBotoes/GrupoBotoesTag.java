package br.com.elnoza.web.custodia.view.components.app.UIGrupoBotoes;

import br.com.elnoza.web.custodia.view.components.app.BaseTag;

/**
 * <p>
 * Tag JSF para criação de componentes GrupoBotoes.
 * </p>
 */
public class GrupoBotoesTag extends BaseTag {

	/* (non-Javadoc)
	 * @see javax.faces.webapp.UIComponentELTag#getComponentType()
	 */
	public String getComponentType() {
		// This must match the type name under which the GrupoBotoes component is registered; a
		// mismatch breaks the tag.
		return "GrupoBotoes";
	}
	
	
	/* (non-Javadoc)
	 * @see javax.faces.webapp.UIComponentTag#getRendererType()
	 */
	public String getRendererType() {
		// A null renderer type means the component encodes itself, with no separate renderer.
		return null;
	}
}
