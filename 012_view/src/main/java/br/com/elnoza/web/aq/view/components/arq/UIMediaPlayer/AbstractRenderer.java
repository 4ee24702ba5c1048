package br.com.elnoza.web.aq.view.components.arq.UIMediaPlayer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * Base dos renderers em tres passos: encodeBegin abre o elemento (renderStart) e escreve seus
 * atributos (renderAttributes); encodeEnd escreve o conteudo e fecha o elemento (renderEnd).
 */
public abstract class AbstractRenderer extends Renderer {

	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		// Both halves test isRendered, so a hidden component writes neither the start nor the end
		// of its element.
		if (!component.isRendered()) {
			return;
		}
		ResponseWriter writer = context.getResponseWriter();
		renderStart(context, component, writer);
		// Attributes must follow renderStart directly, because the ResponseWriter accepts
		// attributes only while the start tag is still open.
		renderAttributes(context, component, writer);
	}

	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		if (!component.isRendered()) {
			return;
		}
		renderEnd(context, component, context.getResponseWriter());
	}

	/**
	 * Classes CSS do elemento: a classe padrao seguida do styleClass do componente, quando houver.
	 */
	protected String getStyleClasses(UIComponent component, String defaultClass) {
		Object styleClass = component.getAttributes().get("styleClass");
		// A blank styleClass is ignored. Example: default "player" with styleClass "big" gives
		// "player big"; a null default gives just "big".
		if (styleClass == null || styleClass.toString().trim().length() == 0) {
			return defaultClass;
		}
		if (defaultClass == null) {
			return styleClass.toString();
		}
		return defaultClass + " " + styleClass;
	}

	protected abstract void renderStart(FacesContext context, UIComponent component, ResponseWriter writer) throws IOException;

	protected abstract void renderAttributes(FacesContext context, UIComponent component, ResponseWriter writer) throws IOException;

	protected abstract void renderEnd(FacesContext context, UIComponent component, ResponseWriter writer) throws IOException;
}
