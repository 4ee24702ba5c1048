package br.com.elnoza.web.aq.view.components.app.UIDeclaracaoConcordancia;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

/**
 * Value object for the component: the text of the message and the state of the check, as filled by
 * the converter.
 */
public class DeclaracaoConcordanciaDataType extends UIComponentDataType {

	private static final long serialVersionUID = 4249365032871873468L;

	//criar uma variavel para cada parte do datatype
	private String message= null;
	/**
	 * Holds the raw checkbox parameter value; the validator treats "off" as not accepted.
	 */
	private String check= null;

	/**
	 * @return Returns the message.
	 */
	public String getMessage() {
		return this.message;
	}

	/**
	 * @param newValue  to set.
	 */
	public void setMessage(String newValue){
		this.message = newValue;
	}

	/**
	 * @return Returns the check.
	 */
	public String getCheck() {
		return this.check;
	}

	/**
	 * @param newValue  to set.
	 */
	public void setCheck(String newValue){
		this.check = newValue;
	}
}
