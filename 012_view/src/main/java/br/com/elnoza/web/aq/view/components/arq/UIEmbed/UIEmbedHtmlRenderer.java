/*
 * Renders a component as an HTML embed element and decodes its submitted request value. In the
 * usual begin, children, end sequence, encodeBeginBradesco opens the element and writes its
 * attributes, encodeChildren emits each UIParam child, and encodeEndBradesco closes the element.
 * Decoding copies the request parameter keyed by the client id into the component's submitted
 * value, but only for components that accept input.
 */
package br.com.elnoza.web.aq.view.components.arq.UIEmbed;

import br.com.elnoza.web.aq.view.components.arq.UIParam.UIParam;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

public class UIEmbedHtmlRenderer extends UIComponentBaseBradescoRenderer {

	public UIEmbedHtmlRenderer() {
		// Uses the same "UIEmbed" key that the JSP tag reports as its component type.
		super("UIEmbed", UIEmbed.class.getName());
	}

	// ///////////////////////////////////////////////////////////////////
	// METODOS RECOMENDAVEIS
	// ///////////////////////////////////////////////////////////////////

	public boolean getRendersChildren() {
		// Returning true makes JSF call this renderer's encodeChildren instead of rendering each
		// child itself.
		return true;
	}

	@Override
	public void addResources() throws Exception {
	}

	@Override
	public Element getVisualPreviewBradesco(HashMap atributos) {
		return null;
	}

	// ///////////////////////////////////////////////////////////////////
	// METODOS SOBRESCRITOS DA SUPER CLASSE
	// ///////////////////////////////////////////////////////////////////

	public void decodeBradesco(FacesContext context, UIComponent component) {

		// setSubmittedValue repeats this same check, so calling it directly on a non-input
		// component is harmless.
		if (component instanceof EditableValueHolder) {
			setSubmittedValue(context, component);
		}
	}

	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {

		ResponseWriter writer = context.getResponseWriter();
		String clientId = component.getClientId(context);

		// Attributes must follow startElement directly, before any child output, or the writer
		// cannot attach them to this element.
		writer.startElement("embed", component);
		// A component that is not a UIOutput makes this cast throw ClassCastException.
		encodeEmbed(writer, (UIOutput) component, clientId);
	}

	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {

		ResponseWriter writer = context.getResponseWriter();
		List childs = null;
		Iterator it = null;

		// With no children, nothing is written between the opening and closing embed tags.
		if (component.getChildCount() == 0) {
			return;
		}

		childs = component.getChildren();
		it = childs.iterator();

		// every child of the embed is expected to be a UIParam
		while (it.hasNext()) {
			// A child of any other type makes this cast throw ClassCastException and stops
			// rendering.
			encodeParam(context, writer, (UIParam) it.next(), component);
		}

	}

	public void encodeParam(FacesContext context, ResponseWriter writer, UIParam param, UIComponent component)
			throws IOException {

		// Only the parameter's encodeBegin runs, so its output lands inside the still-open embed
		// element.
		param.encodeBegin(context);

	}

	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {

		ResponseWriter writer = context.getResponseWriter();
		// Closes the element opened in encodeBeginBradesco.
		writer.endElement("embed");
	}

	private void encodeEmbed(ResponseWriter writer, UIOutput component, String clientId) throws IOException {

		// Attributes are emitted in this fixed order; the id is the only one written from a
		// computed value rather than through writeProperty.
		writeProperty(component, writer, "accesskey", "accesskey", null);
		writeProperty(component, writer, "align", "align", null);
		writeProperty(component, writer, "atomicselection", "atomicselection", null);
		writeProperty(component, writer, "dir", "dir", null);
		writeProperty(component, writer, "height", "height", null);
		writeProperty(component, writer, "hidefocus", "hidefocus", null);
		// The client id may differ from the tag's id attribute because it can carry
		// naming-container prefixes.
		writer.writeAttribute("id", clientId, "clientId");
		writeProperty(component, writer, "lang", "lang", null);
		writeProperty(component, writer, "language", "language", null);
		writeProperty(component, writer, "name", "name", null);
		writeProperty(component, writer, "pluginspage", "pluginspage", null);
		writeProperty(component, writer, "src", "src", null);
		writeProperty(component, writer, "style", "style", null);
		writeProperty(component, writer, "title", "title", null);
		writeProperty(component, writer, "units", "units", null);
		writeProperty(component, writer, "unselectable", "unselectable", null);
		writeProperty(component, writer, "width", "width", null);
	}

	protected void setSubmittedValue(FacesContext context, UIComponent component) {

		String clientId = null;
		Map parameters = null;

		if (!(component instanceof EditableValueHolder)) {
			return;
		}

		clientId = component.getClientId(context);
		parameters = context.getExternalContext().getRequestParameterMap();

		// When the parameter is absent, the existing submitted value is left unchanged.
		if (parameters.containsKey(clientId)) {
			// In JSF, putting a property name into the attributes map calls its setter. For
			// example, the request parameter form:player=abc sets submittedValue to "abc" on the
			// component whose client id is "form:player".
			component.getAttributes().put("submittedValue", (String) parameters.get(clientId));
		}

	}
}
