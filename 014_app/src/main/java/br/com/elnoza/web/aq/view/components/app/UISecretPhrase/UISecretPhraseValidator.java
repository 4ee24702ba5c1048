/*
 * Checks a secret phrase's length against the component's minlength and maxlength attributes,
 * reporting each failure through addErrorMessage with the "UISecretPhrase_empty_value" key. It
 * acts only on UISecretPhrase components, treats a null value as an error, and looks at the phrase
 * only, never at the submitted count.
 */
package br.com.elnoza.web.aq.view.components.app.UISecretPhrase;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public class UISecretPhraseValidator extends UIComponentValidator {

	/**
	 * Valida o tamanho da frase contra os atributos minlength e maxlength.
	 */
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {

		if (component instanceof UISecretPhrase) {
			if (value != null) {
				if (value instanceof SecretPhraseDataType) {
					SecretPhraseDataType c = (SecretPhraseDataType) value;
					String maxlength = (String)component.getAttributes().get("maxlength");
					String minlength = (String)component.getAttributes().get("minlength");
					// Each bound is checked only when its attribute exists, and the attribute must
					// be a String. If it is not a number, the parse error is logged and the bound
					// stays 0. Example: minlength "12" with phrase "abcdefghij" gives 10 < 12 and
					// an error.
					if(minlength != null){
						int intMinLength = 0;
						try{
							intMinLength = new Integer(minlength).intValue();
						}catch(NumberFormatException e) {BradescoCommonServiceFactory.getLogManager().error(UISecretPhraseValidator.class, e.getCause());}
						if(c.getValue().length() < intMinLength){
							addErrorMessage(new String[]{},"UISecretPhrase_empty_value", context, component, true, "app");
						}
					}
					if(maxlength != null){
						int intMaxLength = 0;
						try{
							intMaxLength = new Integer(maxlength).intValue();
						}catch(NumberFormatException e) {BradescoCommonServiceFactory.getLogManager().error(UISecretPhraseValidator.class, e.getCause());}
						// A phrase longer than the bound reports the same message key as a short
						// or missing phrase.
						if(c.getValue().length() > intMaxLength){
							addErrorMessage(new String[]{},"UISecretPhrase_empty_value", context, component, true, "app");
						}
					}
				}
			}
			else {
				addErrorMessage(new String[]{}, "UISecretPhrase_empty_value", context, component, true, "app");
			}
		}
	}
}
