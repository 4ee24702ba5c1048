/*
 * Renders a UIStylesheet as a link element with rel stylesheet, type text/css, an href resolved
 * through the view handler and an optional media attribute. All output is written in
 * encodeEndBradesco; the decode, begin, resource and preview hooks do nothing.
 */
package br.com.elnoza.web.aq.view.components.arq.UIStylesheet;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
 * Escreve o link da folha de estilos do UIStylesheet, com o href mapeado pelo view handler como o
 * UIJavascriptHtmlRenderer faz com o script.
 */
public class UIStylesheetHtmlRenderer extends UIComponentBaseBradescoRenderer {

	public UIStylesheetHtmlRenderer() {
		super(UIStylesheet.CTYPE, UIStylesheet.class.getName());
	}

	public void decodeBradesco(FacesContext context, UIComponent component) {
	}

	public void addResources() throws Exception {
	}

	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
	}

	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		Object href = component.getAttributes().get("href");
		// Without an href attribute nothing is written, not even an empty link.
		if (href == null) {
			return;
		}
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("link", component);
		writer.writeAttribute("rel", "stylesheet", null);
		writer.writeAttribute("type", "text/css", null);
		// getResourceURL maps the path for the application, so a path starting with a slash gets
		// the context path in front of it.
		writer.writeURIAttribute("href", context.getApplication().getViewHandler().getResourceURL(context, href.toString()), "href");
		writeProperty(component, writer, "media", "media", null);
		writer.endElement("link");
		// The newline puts each link on its own line in the page.
		writer.write("\n");
	}

	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}
}
