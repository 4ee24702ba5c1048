package br.com.elnoza.web.custodia.view.components.app.UISei;

import br.com.elnoza.web.custodia.view.components.app.Base;

import java.io.IOException;

import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;

/**
 * Form of the batch export (SEI) that the lot buttons (SeiBotoes) post: it carries, as hidden
 * fields named by their attribute keys, the SEI addresses that SeiFormLoteTag reads from propConfig
 * and the lot's settings (visual break type, blocks per page, group, formats). The children are
 * written inside the form. No renderer: the component writes its own markup.
 */
public class SeiFormLote extends Base {

	public static final String CAMPO_FORMULARIO_FAMILY = "SeiFormLote";

	/** Attribute keys set by SeiFormLoteTag, in the order the hidden fields are written. */
	private static final String[] CAMPOS = {"url.sei.salvar", "url.sei.email", "url.sei.imprimir",
		"tipoQuebraVisual", "blocosPorPagina", "grupo", "formatos"};

	public void encodeBegin(FacesContext context) throws IOException {
		super.encodeBegin(context);
		ResponseWriter writer = context.getResponseWriter();

		// The form is left open here. The children are written between this method and encodeEnd,
		// which closes it.
		writer.startElement("form", this);
		writeCommonAttributes(context, writer);
		writer.writeAttribute("name", getClientId(context), null);
		writer.writeAttribute("method", "post", null);

		// A value expression given to the tag is kept as a binding and evaluated here; an absent
		// setting writes no field.
		for (int i = 0; i < CAMPOS.length; i++) {
			ValueBinding vb = getValueBinding(CAMPOS[i]);
			// A binding takes precedence over a plain attribute under the same key. String.valueOf
			// writes a bound Integer 20 as "20".
			Object valor = vb != null ? vb.getValue(context) : getAttributes().get(CAMPOS[i]);
			// A setting that is absent or evaluates to null writes no input, so the hidden fields
			// that appear are only those whose settings were given.
			if (valor != null) {
				writer.startElement("input", this);
				writer.writeAttribute("type", "hidden", null);
				writer.writeAttribute("name", CAMPOS[i], null);
				writer.writeAttribute("value", String.valueOf(valor), null);
				writer.endElement("input");
			}
		}
		writer.flush();
	}

	public void encodeEnd(FacesContext context) throws IOException {
		super.encodeEnd(context);
		ResponseWriter writer = context.getResponseWriter();
		writer.endElement("form");
		writer.flush();
	}

	public String getFamily() {
		return CAMPO_FORMULARIO_FAMILY;
	}
}
