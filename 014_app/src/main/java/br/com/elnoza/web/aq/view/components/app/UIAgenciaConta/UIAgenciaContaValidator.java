package br.com.elnoza.web.aq.view.components.app.UIAgenciaConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

/**
 * <b>Description:</b><br>
 * <p>
 * Validator que verifica o tipo de número digitado. Caso o tipo seja diferente de número, será gerado uma mensagem de erro.
 * Também confere o dígito da conta.
 * <p>
 * 
 */
public class UIAgenciaContaValidator extends UIComponentValidator {

	static final int PESO_MAXIMO = 7;

	static final int LIMITE = 9;

	static final int DIGITO = 11;

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator#validate(javax.faces.context.FacesContext,
	 *      javax.faces.component.UIComponent, java.lang.Object)
	 */
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {

		if (component instanceof UIAgenciaConta) {

			if (value == null) {

				if (((UIAgenciaConta) component).isRequired()) {
					// If required is true and there is no value
					addErrorMessage(new String[] {}, "UIAgenciaConta_empty_value", context, component, true, "app");
				}
			} else {
				if (value instanceof AgenciaContaDataType) {
					AgenciaContaDataType c = (AgenciaContaDataType) value;
					if (c.getAgencia() == null || c.getAgencia().equals("")) {
						// If agencia is empty
						if (((UIAgenciaConta) component).isRequired()) {
							// If requered is true and the agencia string is empty
							addErrorMessage(new String[] {}, "UIAgenciaConta_empty_value", context, component, true, "app");
						}
					} else {
						// If agencia is not empty
						verifyNumber(c.getAgencia(), context, component);
					}

					if (c.getConta() == null || c.getConta().equals("")) {
						// If conta is empty
						if (((UIAgenciaConta) component).isRequired()) {
							// If requered is true and the conta string is empty
							addErrorMessage(new String[] {}, "UIAgenciaConta_empty_value", context, component, true, "app");
						}
					} else {
						// If conta is not empty
						verifyNumber(c.getConta(), context, component);
					}

					if (c.getDc() == null || c.getDc().equals("")) {
						// If dc is empty
						if (((UIAgenciaConta) component).isRequired()) {
							// If requered is true and the dc string is empty
							addErrorMessage(new String[] {}, "UIAgenciaConta_empty_value", context, component, true, "app");
						}
					} else {
						// If dc is not empty
						verifyNumber(c.getDc(), context, component);
					}

					// The check digit is computed only for a non-blank conta; dc is compared even
					// when it is "#" or empty, so a missing dc then also reports an incorrect
					// digit.
					if (c.getConta() != null && !c.getConta().trim().equals("")) {
						try {
							String dcValueAux = this.verifyModule11(c.getConta(), UIAgenciaContaValidator.PESO_MAXIMO, c
									.getConta().length());

							// A null dc while conta is set is reported as an incorrect digit.
							if (!dcValueAux.equals(c.getDc())) {
								// If dc does not match the computed digit
								addErrorMessage(new String[] {}, "UIAgencia_incorrect_dc", context, component, true, "app");
							}
						} catch (NumberFormatException e) {
							// conta is empty or not numeric; handled by verifyNumber
						}
					}
				}
			}
		}
	}

	/**
	 * Metodo responsável em validar o digito da conta.
	 * 
	 * @param valor
	 * @param pesoMaximo
	 * @param tamanho
	 * @return String
	 */
	public String verifyModule11(String valor, int pesoMaximo, int tamanho) {
		// Weights run 2..pesoMaximo from the rightmost digit and then wrap to 2. For "1234" with
		// maximum 7: 4*2+3*3+2*4+1*5 = 30, 30 % 11 = 8, 11-8 = 3, so the digit is "3".
		int peso = 2;
		int soma = 0;
		int dv = 0;

		for (; tamanho >= 1; tamanho--) {
			soma = soma + peso * new Integer(valor.substring(tamanho - 1, tamanho)).intValue();

			if (peso >= pesoMaximo) {
				peso = 2;
			} else {
				peso = peso + 1;
			}
		}

		dv = DIGITO - soma % DIGITO;
		// Results of 10 and 11 (remainder 1 or 0) both map to digit 0.
		if (dv > LIMITE) {
			dv = 0;
		}

		return new String(Integer.toString(dv));
	}

	/**
	 * Metodo responsável em validar o conteúdo dos campos agencia, conta e dc.
	 * 
	 * @param value
	 * @param context
	 * @param component
	 */
	public void verifyNumber(String value, FacesContext context, UIComponent component) {

		// "#" is the empty marker from decode; it is reported only when required and never parsed.
		if (!value.equals("#")) {

			try {
				// Parsing as Long accepts a leading sign, so "-1" passes this check.
				new Long(value);

			} catch (NumberFormatException e) {

				addErrorMessage(new String[] {}, "UIAgencia_not_number", context, component, true, "app");
			}
		} else {

			if (((UIAgenciaConta) component).isRequired()) {

				addErrorMessage(new String[] {}, "UIAgenciaConta_empty_value", context, component, true, "app");
			}
		}
	}
}
