/*
 * Holds the eight text segments of a boleto entry as separate strings. UIBoletoCobrancaConverter
 * fills them from a dash-joined value and reads them back with getAsString. The renderer's
 * encoders print each field in its own input.
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoCobranca;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

public class BoletoCobrancaDataType extends UIComponentDataType
{ 

	private static final long serialVersionUID = 2186380608110911389L;

	/**
	 * Each field stays null until set. The renderer shows both null and the "#" placeholder as an
	 * empty input.
	 */
	private String input1 = null;
	
	private String input2 = null;
	
	private String input3 = null;
	
	private String input4 = null;
	
	private String input5 = null;
	
	private String input6 = null;
	
	private String input7 = null;
	
	private String input8 = null;
	
	public String getInput1() {
		return input1;
	}

	public void setInput1(String newValue){
		input1 = newValue;
	}
	
	public String getInput2() {
		return input2;
	}

	public void setInput2(String newValue){
		input2 = newValue;
	}
	
	public String getInput3() {
		return input3;
	}

	public void setInput3(String newValue){
		input3 = newValue;
	}
	
	public String getInput4() {
		return input4;
	}

	public void setInput4(String newValue){
		input4 = newValue;
	}
	
	public String getInput5() {
		return input5;
	}

	public void setInput5(String newValue){
		input5 = newValue;
	}
	
	public String getInput6() {
		return input6;
	}

	public void setInput6(String newValue){
		input6 = newValue;
	}
	
	public String getInput7() {
		return input7;
	}

	public void setInput7(String newValue){
		input7 = newValue;
	}
	
	public String getInput8() {
		return input8;
	}

	public void setInput8(String newValue){
		input8 = newValue;
	}
	
	/**
	 * Fields are appended with no separator, so the result cannot be split back into fields. A
	 * null field appears as the text "null", since StringBuffer appends null that way. The
	 * dash-joined form comes from UIBoletoCobrancaConverter.getAsString.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append(getInput1());
		buffer.append(getInput2());
		buffer.append(getInput3());
		buffer.append(getInput4());
		buffer.append(getInput5());
		buffer.append(getInput6());
		buffer.append(getInput7());
		buffer.append(getInput8());
		
		return buffer.toString();
	}
}
