/*
 * Legend component that takes its form mode from a CampoFormulario parent. It wraps its content in
 * a span in data-entry mode and in an li in confirmation mode; in receipt mode it writes no
 * element of its own.
 */
package br.com.elnoza.web.custodia.view.components.app.UICampoFormulario;

import br.com.elnoza.web.custodia.view.components.app.Base;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.html.HTML;

public class CampoFormularioLegenda extends Base {
	
	/**
	 * Used when the parent is not a CampoFormulario, so in that case the legend renders as a
	 * data-entry span.
	 */
	private int tipoFormulario = CampoFormulario.TIPO_FORMULARIO_ENTRADA_DADOS;
	
	public static final String CAMPO_FORMULARIO_FAMILY = "CampoFormularioLegenda";

	public void encodeBegin(FacesContext context) throws IOException {
		
		super.encodeBegin(context);
		ResponseWriter out = context.getResponseWriter();
		
		String style = getAtributo(ATTR_STYLECLASS);
		
		UIComponent uiComponent = getParent();
		
		if (uiComponent instanceof CampoFormulario){
			tipoFormulario = ((CampoFormulario) uiComponent).getTipoCampoFormulario();
		}
		
		if(tipoFormulario == CampoFormulario.TIPO_FORMULARIO_ENTRADA_DADOS){
			out.startElement("span", this);
			writeCommonAttributes(context, out);
			// writeCommonAttributes already writes class from styleClass, so the default class is
			// added only when none is set, which avoids a second class attribute.
			if(style == null)
				out.writeAttribute(HTML.CLASS_ATTR, "leg", null);
		} else if(tipoFormulario == CampoFormulario.TIPO_FORMULARIO_CONFIRMACAO){
			out.startElement(HTML.LI_ELEM, this);
			writeCommonAttributes(context, out);
			if(style == null)
				out.writeAttribute(HTML.CLASS_ATTR, "info", null);
		}
		out.flush();
	}
	
	public void encodeEnd(FacesContext context) throws IOException {
		
		super.encodeEnd(context);
		ResponseWriter out = context.getResponseWriter();
		
		// Uses the mode saved in encodeBegin, so the closing tag matches the one that was opened.
		if(tipoFormulario == CampoFormulario.TIPO_FORMULARIO_ENTRADA_DADOS)
			out.endElement("span");
		else if(tipoFormulario == CampoFormulario.TIPO_FORMULARIO_CONFIRMACAO)
			out.endElement(HTML.LI_ELEM);
			
		out.flush();
	}

	public String getFamily() {
		return CAMPO_FORMULARIO_FAMILY;
	}

}
