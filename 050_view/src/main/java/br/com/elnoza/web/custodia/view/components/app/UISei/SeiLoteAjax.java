/*
 * Ajax output panel that reports "SeiLoteAjax" as its component family and "SeiLoteAjaxRenderer"
 * as its renderer type. The render kit therefore looks up the renderer registered under that pair
 * instead of the panel's default.
 */
package br.com.elnoza.web.custodia.view.components.app.UISei;

import org.ajax4jsf.component.html.HtmlAjaxOutputPanel;

/**
 * Nome        : SeiLoteAjax.
 *
 */
public class SeiLoteAjax extends HtmlAjaxOutputPanel {

	/** Constant : CAMPO_FORMULARIO_FAMILY. */
	protected static final String CAMPO_FORMULARIO_FAMILY = "SeiLoteAjax";
		
	/** Constant : RENDER_TYPE. */
	private static final String RENDER_TYPE = "SeiLoteAjaxRenderer";
	
	/* (non-Javadoc)
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	@Override
	public String getFamily() {
		return CAMPO_FORMULARIO_FAMILY;
	}
	
	/* (non-Javadoc)
	 * @see javax.faces.component.UIComponentBase#getRendererType()
	 */
	@Override
	public String getRendererType() {
		return RENDER_TYPE;
	}
}
