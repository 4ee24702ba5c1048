package br.com.elnoza.web.custodia.view.components.app.UICampoFormulario;

import br.com.elnoza.web.custodia.view.components.app.Base;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.html.HTML;

/**
 * Error message of a form field: the messages queued for the component named by "for" (found as
 * CampoFormularioNome finds its target), and any children, in a span. Nothing is written when
 * there is neither a message nor a child.
 */
public class CampoFormularioMensagemErro extends Base {

	public static final String CAMPO_FORMULARIO_FAMILY = "CampoFormularioMensagemErro";

	private static final String CLASS_ERRO = "erro";

	/** Kept from encodeBegin to encodeEnd so the span is closed only when it was opened. */
	private boolean aberto;

	public void encodeBegin(FacesContext context) throws IOException {
		super.encodeBegin(context);
		ResponseWriter out = context.getResponseWriter();

		Iterator mensagens = null;
		String forAttr = getAtributo("for");
		// A missing or blank "for" means no lookup; only children can open the span.
		if (forAttr != null && forAttr.trim().length() > 0) {
			UIComponent forComponent = findComponent(forAttr.trim());
			// A target that is not found gives no messages.
			if (forComponent != null)
				mensagens = context.getMessages(forComponent.getClientId(context));
		}

		// With neither a child nor a message nothing is written, and encodeEnd closes nothing.
		aberto = getChildCount() > 0 || (mensagens != null && mensagens.hasNext());
		if (aberto) {
			out.startElement("span", this);
			writeCommonAttributes(context, out);
			if (getAtributo(ATTR_STYLECLASS) == null)
				out.writeAttribute(HTML.CLASS_ATTR, CLASS_ERRO, null);
			while (mensagens != null && mensagens.hasNext()) {
				// Only each message's summary is written, one after another with no separator.
				out.writeText(((FacesMessage) mensagens.next()).getSummary(), null);
			}
		}
		out.flush();
	}

	public void encodeEnd(FacesContext context) throws IOException {
		super.encodeEnd(context);
		ResponseWriter out = context.getResponseWriter();
		if (aberto)
			out.endElement("span");
		out.flush();
	}

	public String getFamily() {
		return CAMPO_FORMULARIO_FAMILY;
	}
}
