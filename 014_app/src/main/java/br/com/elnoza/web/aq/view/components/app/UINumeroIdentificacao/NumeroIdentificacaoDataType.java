/*
 * Holds the eight text parts of one identification number as plain nullable strings, all null
 * until set. The converter fills them in order from a dash-joined string and reads them back the
 * same way, and the renderer writes each one into its own input box, showing # as an empty box.
 */
package br.com.elnoza.web.aq.view.components.app.UINumeroIdentificacao;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

public class NumeroIdentificacaoDataType extends UIComponentDataType {

	private static final long serialVersionUID = 5852228498342796979L;
		
	/**
	 * A field is null when its part was not present in the parsed string. A box left blank in the
	 * form arrives as # rather than null, because the renderer's decode step writes # for blank
	 * boxes.
	 */
	private String	input1 	= null;
	private String 	input2 	= null;
	private String	input3	= null;
	private String 	input4 	= null;
	private String 	input5 	= null;
	private String 	input6 	= null;
	private String	input7	= null;
	private String 	input8 	= null;

	public String getInput1() {
		return input1;
	}

	public void setInput1(final String newValue1) {
		this.input1 = newValue1;
	}

	public String getInput2() {
		return input2;
	}

	public void setInput2(final String newValue2) {
		this.input2 = newValue2;
	}
	
	public String getInput3() {
		return input3;
	}

	public void setInput3(final String newValue3) {
		this.input3 = newValue3;
	}

	public String getInput4() {
		return input4;
	}

	public void setInput4(final String newValue4) {
		this.input4 = newValue4;
	}
	
	public String getInput5() {
		return input5;
	}

	public void setInput5(final String newValue5) {
		this.input5 = newValue5;
	}

	public String getInput6() {
		return input6;
	}

	public void setInput6(final String newValue6) {
		this.input6 = newValue6;
	}
	
	public String getInput7() {
		return input7;
	}

	public void setInput7(final String newValue7) {
		this.input7 = newValue7;
	}
	
	public String getInput8() {
		return input8;
	}

	public void setInput8(final String newValue8) {
		this.input8 = newValue8;
	}
}
