/*
 * Holds the single string value of the user-data component; it starts as "" and the setter stores
 * whatever it is given.
 */
package br.com.elnoza.web.aq.view.components.arq.UIDataUser;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

public class DataUserDataType extends UIComponentDataType 
{
	private static final long serialVersionUID = 7987944328021619435L;

	private String value = "";

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) 
	{
		this.value = newValue;
	}

}
