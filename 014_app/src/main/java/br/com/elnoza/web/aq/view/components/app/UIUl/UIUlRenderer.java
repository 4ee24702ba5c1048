/*
 * Writes an HTML ul element around a component's children. encodeBeginBradesco opens it with the
 * client id and an optional class, the children encode in between, and encodeEndBradesco closes
 * it. It reads no request data and adds no resources.
 */
package br.com.elnoza.web.aq.view.components.app.UIUl;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
 * Renderer do UIUl: abre &lt;ul id class&gt;, os filhos (UILi) se renderizam dentro, e fecha.
 */
public class UIUlRenderer extends UIComponentBaseBradescoRenderer {

	public UIUlRenderer() {
		super("UIUl", UIUl.class.getName());
	}

	public void addResources() throws Exception {
	}

	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		UIUl ul = (UIUl) component;
		writer.startElement("ul", component);
		writer.writeAttribute("id", ul.getClientId(context), null);
		// The class attribute is only written when styleClass is not null; an empty string would
		// still be written.
		if (ul.getStyleClass() != null) {
			writer.writeAttribute("class", ul.getStyleClass(), null);
		}
	}

	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		// Closes the element opened in encodeBeginBradesco, so the two must stay paired.
		context.getResponseWriter().endElement("ul");
	}

	public void decodeBradesco(FacesContext context, UIComponent component) {
	}

	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}
}
