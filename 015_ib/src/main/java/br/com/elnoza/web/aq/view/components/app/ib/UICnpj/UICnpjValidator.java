package br.com.elnoza.web.aq.view.components.app.ib.UICnpj;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

/**
 * Validacao do componente UICnpj: campo vazio (quando requerido), somente numeros, tamanho e os dois
 * digitos verificadores do CNPJ. Os campos deixados em branco chegam como "#" (ver UICnpjRenderer).
 */
public class UICnpjValidator extends UIComponentValidator {

	private static final String REQUIRED_MESSAGE = "UICnpj_empty_value";

	private static final String INVALID_NUMBER_MESSAGE = "UICnpj_not_number";

	private static final String INVALID_VALUE_MESSAGE = "UICnpj_invalid_value";

	private static final String INVALID_DIGIT_MESSAGE = "UICnpj_invalid_digit";

	private static final String INVALID_MESSAGE = "UICnpj_invalid";

	/** Tamanho do CNPJ sem formatacao. */
	private static final int CNPJ_LENGTH = 14;

	/**
	 * Weights for the second check digit. The first check digit uses the same array from index 1.
	 */
	private static final int[] PESOS = {6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};

	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {

		String className = component.getClass().getPackage().getName();

		if (component instanceof UICnpj) {
			if (!(value instanceof CnpjDataType)) {
				// Any other value, null included, gets only the generic message.
				addSecondErrorMessage(new String[] {}, INVALID_MESSAGE, context, component, true, className);
				return;
			}

			String cnpj = value.toString();

			// Nenhum campo preenchido: so a regra de obrigatoriedade se aplica.
			if (cnpj.replace("#", "").trim().equals("")) {
				if (((UICnpj) component).isRequired()) {
					addSecondErrorMessage(new String[] {}, REQUIRED_MESSAGE, context, component, true, className);
				}
				// An empty CNPJ that is not required passes with no message.
				return;
			}

			// Blank fields or a wrong length do not stop the checks below.
			if (cnpj.indexOf('#') >= 0 || cnpj.length() != CNPJ_LENGTH) {
				addSecondErrorMessage(new String[] {}, INVALID_VALUE_MESSAGE, context, component, true, className);
			}

			for (int i = 0; i < cnpj.length(); i++) {
				if (!Character.isDigit(cnpj.charAt(i))) {
					addSecondErrorMessage(new String[] {}, INVALID_NUMBER_MESSAGE, context, component, true, className);
				}
			}

			// 11.222.333/0001-81: the first digit's weighted sum is 102, 102 % 11 = 3, and 11 - 3
			// = 8. The second's sum is 120, remainder 10, so the digit is 1.
			if (digito(cnpj, 12) != cnpj.charAt(12) - '0' || digito(cnpj, 13) != cnpj.charAt(13) - '0') {
				addSecondErrorMessage(new String[] {}, INVALID_DIGIT_MESSAGE, context, component, true, className);
			}
		}
	}

	/**
	 * Digito verificador (modulo 11) da posicao informada, calculado sobre os digitos anteriores.
	 */
	private static int digito(String cnpj, int posicao) {
		int soma = 0;
		// posicao 12 starts at index 1 (weights 5..2, 9..2). posicao 13 starts at 0 and adds
		// weight 6 in front.
		int inicioPesos = PESOS.length - posicao;
		for (int i = 0; i < posicao; i++) {
			soma += (cnpj.charAt(i) - '0') * PESOS[inicioPesos + i];
		}
		int resto = soma % 11;
		// Remainders 0 and 1 both give 0, so the result is always a single digit, 0 to 9.
		return resto < 2 ? 0 : 11 - resto;
	}
}
