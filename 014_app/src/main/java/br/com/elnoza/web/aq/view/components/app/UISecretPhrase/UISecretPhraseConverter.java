/*
 * Converts between a secret-phrase entry and a single "phrase-count" string. getAsString writes
 * the phrase, a '-' and the count, and getAsObject splits such a string back at its last '-', so a
 * phrase that itself contains '-' is kept whole.
 */
package br.com.elnoza.web.aq.view.components.app.UISecretPhrase;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

public class UISecretPhraseConverter extends UIComponentConverter {

	/**
	 * getAsObject
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException {
		// Null or blank input returns this object with both fields still null. Input made only of
		// separators, such as "---", has zero tokens, fails both hasMoreTokens checks below and
		// also leaves both fields null.
		SecretPhraseDataType c = new SecretPhraseDataType();
		if (submitedValue != null && !(submitedValue.trim().equals(""))) {
			// Empty tokens are skipped, so "-12" gives one token: value becomes "" and numberValue
			// "12". With more tokens the text is split at the last separator.
			StringTokenizer st = new StringTokenizer(submitedValue, "-");
			int i = st.countTokens();
			if(i == 1){
				c.setValue("");
				if(st.hasMoreTokens()){
					c.setNumberValue(st.nextElement().toString());
				}
			}else{
				if(st.hasMoreTokens()){
					// Example: "a-b-12" has three tokens, so value becomes "a-b" and numberValue
					// "12".
					c.setValue(submitedValue.substring(0, submitedValue.lastIndexOf('-')));	
				}
				if(st.hasMoreTokens()){
					c.setNumberValue(submitedValue.substring(submitedValue.lastIndexOf('-') + 1));
				}
			}
		}
		return c;
	}

	/**
	 * getAsString
	 */
	public String getAsString(FacesContext context, UIComponent component, Object object) throws ConverterException {
		// Missing fields are written as nothing, so a null object gives just "-".
		StringBuffer sb = new StringBuffer();
		SecretPhraseDataType c = (SecretPhraseDataType) object;
		if (c != null && c.getValue() != null) {
			sb.append(c.getValue());
		}
		sb.append('-');
		if (c != null && c.getNumberValue() != null) {
			sb.append(c.getNumberValue());
		}
		return sb.toString();
	}
}
