package br.com.elnoza.web.aq.view.components.app.UIDeclaracaoConcordancia;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/**
 * Converts between the submitted string "message#@#check" and DeclaracaoConcordanciaDataType.
 */
public class UIDeclaracaoConcordanciaConverter  extends UIComponentConverter {

	
	public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException {
		
		DeclaracaoConcordanciaDataType c = new DeclaracaoConcordanciaDataType();		

		// Null or blank input gives an object with both fields null, not null itself.
		if ((submitedValue == null) || (submitedValue.trim().equals(""))) {
			
			return c;
		}
		// StringTokenizer treats each of the characters '#' and '@' as a delimiter, not the whole
		// string, so a message holding either character is split early and its remainder lands in
		// check. Empty tokens are skipped too: "#@#off" yields message "off" and no check.
		StringTokenizer st = new StringTokenizer(submitedValue, UIDeclaracaoConcordanciaRendererApp.FIELD_SEPARATOR);
		
		if (st.hasMoreTokens()) {
						
			c.setMessage(st.nextElement().toString());
		}

		if (st.hasMoreTokens()) {
						
			c.setCheck(st.nextElement().toString());
		}
			
	    return c;
	}
	
	public String getAsString(FacesContext context, UIComponent component, Object object) throws ConverterException {
		
		StringBuffer sb = new StringBuffer();
		
		DeclaracaoConcordanciaDataType c = (DeclaracaoConcordanciaDataType) object;
		
		if((c != null) && (c.getMessage() != null)){
			
			sb.append(c.getMessage());
		}
		
		// Always writes '-' between the fields even when both are null, so null gives "-". This
		// separator differs from FIELD_SEPARATOR, so getAsObject on this output reads it as a
		// single token.
		sb.append('-');
		
		if((c != null) && (c.getCheck() != null)){
			
			sb.append(c.getCheck());
		}
	
		return sb.toString();
	}
}
