package br.com.elnoza.web.aq.view.components.app.ib.UICharCounter;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/**
 * br.com.elnoza.web.aq.view.components.app.ib.UICharCounter.UICharCounterConverter
 */
public class UICharCounterConverter extends UIComponentConverter {

	/**
	 * Desc: separa o valor submetido em valor e numero pelo caractere '-'<BR>
	 * 
	 * @param context
	 *            .
	 * @param component
	 *            .
	 * @param submitedValue .
	 * 
	 * @return .
	 * 
	 * @throws ConverterException .
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException {

		// An empty data object is returned for null or blank input, never null.
		CharCounterDataType c = new CharCounterDataType();

		if(submitedValue!=null) {

			if (!submitedValue.trim().equals("")) {  
				// Splits on every '-'. Only the first two tokens are kept, and separators that
				// follow one another are skipped: "abc--12-x" gives value "abc" and number "12".
				StringTokenizer st = new StringTokenizer (submitedValue,"-");

				if(st.hasMoreTokens()) {
					c.setValue(st.nextElement().toString());
				}

				if(st.hasMoreTokens()) {
					c.setNumberValue(st.nextElement().toString());
				}
			}
		}
		return c;
	}
	
	/**
	 * desc: junta valor e numero separados por '-'<BR>
	 * 
     * @param context
     *            .
     * @param component
     *            .
     * @param object .
     * 
     * @return .
     * 
     * @throws ConverterException .
	 */
	public String getAsString(FacesContext context, UIComponent component, Object object) throws ConverterException {

		// A '-' is always written, so both parts null give "-", and value "ab" with number "3"
		// gives "ab-3".
		StringBuffer sb = new StringBuffer();
		CharCounterDataType c = (CharCounterDataType)object; 
		
		if(c!=null && c.getValue()!=null) {
			sb.append(c.getValue());
		}
		
		sb.append('-');
		
		if(c!=null && c.getNumberValue()!=null) {
			sb.append(c.getNumberValue());
		}
		
		return sb.toString();
	}
}
