package br.com.elnoza.web.custodia.view.components.app.UIGrupoCampos;

import br.com.elnoza.web.custodia.view.components.app.BaseTag;

/**
 * <p>
 * Tag JSF para criação de componentes
 * {@link GrupoCampos}
 * </p>
 *
 */
public class GrupoCamposTag extends BaseTag {

	/* (non-Javadoc)
	 * @see javax.faces.webapp.UIComponentELTag#getComponentType()
	 */
	public String getComponentType() {
		// This reuses the family constant as the component type, so the registration must use
		// "GrupoCampos".
		return GrupoCampos.CAMPO_FORMULARIO_FAMILY;
	}
	
	
	/* (non-Javadoc)
	 * @see javax.faces.webapp.UIComponentTag#getRendererType()
	 */
	public String getRendererType() {
		return null;
	}
}
