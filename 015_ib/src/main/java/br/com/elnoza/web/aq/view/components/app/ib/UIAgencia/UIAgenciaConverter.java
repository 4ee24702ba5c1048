/*
 * Converts between the "agencia-dc" text form and AgenciaDataType. Parsing splits on '-' and
 * formatting always writes the separator, so both parts survive a round trip when they contain no
 * '-' of their own.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIAgencia;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

public class UIAgenciaConverter extends UIComponentConverter {
	
	/**
	 * Never returns null: null or blank input gives an empty AgenciaDataType. StringTokenizer
	 * skips empty tokens, so "-5" sets agencia to "5". "1-2-3" keeps "1" and "2" and drops "3".
	 * Tokens are not trimmed.
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException {
		AgenciaDataType c = new AgenciaDataType();		
		if( (submitedValue != null) && (!submitedValue.trim().equals("")) ){
		    StringTokenizer st = new StringTokenizer(submitedValue, "-");				
		    if (st.hasMoreTokens()) {
		    	c.setAgencia(st.nextElement().toString());
		    }
		    if (st.hasMoreTokens()) {
		    	c.setDc(st.nextElement().toString());
		    }			
		}
		return c;			

	}

	public String getAsString(FacesContext context, UIComponent component,
			Object object) throws ConverterException {
		// A null object or null parts still produce "-". For example, agencia "1234" with a null
		// dc becomes "1234-", which parses back to agencia "1234" and a null dc.
		StringBuffer sb = new StringBuffer();
		AgenciaDataType c = (AgenciaDataType) object;		
		if( (c != null) && (c.getAgencia() != null) ){
			sb.append(c.getAgencia());
		}
		sb.append('-');
		if( (c != null) && (c.getDc() != null) ){
			sb.append(c.getDc());
		}		
		return sb.toString();
	}
		
}
