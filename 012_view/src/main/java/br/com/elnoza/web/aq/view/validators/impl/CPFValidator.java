package br.com.elnoza.web.aq.view.validators.impl;

import br.com.elnoza.web.aq.view.validators.base.BradescoValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

/**
 * Valida um CPF (11 digitos, com ou sem pontuacao 000.000.000-00) pelos digitos verificadores (modulo 11). Registrado sob o id "CPFValidator"
 * (ver CPFValidatorTag).
 */
public class CPFValidator extends BradescoValidator {

	/**
	 * Falha com a mensagem error.cpf.validator.input quando o valor nao e um CPF valido.
	 */
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
		if (value == null || value.toString().trim().length() == 0) {
			return;
		}
		if (!isValid(value.toString())) {
			addErrorMessage(new String[] {value.toString()}, "error.cpf.validator.input", context, component);
		}
	}

	/**
	 * Indica se o texto e um CPF valido.
	 */
	public static boolean isValid(String value) {
		String digits = value.replaceAll("[\\s./-]", "");
		if (!digits.matches("\\d+")) {
			return false;
		}
		// Exactly 11 digits, with no padding as in CNPJ. Same-digit values are rejected since
		// 00000000000 passes the check math.
		if (digits.length() != 11 || digits.matches("(\\d)\\1*")) {
			return false;
		}
		return digits.charAt(9) == checkDigit(digits.substring(0, 9))
				&& digits.charAt(10) == checkDigit(digits.substring(0, 10));
	}

	/**
	 * Digito verificador: pesos crescentes a partir de 2, da direita para a esquerda.
	 */
	private static char checkDigit(String base) {
		int sum = 0;
		for (int i = 0; i < base.length(); i++) {
			// Weights run from length+1 down to 2: 10..2 for the first check digit, 11..2 for the
			// second.
			sum += (base.charAt(i) - '0') * (base.length() + 1 - i);
		}
		int rest = sum % 11;
		// A rest of 0 or 1 gives digit 0; otherwise 11 - rest, e.g. rest 4 gives 7.
		return (char) ('0' + (rest < 2 ? 0 : 11 - rest));
	}
}
