/*
 * Tooltip component that, when texto is non-empty, writes a div holding an anchor whose title and
 * body both come from texto; with no texto it writes nothing. All of its output happens in
 * encodeBegin.
 */
package br.com.elnoza.web.custodia.view.components.app.UICampoFormulario;

import br.com.elnoza.web.custodia.view.components.app.Base;

import java.io.IOException;

import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.html.HTML;

public class CampoFormularioTooltip extends Base {
	
	public static final String CAMPO_FORMULARIO_FAMILY = "CampoFormularioTooltip";
	
	private static final String STRING_TEXTO = "texto";
	
	public void encodeBegin(FacesContext context) throws IOException {
		super.encodeBegin(context);
		
		ResponseWriter out = context.getResponseWriter();
		
		String style = getAtributo(ATTR_STYLECLASS);
		
		String texto = getAtributo(ATTR_TEXTO);
		
		if (texto != null && !texto.equals("")){
			
			out.startElement(HTML.DIV_ELEM, this);
			
			out.startElement(HTML.ANCHOR_ELEM, this);
			writeCommonAttributes(context, out);
			// The default class is written only when there is no styleClass, because
			// writeCommonAttributes has already written class for a set styleClass.
			if(style == null)
				out.writeAttribute(HTML.CLASS_ATTR, "bTip auto_Tip", null);
			out.writeAttribute(ATTR_TITLE, texto, STRING_TEXTO);
			// writeText escapes the text, unlike a raw write.
			out.writeText(texto, STRING_TEXTO);
			out.endElement(HTML.ANCHOR_ELEM);
			
			out.endElement(HTML.DIV_ELEM);		
		}
		out.flush();
	}

	 public String getFamily() {
	        return CAMPO_FORMULARIO_FAMILY;
	    }
}
