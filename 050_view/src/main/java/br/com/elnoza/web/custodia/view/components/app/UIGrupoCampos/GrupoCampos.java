/*
 * Renders a group of form fields. The markup is an outer div with lateral margins, wrapping an
 * inner div that carries the common attributes and, when a value is set, a title div. Child
 * components render inside the inner div, and encodeEnd closes both divs.
 */
package br.com.elnoza.web.custodia.view.components.app.UIGrupoCampos;

import br.com.elnoza.web.custodia.view.components.app.Base;

import java.io.IOException;

import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Componente responsável pelo agrupamento de campos do formulário.
 * 
 *
 */
public class GrupoCampos extends Base {


	public static final String CAMPO_FORMULARIO_FAMILY = "GrupoCampos";

	
	/* (non-Javadoc)
	 * @see javax.faces.component.UIComponentBase#encodeBegin(javax.faces.context.FacesContext)
	 */
	public void encodeBegin(FacesContext context) throws IOException {
		super.encodeBegin(context);
		ResponseWriter writer = context.getResponseWriter();

		String styleClass = getAtributo("styleClass");
		
		String classe = getClassMargensSeparadores();
		
		writer.startElement("div", this);		
		writer.writeAttribute("class", "margens_laterais", null);
		
		writer.startElement("div", this);		
		writeCommonAttributes(context, writer);
		String value = getAtributo("value");
		
		// The computed margin and separator class is only written when no styleClass attribute is
		// given.
		if (styleClass == null){
			writer.writeAttribute("class", classe, null);
		}

		if (value != null){
			writer.startElement("div", this);		
				writer.writeAttribute("class", "titulo_grupo_dados_formulario", null);				
				
				writer.write(processarValueBinding(context, "value"));				
			writer.endElement("div");
		}
		writer.flush();
	}

	/* (non-Javadoc)
	 * @see javax.faces.component.UIComponentBase#encodeEnd(javax.faces.context.FacesContext)
	 */
	public void encodeEnd(FacesContext context) throws IOException {
		super.encodeEnd(context);
		ResponseWriter writer = context.getResponseWriter();
		// Closes the inner div and then the outer margins div opened in encodeBegin; the title div
		// was already closed there.
		writer.endElement("div");
		writer.endElement("div");
		writer.flush();
		
	}
	
	
	


	

	/* (non-Javadoc)
	 * @see javax.faces.component.UIComponentBase#getFamily()
	 */
	public String getFamily() {
		return CAMPO_FORMULARIO_FAMILY;
	}


	public String getClassMargensSeparadores() {
		
		String value = getAtributo("value");
		String classe = "box_grayLine_bottom ";
		
		// Without a title the group gets extra top padding, giving "box_grayLine_bottom  pt10"
		// before the base class method receives it.
		if (value == null)
			classe += " pt10";

	classe = super.getClassAdicionalMargensSeparadores(classe);
		
		return classe;
	}
	
	
	
	
}
