package br.com.elnoza.web.custodia.view.components.app.UILista;

import br.com.elnoza.web.custodia.view.components.app.Base;

import java.io.IOException;

import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Componente responsável pela tag &lt;li /&gt; of a Lista: the "value" (plain text or a value
 * expression such as #{bean.texto}) is written as the item's text, followed by the children.
 */
public class ItemLista extends Base {

	private static final String TAG_LI = "li";

	public static final String LIST_ITEM_FAMILY = "ItemLista";

	public void encodeBegin(FacesContext context) throws IOException {
		super.encodeBegin(context);
		ResponseWriter writer = context.getResponseWriter();

		writer.startElement(TAG_LI, this);
		writeCommonAttributes(context, writer);

		// A null value writes no text, but the li is still opened.
		String value = processarValueBinding(context, ATTR_VALUE);
		if (value != null) {
			// writeText escapes markup, so HTML in the value shows as text.
			writer.writeText(value, null);
		}
		writer.flush();
	}

	public void encodeEnd(FacesContext context) throws IOException {
		super.encodeEnd(context);
		ResponseWriter writer = context.getResponseWriter();
		writer.endElement(TAG_LI);
		writer.flush();
	}

	public String getFamily() {
		return LIST_ITEM_FAMILY;
	}
}
