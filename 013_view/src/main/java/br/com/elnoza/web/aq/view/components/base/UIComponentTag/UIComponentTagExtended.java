package br.com.elnoza.web.aq.view.components.base.UIComponentTag;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.webapp.UIComponentTag;

import org.apache.myfaces.taglib.UIComponentTagUtils;

/**
 * Base das tags JSP dos componentes: copia os atributos da tag (textos ou expressões #{...}) para
 * o componente e informa o ambiente de renderização, do qual as tags escolhem o renderer.
 * <p>
 * Os métodos de cópia são estáticos para servirem também aos renderers que montam componentes
 * filhos (ex.: a ação dos botões de um modal).
 */
public abstract class UIComponentTagExtended extends UIComponentTag {

	/**
	 * Atributo texto: expressão vira value binding, texto vai para os atributos. Null: nada.
	 */
	public static void setString(UIComponent component, String attributeName, String value) {
		// Every copy method reads FacesContext.getCurrentInstance(), so it works only on a thread
		// handling a faces request.
		UIComponentTagUtils.setStringProperty(FacesContext.getCurrentInstance(), component, attributeName, value);
	}

	/**
	 * Atributo booleano ("true"/"false" ou expressão).
	 */
	public static void setBoolean(UIComponent component, String attributeName, String value) {
		// A null value leaves the component unchanged, as in the other copy methods.
		UIComponentTagUtils.setBooleanProperty(FacesContext.getCurrentInstance(), component, attributeName, value);
	}

	/**
	 * Atributo inteiro (texto numérico ou expressão).
	 */
	public static void setInteger(UIComponent component, String attributeName, String value) {
		UIComponentTagUtils.setIntegerProperty(FacesContext.getCurrentInstance(), component, attributeName, value);
	}

	/**
	 * Atributo que só aceita expressão #{...} (ex.: "value" das tabelas).
	 */
	public static void setValueBinding(UIComponent component, String attributeName, String value) {
		UIComponentTagUtils.setValueBinding(FacesContext.getCurrentInstance(), component, attributeName, value);
	}

	/**
	 * Ação de um componente ActionSource: expressão de método ou outcome fixo.
	 */
	public static void setAction(UIComponent component, String action) {
		UIComponentTagUtils.setActionProperty(FacesContext.getCurrentInstance(), component, action);
	}

	/**
	 * Action listener (expressão de método) de um componente ActionSource.
	 */
	public static void setActionListener(UIComponent component, String actionListener) {
		UIComponentTagUtils.setActionListenerProperty(FacesContext.getCurrentInstance(), component, actionListener);
	}

	/**
	 * Ambiente de renderização da aplicação (ver {@link HtmlComponentUtilsBradesco#getRendererEnvironment()}).
	 */
	protected RendererEnvironment getRendererEnvironment() {
		// The property is read on every call and not cached, so tags and utilities always see the
		// same environment.
		return HtmlComponentUtilsBradesco.getRendererEnvironment();
	}
}
