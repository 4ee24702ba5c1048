/*
 * Formats a token serial number for JSF display by masking it. getAsString turns a BigDecimal or
 * String into X's except its last four characters, then puts a hyphen before the final one.
 * getAsObject hands the submitted text back untouched.
 */
package br.com.elnoza.web.custodia.view.operacao.autenticador.converter;

import java.math.BigDecimal;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

public class NumeroSerieTokenConverter implements Converter {
	
	public NumeroSerieTokenConverter() {
		super();
	}
	
	public Object getAsObject(FacesContext facesContext, UIComponent component, String value) throws ConverterException {
		return value;
	}

	public String getAsString(FacesContext facesContext, UIComponent component, Object numeroSerieToken) throws ConverterException {
		String retorno = "";

		// A BigDecimal is first turned into its decimal text, so the String branch below handles
		// both types.
		if (numeroSerieToken instanceof BigDecimal) {
			numeroSerieToken = new String(((BigDecimal) numeroSerieToken).toString());
		}
		
		if (numeroSerieToken instanceof String) {
			StringBuilder quantidadeX = new StringBuilder(((String) numeroSerieToken).trim());
			
			// Masks every character except the last four
			for (int index = 0; index < quantidadeX.length() - 4; index++) {
				quantidadeX.setCharAt(index, 'X');
			}
			
			// Values shorter than four characters, and any type other than String or BigDecimal,
			// give an empty string. For example, "123456789" becomes "XXXXX6789" and then
			// "XXXXX678-9".
			if (quantidadeX != null && quantidadeX.length() >= 4) {
				retorno = quantidadeX.toString();				
				retorno = retorno.substring(0, retorno.length() - 1) + "-" + retorno.substring(retorno.length() - 1);
			}
			
		}
		return retorno;
	}

}
