/*
 * JSP tag that builds the submit-check component with its hidden-field renderer and copies the
 * optional forceId attribute onto it.
 */
package br.com.elnoza.web.aq.view.components.arq.UISubmitCheck;

import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

public class UISubmitCheckTag extends UIComponentTag {
	
	private String forceId = null;
	
	/**
	 * Retorna Componente Tipo UISubmitCheck
	 *
	 */
	public String getComponentType() {
		return (UISubmitCheck.COMPONENT_TYPE);
	}
	
	/**
	 * Retorna Renderizador UISubmitCheckRenderer
	 *
	 */
	public String getRendererType() {
		return (UISubmitCheck.RTYPE);
	}
	
// Propriedades

	/**
	 * @see javax.faces.webapp.UIComponentTag#setProperties(UIComponent)
	 */
	public void setProperties(UIComponent component) {
		super.setProperties(component);
		// Passes forceId through as a string and leaves the conversion to a boolean to the
		// utility.
		HtmlComponentUtilsBradesco.setBoolean(component,"forceId",this.forceId);
	}

	public void setForceId(String newValue) {
		this.forceId = newValue;
	}

	public void release() {
		// Clears forceId so a reused tag instance does not carry it into its next use.
		super.release();
		this.forceId = null;
	}

}
