package br.com.elnoza.web.custodia.view.components.app.UIGrupoBotoes;

import br.com.elnoza.web.custodia.view.components.app.Base;

import java.io.IOException;

import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Componente responsável pelo agrupamento dos botões do formulário: a div around its children
 * that takes the common attributes and, without a styleClass, the margin and separator classes.
 */
public class GrupoBotoes extends Base {

	public static final String CAMPO_FORMULARIO_FAMILY = "GrupoBotoes";

	public void encodeBegin(FacesContext context) throws IOException {
		super.encodeBegin(context);
		ResponseWriter writer = context.getResponseWriter();

		// The div is opened even when the group has no children.
		writer.startElement("div", this);
		writeCommonAttributes(context, writer);

		// Example: espacoAcima "true" gives class "margem_superior"; no margin attribute, no class.
		String classe = getClassAdicionalMargensSeparadores("").trim();
		// A given styleClass wins; the margin and separator classes are then left out.
		if (getAtributo(ATTR_STYLECLASS) == null && classe.length() > 0) {
			writer.writeAttribute("class", classe, null);
		}
		writer.flush();
	}

	public void encodeEnd(FacesContext context) throws IOException {
		super.encodeEnd(context);
		ResponseWriter writer = context.getResponseWriter();
		writer.endElement("div");
		writer.flush();
	}

	public String getFamily() {
		return CAMPO_FORMULARIO_FAMILY;
	}
}
