/*
 * Turns the string built at decode time into a DeclaracaoConcordanciaDataType and back. Parsing
 * splits at the renderer's separator, while formatting joins the two fields with a single hyphen.
 */
package br.com.elnoza.web.aq.view.components.app.UIDeclaracaoConcordancia;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

public class UIDeclaracaoConcordanciaConverter  extends UIComponentConverter {

	
	public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException {
		
		DeclaracaoConcordanciaDataType c = new DeclaracaoConcordanciaDataType();		

		// Null or blank input still yields an empty object with both fields null, so this method
		// never returns null.
		if ((submitedValue == null) || (submitedValue.trim().equals(""))) {
			
			return c;
		}
		// The last occurrence of the whole separator string divides message from check, so a
		// message may hold '#' or '@'. An empty message or check is left null.
		String sep = UIDeclaracaoConcordanciaRendererApp.FIELD_SEPARATOR;
		int idx = submitedValue.lastIndexOf(sep);
		// Example: "Termo#@#on" has the separator at index 5, which gives message "Termo" and
		// check "on". With no separator, the whole input is the message and check stays null.
		String message = (idx < 0) ? submitedValue : submitedValue.substring(0, idx);
		String check = (idx < 0) ? "" : submitedValue.substring(idx + sep.length());
		
		if (message.length() > 0) {
						
			c.setMessage(message);
		}

		if (check.length() > 0) {
						
			c.setCheck(check);
		}
			
	    return c;
	}
	
	public String getAsString(FacesContext context, UIComponent component, Object object) throws ConverterException {
		
		StringBuffer sb = new StringBuffer();
		
		DeclaracaoConcordanciaDataType c = (DeclaracaoConcordanciaDataType) object;
		
		// A null object or null fields still produce the hyphen, so the output is at least "-".
		// Message "Termo" with check "on" gives "Termo-on".
		if((c != null) && (c.getMessage() != null)){
			
			sb.append(c.getMessage());
		}
		
		sb.append('-');
		
		if((c != null) && (c.getCheck() != null)){
			
			sb.append(c.getCheck());
		}
	
		return sb.toString();
	}
}
