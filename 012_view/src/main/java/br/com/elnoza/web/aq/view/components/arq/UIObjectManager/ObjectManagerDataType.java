package br.com.elnoza.web.aq.view.components.arq.UIObjectManager;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

/**
 * Descrição: Data type of UIObjectManager.<br>
 */
public class ObjectManagerDataType extends UIComponentDataType {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -5697651368188036306L;
	
	/** The value. */
	private String value = null;
	
	/**
	 * Gets the value.
	 * 
	 * @return the value
	 */
	public String getValue() {
		return this.value;
	}
	
	/**
	 * Sets the value.
	 * 
	 * @param newValue the new value
	 */
	public void setValue(String newValue) {
		this.value = newValue;
	}

}
