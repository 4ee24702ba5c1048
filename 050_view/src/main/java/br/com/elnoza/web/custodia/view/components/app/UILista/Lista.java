/*
 * Writes a ul with the common attributes, and its children are rendered between encodeBegin, which
 * opens the ul, and encodeEnd, which closes it.
 */
package br.com.elnoza.web.custodia.view.components.app.UILista;

import br.com.elnoza.web.custodia.view.components.app.Base;

import java.io.IOException;

import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Componente responsável pela tag &lt;ul /&gt;; its items are ItemLista children. Without a
 * styleClass the list gets the margin and separator classes.
 */
public class Lista extends Base {

	private static final String TAG_UL = "ul";

	public static final String LIST_FAMILY = "Lista";

	public void encodeBegin(FacesContext context) throws IOException {
		super.encodeBegin(context);
		ResponseWriter writer = context.getResponseWriter();

		writer.startElement(TAG_UL, this);
		writeCommonAttributes(context, writer);

		// Builds the class from the margin and separator attributes. trim turns a result of only
		// spaces into "", so no empty class is written.
		String classe = getClassAdicionalMargensSeparadores("").trim();
		// A given styleClass takes precedence: in the list test styleClass "itens" is the only
		// class written.
		if (getAtributo(ATTR_STYLECLASS) == null && classe.length() > 0) {
			writer.writeAttribute("class", classe, null);
		}
		writer.flush();
	}

	public void encodeEnd(FacesContext context) throws IOException {
		super.encodeEnd(context);
		ResponseWriter writer = context.getResponseWriter();
		writer.endElement(TAG_UL);
		writer.flush();
	}

	public String getFamily() {
		return LIST_FAMILY;
	}
}
