/*
 * Holds one secret-phrase entry as two strings: value is the typed phrase and numberValue its
 * character count, both null until set. toString returns only the phrase, so the count is left out
 * wherever the object is printed as text.
 */
package br.com.elnoza.web.aq.view.components.app.UISecretPhrase;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

public class SecretPhraseDataType extends UIComponentDataType {

	private static final long serialVersionUID = 3346711532175897935L;

	private String value = null;
	private String numberValue = null;

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		this.value = newValue;
	}

	public String getNumberValue() {
		return numberValue;
	}

	public void setNumberValue(String newValue) {
		this.numberValue = newValue;
	}
	public String toString() {
		return getValue();
	}
}
