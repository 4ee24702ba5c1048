/*
 * Converts between the hyphen-joined text form of a CEP and a CepDataType in both directions, for
 * UICep's decoding and rendering.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICep;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

public class UICepConverter extends UIComponentConverter {
	
	
	/**
	 * Converte uma String para um objeto CepDataType
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException {
		
		
		// A CepDataType is always returned; for null or blank input both of its parts stay null.
		CepDataType c = new CepDataType();
		if (submitedValue != null && !submitedValue.trim().equals("")) {
			// StringTokenizer skips empty tokens and ignores any beyond the second: "12345-678"
			// gives code "12345" and suffix "678", but "-678" would put "678" in the code.
			StringTokenizer st = new StringTokenizer(submitedValue, "-");
			if (st.hasMoreTokens()) {
				c.setCodigo(st.nextElement().toString());
			}
			if (st.hasMoreTokens()) {
				c.setSufixo(st.nextElement().toString());
			}
		}
		return c;
	}
	
	/**
	 * Converte um objeto CepDataType para uma representação textual.
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
		
		
		// The text is empty unless both parts are present and parse as ints. For example, code "#"
		// from a blank field fails parseInt, the exception is swallowed and "" is returned.
		StringBuffer sb = new StringBuffer();
		CepDataType c = (CepDataType) value;
		sb.append("");
		if (c != null && c.getCodigo() != null && c.getSufixo() != null) {
			
			try {
				Integer.parseInt(c.getCodigo());
				Integer.parseInt(c.getSufixo());
				sb.append(c.getCodigo());
				sb.append("-");
				sb.append(c.getSufixo());
			} catch (Exception e) {}
		}
		return sb.toString();
	}
}
