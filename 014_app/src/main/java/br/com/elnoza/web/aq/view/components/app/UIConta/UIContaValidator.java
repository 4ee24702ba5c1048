/*
 * Validates a ContaDataType: the account must be numeric, and a check digit, when present, must be
 * numeric and equal to the modulo-11 digit computed from the account. Problems are reported
 * through addErrorMessage under the keys UIConta_empty_value, UIConta_not_number and
 * UIConta_incorrect_dc, so one value can add several messages. The "#" and "null" markers written
 * by the converter and renderer get special treatment.
 */
package br.com.elnoza.web.aq.view.components.app.UIConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

/**
 * Stub class to handle the validation.
 */
public class UIContaValidator extends UIComponentValidator {

    /**
     * Static variables
     */
    static final int PESO_MAXIMO = 7;
    /**
     * 11 is the modulus; results above 9 (10 or 11) become digit 0.
     */
    static final int CONTROLE_DIGITO = 11;
    static final int LIMITE_DV = 9;

    /**
     * Standard constructor
     */
    public UIContaValidator() {
        super();
    }

    /**
     * Main Validator
     */
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException
    {

        // Components other than UIConta are not checked at all.
        if (!(component instanceof UIConta)) {
            return;
        }

        if (value != null) {

            // A non-null value that is not a ContaDataType passes without any check.
            if (value instanceof ContaDataType) {
                ContaDataType contaDataType = (ContaDataType) value;

                if (contaDataType.getConta() != null && !contaDataType.getConta().equals("")) {
                	this.verifyNumber(contaDataType.getConta(), context, component);
                } else if (((UIConta) component).isRequired()) {
                	this.addErrorMessage(new String[0], "UIConta_empty_value", context, component, true, "app");
                }

                if (contaDataType.getDc() != null && !contaDataType.getDc().equals("")) {
                	// The text "null" appears when the check-digit input was not rendered, and
                	// then no check-digit test runs.
                	if (!contaDataType.getDc().equals("null")) {
                		String dcValueAux = null;
                		this.verifyNumber(contaDataType.getDc(), context, component);
                		try {
                			// For a non-numeric account such as "#", the exception leaves
                			// dcValueAux null, so any check digit also fails with
                			// UIConta_incorrect_dc.
                			dcValueAux = this.verifyModule11(contaDataType.getConta(),
                					                       UIContaValidator.PESO_MAXIMO,
                					                       contaDataType.getConta().length());
                		} catch (NumberFormatException e) {
                			// conta nao numerica: o digito nao pode ser calculado
                		}
                		if (!contaDataType.getDc().equals(dcValueAux)) {
                            this.addErrorMessage(new String[0], "UIConta_incorrect_dc", context, component, true, "app");
                        }

                	}
                } else if (((UIConta) component).isRequired()) {
                	this.addErrorMessage(new String[0], "UIConta_empty_value", context, component, true, "app");
                }
            }

        } else if (((UIConta) component).isRequired()) {

        	this.addErrorMessage(new String[0], "UIConta_empty_value", context, component, true, "app");
        }
    }

    /**
     * verifica o digito
     *
     * @param valor
     * @param pesoMaximo
     * @param tamanho
     * @return
     */
    public String verifyModule11(String valor, int pesoMaximo, int tamanho) {

    	// Digits are read right to left with weights cycling 2 to pesoMaximo; for "123" with 7:
    	// 3*2 + 2*3 + 1*4 = 16, 16 % 11 = 5, 11 - 5 = 6, so "6" is returned. Remainders 0 and 1
    	// give 11 and 10, both mapped to 0.
    	int peso = 2;
    	int soma = 0;
    	int dv = 0;

    	for (; tamanho >= 1; tamanho--) {
    		soma += (peso * (new Integer(valor.substring(tamanho - 1 , tamanho)).intValue()));

    		if (peso >= pesoMaximo) {
    			peso = 2;
    		} else {
    			peso++;
    		}
    	}

    	dv = UIContaValidator.CONTROLE_DIGITO  - (soma % UIContaValidator.CONTROLE_DIGITO);

    	if (dv > UIContaValidator.LIMITE_DV) {
    		dv = 0;
    	}

    	return new String(Integer.toString(dv));
    }

    /**
     * Parsing with Integer rejects non-digits and values above 2147483647, so accounts of more
     * than ten digits report UIConta_not_number; "#" instead reports an empty value, but only when
     * required.
     */
    public void verifyNumber(String value, FacesContext context, UIComponent component) {
    	// "#" marca conta nao informada
    	if (!value.equals("#")) {
    		try {
        		new Integer(value);
        	} catch (NumberFormatException e) {
        		this.addErrorMessage(new String[0], "UIConta_not_number", context, component, true, "app");
        	}
        } else if (((UIConta)component).isRequired()) {
        	this.addErrorMessage(new String[0], "UIConta_empty_value", context, component, true, "app");
        }
    }


}
