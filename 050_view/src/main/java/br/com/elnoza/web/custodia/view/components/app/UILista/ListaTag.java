package br.com.elnoza.web.custodia.view.components.app.UILista;

import br.com.elnoza.web.custodia.view.components.app.BaseTag;

/**
 * <p>
 * Tag JSF para criação de componentes Lista.
 * </p>
 *
 */
public class ListaTag extends BaseTag {

	public String getComponentType() {
		return "Lista";
	}
	
	
	/**
	 * A null value tells JSF that the component renders itself.
	 */
	public String getRendererType() {
		return null;
	}
}
