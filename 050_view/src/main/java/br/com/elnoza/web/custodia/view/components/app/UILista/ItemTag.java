package br.com.elnoza.web.custodia.view.components.app.UILista;

import br.com.elnoza.web.custodia.view.components.app.BaseTag;

/**
 * <p>
 * Tag JSF para criação de componentes ItemLista.
 * </p>
 */
public class ItemTag extends BaseTag {

	/* (non-Javadoc)
	 * @see javax.faces.webapp.UIComponentELTag#getComponentType()
	 */
	public String getComponentType() {
		// The component must be registered under the type "ItemLista".
		return "ItemLista";
	}
	
	
	/* (non-Javadoc)
	 * @see javax.faces.webapp.UIComponentTag#getRendererType()
	 */
	public String getRendererType() {
		return null;
	}
}
