/*
 * Converts between the string a virtual-key field posts and a VirtualKeyDataType holding a plain
 * value and an encrypted value. getAsString joins the two parts with a hyphen, and getAsObject
 * splits a string on hyphens to rebuild the object.
 */
package br.com.elnoza.web.aq.view.components.app.UIVirtualKey;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/***
 * Conversor de requisições/respostas de Componentes UIVirtualKey
 * 
 *
 */
public class UIVirtualKeyConverter extends UIComponentConverter {
	
	/**
	 * Retorna um objeto baseado no conteúdo de <i>submitedValue</i> <br>*/
	public Object getAsObject(FacesContext context, UIComponent component,
			String submitedValue) throws ConverterException {
		
		VirtualKeyDataType vKDataType = new VirtualKeyDataType();

		// Null or blank input returns an empty VirtualKeyDataType, never null.
		if (submitedValue != null && !(submitedValue.trim().equals(""))) {

			StringTokenizer st = new StringTokenizer(submitedValue, "-");
			int i = st.countTokens();

				// StringTokenizer skips empty tokens, so '-XY' yields one token: value becomes
				// empty and valueCript becomes 'XY'.
				if (i == 1) {

					vKDataType.setValue("");

					if (st.hasMoreTokens()){
						vKDataType.setValueCript(st.nextElement().toString());
					}

				} else {

					// With two or more tokens, as in '12-XY', the first token is consumed, value
					// ends empty and the second token becomes valueCript; any further tokens are
					// ignored.
					if (st.hasMoreTokens()){
						vKDataType.setValue((st.nextElement()).toString());						
						vKDataType.setValue("");
					}

					if (st.hasMoreTokens()){
						vKDataType.setValueCript((st.nextElement()).toString());					
					}

				}

		}
			
		return (vKDataType);
	}
	
	/** Retorna um String baseado no conteúdo do Objeto <i>object</i> */
	public String getAsString(FacesContext context, UIComponent component,
			Object object) throws ConverterException {

		StringBuffer sb = new StringBuffer();

		// The object is cast directly, so it must be a VirtualKeyDataType or null.
		VirtualKeyDataType vKDataType = (VirtualKeyDataType) object;

		if (vKDataType != null && vKDataType.getValue() != null) {

			sb.append(vKDataType.getValue());

		}
		// The hyphen is always written, so a null object gives '-', and {value '', valueCript
		// 'XY'} gives '-XY', which getAsObject reads back as one token.
		sb.append('-');

		if (vKDataType != null && vKDataType.getValueCript() != null) {

			sb.append(vKDataType.getValueCript());

		}

		return sb.toString();
	}	

}
