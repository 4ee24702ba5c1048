/*
 * Checks a branch value (AgenciaDataType) entered in a UIAgencia component and reports each
 * problem through addErrorMessage with an "app" message key. validate checks the branch text and
 * its check digit on their own. Each non-empty part goes through verifyNumber. A check digit that
 * is present is then compared with the one verifyModule11 computes from the branch digits. Empty
 * values give an error only when the component is required.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIAgencia;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public class UIAgenciaValidator extends UIComponentValidator {

	/**
	 * Upper bound of the weight cycle used by verifyModule11: with 5, the weights run 2, 3, 4, 5,
	 * 2, 3 and so on.
	 */
	final static int PESO_MAXIMO = 5;

	final static int LIMITE = 9;

	final static int DIGITO = 11;

	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {

		// The casts to UIAgencia below rely on this check, and any other component is left
		// unchecked.
		if (component instanceof UIAgencia) {
			if (value != null) {
				if (value instanceof AgenciaDataType) {
					AgenciaDataType agenciaData = (AgenciaDataType) value;
					
					// verificar se agência está vazio
					if (agenciaData.getAgencia() == null
						|| agenciaData.getAgencia().trim().equals("")) {
						if (((UIAgencia) component).isRequired())
							addErrorMessage(new String[] {}, "UIAgencia_empty_value", context, component, true, "app");
					} else
						verifyNumber(agenciaData.getAgencia(), context, component);

					// verificar se DC está vazio
					if (agenciaData.getDc() != null
						&& !agenciaData.getDc().trim().equals("")) {
						// The literal text "null" is taken as no check digit, so the digit
						// comparison is skipped.
						if (!agenciaData.getDc().equals("null")) {
							verifyNumber(agenciaData.getDc(), context, component);

							// verifica dc
							String dcValueAux = agenciaData.getAgencia() != null && agenciaData.getAgencia().matches("\\d*")
								? verifyModule11(agenciaData.getAgencia(), PESO_MAXIMO, agenciaData.getAgencia().length())
								: null;

							// dcValueAux is null when the branch is null or has a non-digit, so
							// any given digit then fails and gives the incorrect-DC message. An
							// empty branch passes "\\d*" and yields "0".
							if (!agenciaData.getDc().equals(dcValueAux))
								addErrorMessage(new String[] {}, "UIAgencia_incorrect_dc", context, component, true, "app");
						}
					} else 
						if (((UIAgencia) component).isRequired())
							addErrorMessage(new String[] {}, "UIAgencia_empty_value", context, component, true, "app");
				}
			} else 
				if (((UIAgencia) component).isRequired())
					addErrorMessage(new String[] {}, "UIAgencia_empty_value", context, component, true, "app");
		}
	}

	/*
	 * Cálculo do Digito verificador segundo algoritmo Módulo 11
	 */
	public String verifyModule11(String valor, int pesoMaximo, int tamanho) {
		int peso = 2;
		int soma = 0;
	
		// Walks the digits from right to left. For "1234": 4*2 + 3*3 + 2*4 + 1*5 = 30, then 30 %
		// 11 = 8 and dv = 11 - 8 = 3.
		for(; tamanho >= 1; tamanho--) {
			// Each substring is one character, and the caller has already made sure it is a digit.
			soma += peso * (new Integer(valor.substring(tamanho - 1, tamanho)).intValue());
	
			if(peso >= pesoMaximo)
				peso = 2;
			else
				peso += 1;
		}
		
		int dv = DIGITO - (soma % DIGITO);

		// 11 - (soma % 11) lies in 1..11, so the results 10 and 11 are mapped to the digit 0.
		if(dv > LIMITE)
			dv = 0;	

		return new String(Integer.toString(dv));		
	}

	/*
	* Método que verifica se o número digitado é valido, validando para se diferente de "#"
	*/
	public void verifyNumber(String value, FacesContext context, UIComponent component) {
		// "#" counts as an empty entry. Parsing as Integer accepts a leading sign and rejects
		// values outside the int range.
		if (!value.equals("#")) {
			try {
				new Integer(value);
			} catch (NumberFormatException e) {
				addErrorMessage(new String[] {}, "UIAgencia_not_number", context, component, true, "app");
			}
		} else 
			if (((UIAgencia) component).isRequired())
				addErrorMessage(new String[] {}, "UIAgencia_empty_value", context, component, true, "app");
	}
}
