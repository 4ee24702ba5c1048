package br.com.elnoza.web.aq.view.components.app.ib.UICpf;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

/**
 * Validacao do componente UICpf: campo vazio (quando requerido), somente numeros, tamanho e os dois
 * digitos verificadores do CPF. Os campos deixados em branco chegam como "#" (ver UICpfRenderer).
 */
public class UICpfValidator extends UIComponentValidator {

	private static final String REQUIRED_MESSAGE = "UICpf_empty_value";

	private static final String INVALID_NUMBER_MESSAGE = "UICpf_not_number";

	private static final String INVALID_VALUE_MESSAGE = "UICpf_invalid_value";

	private static final String INVALID_DIGIT_MESSAGE = "UICpf_invalid_digit";

	private static final String INVALID_MESSAGE = "UICpf_invalid";

	/** Tamanho do CPF sem formatacao. */
	private static final int CPF_LENGTH = 11;

	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {

		String className = component.getClass().getPackage().getName();

		if (component instanceof UICpf) {
			if (!(value instanceof CpfDataType)) {
				// Any other value, null included, gets only the generic message.
				addSecondErrorMessage(new String[] {}, INVALID_MESSAGE, context, component, true, className);
				return;
			}

			String cpf = value.toString();

			// Nenhum campo preenchido: so a regra de obrigatoriedade se aplica.
			if (cpf.replace("#", "").trim().equals("")) {
				if (((UICpf) component).isRequired()) {
					addSecondErrorMessage(new String[] {}, REQUIRED_MESSAGE, context, component, true, className);
				}
				// An empty CPF that is not required passes with no message.
				return;
			}

			if (cpf.indexOf('#') >= 0 || cpf.length() != CPF_LENGTH) {
				addSecondErrorMessage(new String[] {}, INVALID_VALUE_MESSAGE, context, component, true, className);
			}

			for (int i = 0; i < cpf.length(); i++) {
				if (!Character.isDigit(cpf.charAt(i))) {
					addSecondErrorMessage(new String[] {}, INVALID_NUMBER_MESSAGE, context, component, true, className);
				}
			}

			// 111.444.777-35: weights 10 down to 2 give 162, 162 % 11 = 8, and 11 - 8 = 3. Weights
			// 11 down to 2 over ten digits give 204, remainder 6, so the digit is 5.
			if (digito(cpf, 9) != cpf.charAt(9) - '0' || digito(cpf, 10) != cpf.charAt(10) - '0') {
				addSecondErrorMessage(new String[] {}, INVALID_DIGIT_MESSAGE, context, component, true, className);
			}
		}
	}

	/**
	 * Digito verificador (modulo 11) da posicao informada: pesos decrescentes a partir de posicao + 1.
	 */
	private static int digito(String cpf, int posicao) {
		int soma = 0;
		for (int i = 0; i < posicao; i++) {
			// posicao 9 uses weights 10 to 2. posicao 10 uses 11 to 2, which takes in the first
			// check digit.
			soma += (cpf.charAt(i) - '0') * (posicao + 1 - i);
		}
		int resto = soma % 11;
		// Remainders 0 and 1 both give digit 0.
		return resto < 2 ? 0 : 11 - resto;
	}
}
