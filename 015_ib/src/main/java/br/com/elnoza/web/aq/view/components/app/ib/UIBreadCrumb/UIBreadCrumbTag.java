/*
 * Tag handler for the breadcrumb. The container passes each attribute to a setter as a raw string.
 * setProperties then copies the values onto the UIBreadCrumb with setString or setBoolean. release
 * clears them so the tag instance can be reused. getRendererType chooses the renderer from the
 * current renderer environment.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIBreadCrumb;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIBreadCrumbTag extends UIComponentTagExtended {

	private final static String NIVEL = "nivel";
	private final static String FAMILIA = "familia";
	private final static String SERVICO = "servico";
	private final static String TEXTO_ALTERNATIVO = "textoAlternativo";
	/**
	 * Reuses the component's type constant, so the tag and getFamily agree on one name.
	 */
	private final static String CTYPE = UIBreadCrumb.CTYPE;

	private String classPrefix = null;
	private String styleClass = null;
	private String justPrefixClass = null;
	private String nivel = null;
	private String familia = null;
	private String servico = null;
	private String tabindex = null;
	private String textoAlternativo = null;
	private String disabled=null;

	public String getComponentType() {
		return CTYPE;
	}

	public String getRendererType() {
		
		RendererEnvironment env = getRendererEnvironment();
		
		// NET_EMPRESA and PRIVATE_BANK get their own renderers. INTERNET_BANKING and any other
		// environment fall back to the Internet banking renderer.
		switch (env) {
		case INTERNET_BANKING:
			return "UIBreadCrumbIBRenderer";
		case NET_EMPRESA:
			return "UIBreadCrumbNETRenderer";
		case PRIVATE_BANK:
			return "UIBreadCrumbPrivateRenderer";
		default:
			return "UIBreadCrumbIBRenderer";
		}
	}

	public void setProperties(UIComponent component) {
		// The superclass properties are applied first, then this tag's attributes.
		super.setProperties(component);		
			
		//Captura das propriedades
		setString(component, "classPrefix", classPrefix);
		// justPrefixClass and disabled are held as strings and converted by setBoolean.
		setBoolean(component, "justPrefixClass", justPrefixClass);
		setString(component, "styleClass", styleClass);
		// These names match the value-binding names that UIBreadCrumb's getters look up.
		setString(component, NIVEL, nivel);
		setString(component, FAMILIA, familia);
		setString(component, SERVICO, servico);
		setString(component, "tabindex", tabindex);
		setString(component, TEXTO_ALTERNATIVO, textoAlternativo);
		setBoolean(component, "disabled", disabled);

	}


	public void release() {
		// Every attribute field is reset here. A field added later must be cleared too, or a
		// reused tag keeps the old value.
		super.release();
		classPrefix = null;
		justPrefixClass = null;
		styleClass = null;
		nivel = null;
		familia = null;
		servico = null;
		tabindex = null;
		textoAlternativo = null;
		disabled = null;
	}

	public void setClassPrefix(String newValue) {
		this.classPrefix = newValue;
	}
	
	public void setJustPrefixClass(String newValue) {
		this.justPrefixClass = newValue;
	}

	public void setNivel(String nivel) {
		this.nivel = nivel;
	}
	
	public void setFamilia(String familia) {
		this.familia = familia;
	}
	
	public void setServico(String servico) {
		this.servico = servico;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public void setTabindex(String value) {
		tabindex = value;
	}

	public void setTextoAlternativo(String value) {
		textoAlternativo = value;
	}
	
	public void setDisabled(String value) {
		disabled = value;
	}
	
}
