/*
 * Tag handler for the MapaServicos component type, forwarding the item list and two texts. The
 * list is bound only when it is given as an expression. Each text is bound when it is an
 * expression, stored as given when it is a literal, and replaced by its fixed default when the
 * page omits it.
 */
package br.com.elnoza.web.custodia.view.components.app.UIMenuDinamico;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

public class MapaServicosTag extends UIComponentTag {

	private static final String ATTR_ITENS = "itensMenuDinamico";
	private static final String ATTR_TEXTOTOPO = "textoLinkTopo";
	private static final String ATTR_TEXTODESABILITADO = "textoLinkDesabilitado";

	/**
	 * Defaults used when the page does not set textoLinkTopo or textoLinkDesabilitado.
	 */
	private static final String DEFAULT_TEXTOTOPO = "Topo";
	private static final String DEFAULT_TEXTODESABILITADO = "Voc\u00ea n\u00e3o possui permiss\u00e3o para utilizar este servi\u00e7o.";

	private String itensMenuDinamico;
	private String textoLinkTopo;
	private String textoLinkDesabilitado;

	@Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);

		// A value that is not an expression is not copied to the component.
		if (itensMenuDinamico != null) {
			if (isValueReference(itensMenuDinamico)) {
				ValueBinding valueBinding = FacesContext.getCurrentInstance().getApplication().createValueBinding(itensMenuDinamico);
				component.setValueBinding(ATTR_ITENS, valueBinding);
			}
		}

		// Example: #{bean.topo} becomes a binding evaluated at render time, Inicio is stored as
		// is, and a missing attribute stores Topo.
		if (textoLinkTopo != null) {
			if (isValueReference(textoLinkTopo)) {
				ValueBinding valueBinding = FacesContext.getCurrentInstance().getApplication().createValueBinding(textoLinkTopo);
				component.setValueBinding(ATTR_TEXTOTOPO, valueBinding);
			}else{
				component.getAttributes().put(ATTR_TEXTOTOPO, textoLinkTopo);
			}
		} else {
			component.getAttributes().put(ATTR_TEXTOTOPO, DEFAULT_TEXTOTOPO);
		}

		if (textoLinkDesabilitado != null) {
			if (isValueReference(textoLinkDesabilitado)) {
				ValueBinding valueBinding = FacesContext.getCurrentInstance().getApplication().createValueBinding(textoLinkDesabilitado);
				component.setValueBinding(ATTR_TEXTODESABILITADO, valueBinding);
			}else{
				component.getAttributes().put(ATTR_TEXTODESABILITADO, textoLinkDesabilitado);
			}
		} else {
			component.getAttributes().put(ATTR_TEXTODESABILITADO, DEFAULT_TEXTODESABILITADO);
		}
	}

	public MapaServicosTag() {
	}

	@Override
	public String getComponentType() {
		// This type name must match a component registered with the application, and it differs
		// from MapaServicosPersonalizacao.
		return "MapaServicos";
	}

	@Override
	public String getRendererType() {
		// A null renderer type means the component renders itself.
		return null;
	}

	public String getItensMenuDinamico() {
		return itensMenuDinamico;
	}

	public void setItensMenuDinamico(String pItensMenuDinamico) {
		itensMenuDinamico = pItensMenuDinamico;
	}

	public String getTextoLinkTopo() {
		return textoLinkTopo;
	}

	public void setTextoLinkTopo(String pTextoLinkTopo) {
		textoLinkTopo = pTextoLinkTopo;
	}

	public String getTextoLinkDesabilitado() {
		return textoLinkDesabilitado;
	}

	public void setTextoLinkDesabilitado(String pTextoLinkDesabilitado) {
		textoLinkDesabilitado = pTextoLinkDesabilitado;
	}
}
