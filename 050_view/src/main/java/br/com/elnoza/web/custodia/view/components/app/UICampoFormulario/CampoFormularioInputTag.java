/*
 * JSP tag handler that creates the CampoFormularioInput component, with no separate renderer.
 */
package br.com.elnoza.web.custodia.view.components.app.UICampoFormulario;

import br.com.elnoza.web.custodia.view.components.app.BaseTag;

public class CampoFormularioInputTag extends BaseTag {

	public String getComponentType() {
		return "CampoFormularioInput";
	}

	public String getRendererType() {
		return null;
	}
}
