/*
 * JSP tag handler that creates the CampoFormulario component, which renders itself without a
 * renderer.
 */
package br.com.elnoza.web.custodia.view.components.app.UICampoFormulario;

import br.com.elnoza.web.custodia.view.components.app.BaseTag;

public class CampoFormularioTag extends BaseTag {

	public String getComponentType() {
		return "CampoFormulario";
	}

	public String getRendererType() {
		return null;
	}
}
