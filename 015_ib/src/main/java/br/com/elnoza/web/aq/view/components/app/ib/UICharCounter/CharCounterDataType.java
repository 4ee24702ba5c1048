/*
 * Holds the two parts that UICharCounterConverter splits a submitted string into at '-': value
 * gets the first token and numberValue the second, so "abc-12" gives "abc" and "12".
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICharCounter;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

/**
 * br.com.elnoza.web.aq.view.components.app.ib.UICharCounter.CharCounterDataType
 */
public class CharCounterDataType extends UIComponentDataType {
	
	/**
	 * Variaveis serialVersionUID
	 */
	private static final long serialVersionUID = 1055250484272401809L;

	private String value;
	
	private String numberValue;

	/**
	 * getter
	 * @return
	 */
	public String getValue() {
		return value;
	}

	/**
	 * setter
	 * @param newValue
	 */
	public void setValue(String newValue) {
		this.value = newValue;
	}

	/**
	 * getter
	 * @return
	 */
	public String getNumberValue() {
		return numberValue;
	}
	
   /**
    * setter
    * @param newValue
    */
	public void setNumberValue(String newValue) {
		this.numberValue = newValue;
	}
	
	/**
	 * Returns only value, leaving out numberValue, and returns null when value was never set.
	 */
	public String toString() {
		return this.getValue();
	}
	
}
