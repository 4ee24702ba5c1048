package org.ajax4jsf.renderkit.html;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * Stand-in for org.ajax4jsf.renderkit.html.AjaxOutputPanelRenderer of Ajax4jsf/RichFaces 3.x (not
 * on Maven Central), for HtmlAjaxOutputPanel: encodeBegin opens a div ("layout" = "block") or a
 * span (any other layout but "none") with the panel's client id, style and styleClass;
 * encodeChildren renders the rendered children; encodeEnd closes the element.
 */
public class AjaxOutputPanelRenderer extends Renderer {

	private static String elemento(UIComponent component) {
		Object layout = component.getAttributes().get("layout");
		if ("none".equals(layout)) {
			return null;
		}
		return "block".equals(layout) ? "div" : "span";
	}

	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		String elemento = elemento(component);
		if (elemento != null) {
			ResponseWriter writer = context.getResponseWriter();
			writer.startElement(elemento, component);
			writer.writeAttribute("id", component.getClientId(context), "id");
			Object style = component.getAttributes().get("style");
			if (style != null) {
				writer.writeAttribute("style", style, "style");
			}
			Object styleClass = component.getAttributes().get("styleClass");
			if (styleClass != null) {
				writer.writeAttribute("class", styleClass, "styleClass");
			}
		}
	}

	public boolean getRendersChildren() {
		return true;
	}

	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		for (Iterator it = component.getChildren().iterator(); it.hasNext();) {
			encodeRecursive(context, (UIComponent) it.next());
		}
	}

	private static void encodeRecursive(FacesContext context, UIComponent child) throws IOException {
		if (!child.isRendered()) {
			return;
		}
		child.encodeBegin(context);
		if (child.getRendersChildren()) {
			child.encodeChildren(context);
		} else {
			for (Iterator it = child.getChildren().iterator(); it.hasNext();) {
				encodeRecursive(context, (UIComponent) it.next());
			}
		}
		child.encodeEnd(context);
	}

	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		String elemento = elemento(component);
		if (elemento != null) {
			context.getResponseWriter().endElement(elemento);
		}
	}
}
