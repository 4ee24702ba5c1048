/*
 * Tag handler that creates the MapaServicosPersonalizacao component and hands it the item list.
 * The list is attached as a value binding only when the attribute is an expression, so a literal
 * string or a missing attribute sets nothing and the component then has no items.
 */
package br.com.elnoza.web.custodia.view.components.app.UIMenuDinamico;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

public class MapaServicosPersonalizacaoTag extends UIComponentTag {

	private static final String ATTR_ITENS = "itensMenuDinamico";

	private String itensMenuDinamico;

	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);

		if (itensMenuDinamico != null) {
			if (isValueReference(itensMenuDinamico)) {
				ValueBinding valueBinding = FacesContext.getCurrentInstance().getApplication().createValueBinding(itensMenuDinamico);
				component.setValueBinding(ATTR_ITENS, valueBinding);
			}
		}
	}

	public MapaServicosPersonalizacaoTag() {
	}

	@Override
	public String getComponentType() {
		return MapaServicosPersonalizacao.MAPA_SERVICOS_PERSONALIZACAO_FAMILY;
	}

	@Override
	public String getRendererType() {
		// A null renderer type means the component writes its own markup in encodeBegin.
		return null;
	}

	public String getItensMenuDinamico() {
		return itensMenuDinamico;
	}

	public void setItensMenuDinamico(String pItensMenuDinamico) {
		itensMenuDinamico = pItensMenuDinamico;
	}
}
