/*
 * Wraps a form field's input. The element depends on the form type of the parent CampoFormulario:
 * an entry form gets a span, and any other form type gets an li. encodeBegin records the type in
 * tipoFormulario, and encodeEnd closes the element from that recorded type, so the two must run in
 * this order on the same instance.
 */
package br.com.elnoza.web.custodia.view.components.app.UICampoFormulario;

import br.com.elnoza.web.custodia.view.components.app.Base;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.html.HTML;

/**
 * Wrapper of a field's input inside a CampoFormulario. Entry forms get a span around the input;
 * confirmation and receipt forms show the value as an li item next to the field's name.
 */
public class CampoFormularioInput extends Base {

	/**
	 * Defaults to the entry form, so a component without a CampoFormulario parent is wrapped in a
	 * span.
	 */
	private int tipoFormulario = CampoFormulario.TIPO_FORMULARIO_ENTRADA_DADOS;

	public static final String CAMPO_FORMULARIO_FAMILY = "CampoFormularioInput";

	public void encodeBegin(FacesContext context) throws IOException {

		super.encodeBegin(context);
		ResponseWriter out = context.getResponseWriter();

		String style = getAtributo(ATTR_STYLECLASS);

		UIComponent uiComponent = getParent();

		// Any other parent leaves tipoFormulario at its previous value, which is the entry default
		// unless an earlier render changed it.
		if (uiComponent instanceof CampoFormulario){
			tipoFormulario = ((CampoFormulario) uiComponent).getTipoCampoFormulario();
		}

		if(tipoFormulario == CampoFormulario.TIPO_FORMULARIO_ENTRADA_DADOS){
			out.startElement("span", this);
			writeCommonAttributes(context, out);
		} else {
			out.startElement(HTML.LI_ELEM, this);
			writeCommonAttributes(context, out);
			// An li with no styleClass of its own gets class "info", as in the confirmation test's
			// li id="f:valor" class="info".
			if(style == null)
				out.writeAttribute(HTML.CLASS_ATTR, "info", null);
		}
		out.flush();
	}

	public void encodeEnd(FacesContext context) throws IOException {

		super.encodeEnd(context);
		ResponseWriter out = context.getResponseWriter();

		if(tipoFormulario == CampoFormulario.TIPO_FORMULARIO_ENTRADA_DADOS)
			out.endElement("span");
		else
			out.endElement(HTML.LI_ELEM);

		out.flush();
	}

	public String getFamily() {
		return CAMPO_FORMULARIO_FAMILY;
	}
}
