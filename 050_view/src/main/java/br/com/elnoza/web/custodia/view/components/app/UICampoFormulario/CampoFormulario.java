/*
 * Container component for a form block whose markup depends on its tipo attribute. Data-entry mode
 * wraps the content in a div, ul.formulario, li.after and an inner div, while confirmation and
 * receipt modes use a div around ul "list_infos after". encodeBegin chooses the mode and opens the
 * tags, and encodeEnd closes the same tags in reverse using the mode stored in between. Child
 * legend and name components read that mode through getTipoCampoFormulario while they encode,
 * which is after this encodeBegin has run.
 */
package br.com.elnoza.web.custodia.view.components.app.UICampoFormulario;

import br.com.elnoza.web.custodia.view.components.app.Base;

import java.io.IOException;

import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.html.HTML;

public class CampoFormulario extends Base {
	
	public static final int TIPO_FORMULARIO_ENTRADA_DADOS = 0;
	
	public static final int TIPO_FORMULARIO_CONFIRMACAO = 1;
	
	public static final int TIPO_FORMULARIO_COMPROVANTE = 2;
	
	/**
	 * Kept across renders: a missing or unrecognised tipo leaves the previous mode in place,
	 * starting from data entry.
	 */
	private int tipoFormulario = TIPO_FORMULARIO_ENTRADA_DADOS;
	
	public static final String CAMPO_FORMULARIO_FAMILY = "CampoFormulario";
	
	private static final String CLASS_LIST = "list_infos after";
	
	private static final String CLASS_FORM = "campos_form";
	
	public void encodeBegin(FacesContext context) throws IOException {
		super.encodeBegin(context);
		
		ResponseWriter out = context.getResponseWriter();
		
		String style = getAtributo(ATTR_STYLECLASS);
		
		String tipoAttributo = getAtributo(ATTR_TIPO);
		
		if (tipoAttributo != null){
			if("entrada".equals(tipoAttributo))
				tipoFormulario = TIPO_FORMULARIO_ENTRADA_DADOS;
			else if("confirmacao".equals(tipoAttributo))
				tipoFormulario = TIPO_FORMULARIO_CONFIRMACAO;
			else if("comprovante".equals(tipoAttributo))
				tipoFormulario = TIPO_FORMULARIO_COMPROVANTE;
		}
		
		// campos_form is appended once before writeCommonAttributes so that the outer div's class
		// carries it. Example: styleClass "x" becomes "x campos_form".
		if(style == null)
			style = CLASS_FORM;
		else if(!(" "+style+" ").contains(" "+CLASS_FORM+" "))
			style = style+" "+CLASS_FORM;
		
		// Stored back into the map so that writeCommonAttributes, which reads the map, emits the
		// merged class. On the next render the contains check keeps campos_form from being added
		// twice.
		getAttributes().put(ATTR_STYLECLASS, style);

		if (tipoFormulario == TIPO_FORMULARIO_ENTRADA_DADOS){
			
			
			out.startElement(HTML.DIV_ELEM, this);
			writeCommonAttributes(context, out);
			
			out.startElement(HTML.UL_ELEM, this);
			out.writeAttribute(HTML.CLASS_ATTR, "formulario", null);
	
			out.startElement(HTML.LI_ELEM, this);
			out.writeAttribute(HTML.CLASS_ATTR, "after", null);
			
			out.startElement(HTML.DIV_ELEM, this);
			out.writeAttribute(HTML.CLASS_ATTR, "boxP14_nt", null);
			
		} else if (tipoFormulario == TIPO_FORMULARIO_CONFIRMACAO){
			
			out.startElement(HTML.DIV_ELEM, this);
			writeCommonAttributes(context, out);
	
			out.startElement(HTML.UL_ELEM, this);
			out.writeAttribute(HTML.CLASS_ATTR, CLASS_LIST, null);
			
		} else if (tipoFormulario == TIPO_FORMULARIO_COMPROVANTE){
			
			out.startElement(HTML.DIV_ELEM, this);
			writeCommonAttributes(context, out);
	
			out.startElement(HTML.UL_ELEM, this);
			out.writeAttribute(HTML.CLASS_ATTR, CLASS_LIST, null);	
		}
	
		out.flush();
	}
	
	public void encodeEnd(FacesContext context) throws IOException {
		
		super.encodeEnd(context);
		ResponseWriter out = context.getResponseWriter();
		
		// Closes exactly the tags opened by the matching encodeBegin branch, innermost first.
		if (tipoFormulario == TIPO_FORMULARIO_ENTRADA_DADOS){
			out.endElement(HTML.DIV_ELEM);
			out.endElement(HTML.LI_ELEM);
			out.endElement(HTML.UL_ELEM);
			out.endElement(HTML.DIV_ELEM);
		
		} else if (tipoFormulario == TIPO_FORMULARIO_CONFIRMACAO){
			out.endElement(HTML.UL_ELEM);
			out.endElement(HTML.DIV_ELEM);

		} else if (tipoFormulario == TIPO_FORMULARIO_COMPROVANTE){
			out.endElement(HTML.UL_ELEM);
			out.endElement(HTML.DIV_ELEM);
		}
		out.flush();
	}
	
	 public String getFamily() {
	        return CAMPO_FORMULARIO_FAMILY;
	    }
	 
	 /**
	  * Read by child components during their own encoding to choose their markup.
	  */
	 public int getTipoCampoFormulario(){
		 return tipoFormulario;
	 }
}
