/*
 * Maps the tag to a Paragrafo component, using its family string as the component type; the null
 * renderer type leaves encoding to the component itself.
 */
package br.com.elnoza.web.custodia.view.components.app.UIFormat;

import br.com.elnoza.web.custodia.view.components.app.BaseTag;

public class ParagrafoTag extends BaseTag {

	/* (non-Javadoc)
	 * @see javax.faces.webapp.UIComponentELTag#getComponentType()
	 */
	public String getComponentType() {
		return Paragrafo.LIST_ITEM_FAMILY;
	}
	
	
	/* (non-Javadoc)
	 * @see javax.faces.webapp.UIComponentTag#getRendererType()
	 */
	public String getRendererType() {
		return null;
	}
}
