package br.com.elnoza.web.custodia.view.components.app.UISei;

import org.ajax4jsf.component.html.HtmlAjaxOutputPanel;

/**
 * Ajax output panel whose family and renderer type select SeiDadosLoteAjaxRenderer.
 */
public class SeiDadosLoteAjax extends HtmlAjaxOutputPanel {

	protected static final String CAMPO_FORMULARIO_FAMILY = "SeiDadosLoteAjax";

	/** Renderizador padrao do componente */
    private static final String RENDER_TYPE = "SeiDadosLoteAjaxRenderer";
    
    /**
	 * Contrutor padrão.
	 */
	public SeiDadosLoteAjax() {
	}
	/**
	 * Sobreposição do método 
	 * {@inheritDoc}
	 */
	public String getFamily() {
		return CAMPO_FORMULARIO_FAMILY;
	}

	/**
	 * Sobreposição do método 
	 * {@inheritDoc}
	 */
	public String getRendererType() {
        return RENDER_TYPE;		
    }
 
}
