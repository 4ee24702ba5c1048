package br.com.elnoza.web.aq.view.components.app.ib.UICpf;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

public class UICpfConverter extends UIComponentConverter {
 

	/** Uso interno. Metodo responsavel para conversao dos valores obtidos da tela para um CpfDataType. */
	public Object getAsObject(FacesContext context, UIComponent component, String submitedValue)
					throws ConverterException {
 
		// A null or blank submission still returns an empty CpfDataType rather than null, so
		// downstream code sees an object whose parts are all null.
		CpfDataType c = new CpfDataType();
		if ( submitedValue != null ){
			if (submitedValue.length() < 11){
				// A part left blank ("#") or short: the text is kept whole for the validator.
				c.setCpfCampo1(submitedValue);
			} else if (!submitedValue.trim().equals("")){
				// Anything past position 11 is dropped.
				// Example: "12345678901" gives "123", "456", "789", "01".
				c.setCpfCampo1(submitedValue.substring(0,3));
				c.setCpfCampo2(submitedValue.substring(3,6));
				c.setCpfCampo3(submitedValue.substring(6,9));				
				c.setCpfCampo4(submitedValue.substring(9,11));				
			}
		}

		return c;
	}
 
	
	/** Uso interno. Metodo responsavel por converter o conteudo de um CpfDataType para um texto que compor o HTML do campo. */
	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
		
		StringBuffer sb = new StringBuffer();
		CpfDataType c = (CpfDataType) value;
		sb.append(""); 
 
		// Any missing part yields an empty string, so a partly filled value renders as a blank
		// field.
		if (c != null && c.getCpfCampo1() != null && c.getCpfCampo2() != null && 
						 c.getCpfCampo3() != null && c.getCpfCampo4() != null){

			try{
				// Used only as a numeric check; parsed values are discarded and the original text,
				// leading zeros included, is what gets written.
				Integer.parseInt(c.getCpfCampo1());
				Integer.parseInt(c.getCpfCampo2());
				Integer.parseInt(c.getCpfCampo3());
				Integer.parseInt(c.getCpfCampo4());
				sb.append(c.getCpfCampo1());
				sb.append(c.getCpfCampo2());
				sb.append(c.getCpfCampo3());
				sb.append(c.getCpfCampo4());
			}catch(Exception e){
				// campos nao numericos: retorna texto vazio
			}
		}
		
		return sb.toString();
	}	
}
