package br.com.elnoza.web.aq.view.components.app.UIConta;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

/**
 * Stub class to handle the datatypes.
 */
public class ContaDataType extends UIComponentDataType {

	private static final long serialVersionUID = -6949264768286113122L;
	/**
	 * Holds the account number as typed; "#" here means the account field was submitted empty.
	 */
	private String conta = null;
	private String dc = null;

    /**
     * Standard constructor
     */
    public ContaDataType() {
        super();
    }
    
    public String getConta() {
        return conta;
    }

    /**
     * Sets the account number.
     */
    public void setConta(String newValue) {
        this.conta = newValue;
    }
    
    public String getDc() {
        return dc;
    }

    /**
     * Sets the check digit.
     */
    public void setDc(String newValue) {
        this.dc = newValue;
    }

    /**
     * Returns the string representation of the datatype value.
     */
    public String toString() {
        // Only the account number is returned; the check digit is left out of the string form.
        return getConta();
    }
}
