package br.com.elnoza.web.aq.view.validators.impl;

import br.com.elnoza.web.aq.view.validators.base.BradescoValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

/**
 * Valida um CNPJ (14 digitos, ou 16 no padrao Bradesco 000.000.000/00000-00 gerado pelo CNPJConverter) pelos digitos verificadores (modulo 11). Registrado sob o id "CNPJValidator"
 * (ver CNPJValidatorTag).
 */
public class CNPJValidator extends BradescoValidator {

	/**
	 * Falha com a mensagem error.cnpj.validator.input quando o valor nao e um CNPJ valido.
	 */
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
		// Null and blank input pass here; requiring a value is left to other checks.
		if (value == null || value.toString().trim().length() == 0) {
			return;
		}
		if (!isValid(value.toString())) {
			addErrorMessage(new String[] {value.toString()}, "error.cnpj.validator.input", context, component);
		}
	}

	/**
	 * Indica se o texto e um CNPJ valido.
	 */
	public static boolean isValid(String value) {
		// Spaces, dots, slashes and hyphens are stripped; any other character makes the value
		// invalid.
		String digits = value.replaceAll("[\\s./-]", "");
		if (!digits.matches("\\d+")) {
			return false;
		}
		// Padrao Bradesco: numero com 9 e filial com 5 digitos; o digito a mais de cada bloco e zero.
		if (digits.length() == 16 && digits.charAt(0) == '0' && digits.charAt(9) == '0') {
			// Example: 0123456780000195 (16 digits) becomes 12345678 + 000195 = 12345678000195.
			digits = digits.substring(1, 9) + digits.substring(10);
		}
		if (digits.length() > 14) {
			return false;
		}
		// Shorter input is left-padded to 14 digits, so a 13-digit value gains one leading zero.
		while (digits.length() < 14) {
			digits = "0" + digits;
		}
		// Repeated digits are rejected here because 00000000000000 would pass the check-digit
		// math.
		if (digits.matches("(\\d)\\1*")) {
			return false;
		}
		return digits.charAt(12) == checkDigit(digits.substring(0, 12))
				&& digits.charAt(13) == checkDigit(digits.substring(0, 13));
	}

	/**
	 * Digito verificador: pesos 2 a 9 da direita para a esquerda, recomecando em 2.
	 */
	private static char checkDigit(String base) {
		int sum = 0;
		int weight = 2;
		for (int i = base.length() - 1; i >= 0; i--) {
			sum += (base.charAt(i) - '0') * weight;
			// Weights cycle 2..9 from the right. Over 12 digits that is 2,3,4,5,6,7,8,9,2,3,4,5,
			// so the leftmost digit gets weight 5.
			weight = weight == 9 ? 2 : weight + 1;
		}
		int rest = sum % 11;
		// A rest of 0 or 1 gives digit 0; otherwise the digit is 11 - rest, e.g. rest 3 gives 8.
		return (char) ('0' + (rest < 2 ? 0 : 11 - rest));
	}
}
