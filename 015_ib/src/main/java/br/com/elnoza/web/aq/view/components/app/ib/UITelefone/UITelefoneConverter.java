/*
 * Converts between the phone value object and a single "ddd-telefone" string. getAsObject splits
 * the string that the renderer's decode builds, and getAsString rebuilds it for the encode path
 * that fills the two inputs.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UITelefone;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

public class UITelefoneConverter extends UIComponentConverter {
	
	@Override
	public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException {
		TelefoneDataType c = new TelefoneDataType();	
		if (submitedValue != null && !submitedValue.trim().equals("")) {			
			StringTokenizer st = new StringTokenizer(submitedValue,"-");
			if (st.hasMoreTokens()) {				
				c.setDdd(st.nextElement().toString());		
			}
			
			if (st.hasMoreTokens()) {
				c.setTelefone(st.nextElement().toString());	
			}
		}
		return c;
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value)	throws ConverterException {
		StringBuffer sb = new StringBuffer();
		
		TelefoneDataType c = (TelefoneDataType) value;
		sb.append("");
		
		if (c != null && c.getDdd() != null && c.getTelefone() != null) {
			try {				
				Integer.parseInt(c.getDdd());
				Integer.parseInt(c.getTelefone());				
				sb.append(c.getDdd());				
				sb.append("-");				
				sb.append(c.getTelefone());				
			} catch (Exception e) {				
			}				
		}
		return sb.toString();
	}
}
