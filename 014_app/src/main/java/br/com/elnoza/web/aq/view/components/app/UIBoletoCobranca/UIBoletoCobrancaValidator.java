/*
 * Validates a UIBoletoCobranca value split into eight numeric parts. It acts only when the
 * component is a UIBoletoCobranca. A null value adds the empty-value message, and a value of any
 * other type passes with no message. For a BoletoCobrancaDataType, each part is checked for digits
 * and a fixed length. Then a modulo-11 control digit is worked out over a reordered text form and
 * compared with the seventh part. Failures are reported through addErrorMessage with message keys
 * under "app".
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoCobranca;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

public class UIBoletoCobrancaValidator extends UIComponentValidator {

	final static int TAMANHO_5 = 5;

	final static int TAMANHO_6 = 6;

	final static int TAMANHO_14 = 14;

	final static int FATOR_2 = 2;

	final static int FATOR_4 = 4;

	final static int FATOR_9 = 9;

	final static int TAMANHO_TOTAL_BOLETO = 47;

	final static int CONTROLE_DIGITO = 11;

	public void validate(FacesContext context, UIComponent component,
			Object value) throws ValidatorException {

		if (component instanceof UIBoletoCobranca) {

			if (value != null) {

				if (value instanceof BoletoCobrancaDataType) {

					BoletoCobrancaDataType boletoCobranca = (BoletoCobrancaDataType) value;

					// Expected lengths are 5, 5, 5, 6, 5, 6, 1 and 14, which sum to 47, the value
					// of TAMANHO_TOTAL_BOLETO checked on the text form.
					verifyNumber(boletoCobranca.getInput1(), context,
							component, TAMANHO_5);

					verifyNumber(boletoCobranca.getInput2(), context,
							component, TAMANHO_5);
					verifyNumber(boletoCobranca.getInput3(), context,
							component, TAMANHO_5);
					verifyNumber(boletoCobranca.getInput4(), context,
							component, TAMANHO_6);
					verifyNumber(boletoCobranca.getInput5(), context,
							component, TAMANHO_5);
					verifyNumber(boletoCobranca.getInput6(), context,
							component, TAMANHO_6);
					verifyNumber(boletoCobranca.getInput7(), context,
							component, 1);
					verifyNumber(boletoCobranca.getInput8(), context,
							component, TAMANHO_14);

					if (!isValidControlDigit(boletoCobranca)) {
						addErrorMessage(new String[] {},
								"UIBoletoCobranca_incorrect_dc",
								context, component, true, "app");
					}

				}

			} else {

				addErrorMessage(new String[] {},
						"UIBoletoCobranca_empty_value", context,
						component, true, "app");

			}
		}

	}

	/**
	 * The seventh part is the digit that was entered. The other digits are weighted 4, 3, 2 and
	 * then 9 down to 2 repeatedly, and the products are summed. For a permutation starting "1230",
	 * the sum starts 1*4 + 2*3 + 3*2 + 0*9 = 16. Because fator is reset to 9 whenever it reaches
	 * 1, the loop stops only at the end of the string or at the first non-digit. In that case the
	 * partial sum is kept.
	 */
	private boolean isValidControlDigit(BoletoCobrancaDataType boletoCobranca) {
		int fator = 0;
		int soma = 0;
		int digitoInformado = 0;
		int resto = 0;
		int totalCalculo = 0;
		int digitoVerificador = 0;
		int indice = 0;

		if (boletoCobranca != null) {

			String boletoCobrancaToString = boletoCobranca.toString();

			try {
				digitoInformado = Integer.parseInt(boletoCobranca.getInput7());
			} catch (NumberFormatException excetion) {
				digitoInformado = -1;
			}

			// The sum is built only when the text form is exactly 47 characters. Otherwise soma
			// stays 0, so the expected digit becomes 1.
			if (boletoCobrancaToString.length() == TAMANHO_TOTAL_BOLETO) {
				String faturaPermutation = getDataTypePermutation(boletoCobrancaToString);

				fator = FATOR_4;
				indice = 0;

				while (fator > 1 && faturaPermutation.length() > indice) {

					String naoProcessados = faturaPermutation.substring(
							indice, indice + 1);

					try {
						totalCalculo = Integer.parseInt(naoProcessados) * fator;
						soma += totalCalculo;
					} catch (NumberFormatException ex) {
						break;
					}

					indice++;
					fator--;

					// weights cycle 9..2, so after 2 comes 9 again
					if (fator == 1) {
						fator = FATOR_9;
					}
				}
			}
		}
		// Example: soma 100 gives 100 % 11 = 1, so the expected digit is 1. input7 is compared as
		// a parsed int. An unparsable input7 becomes -1 and never matches.
		resto = (soma % CONTROLE_DIGITO);
		// Remainders 0 and 1 give 11 and 10, and both become 1 below. So the expected digit is
		// always between 1 and 9.
		digitoVerificador = CONTROLE_DIGITO - resto;
		if (digitoVerificador > 9) {
			digitoVerificador = 1;
		}

		if (digitoInformado == digitoVerificador) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Takes characters 0-3, then 33-46, then 4-8, 10-19 and 21-30. Indexes 9, 20, 31 and 32 are
	 * skipped, so the result has 43 characters. The input must be at least 47 characters long or
	 * substring throws. The only caller guarantees exactly 47.
	 */
	protected String getDataTypePermutation(String boletoCobrancaAsString) {
		String permutation = new StringBuilder().append(
				boletoCobrancaAsString.substring(0, 4)).append(
				boletoCobrancaAsString.substring(33, 47)).append(
				boletoCobrancaAsString.substring(4, 9)).append(
				boletoCobrancaAsString.substring(10, 20)).append(
				boletoCobrancaAsString.substring(21, 31)).toString();

		return permutation;
	}

	/**
	 * "#" is treated as an empty part. The length check runs in every non-null case, even after a
	 * parse or empty error, so one part can add two messages.
	 */
	public void verifyNumber(String value, FacesContext context,
			UIComponent component, int tamanhoEsperado) {

		if (value != null) {

			if (!value.equals("#")) {
				try {
					// The Long is built only to test that the trimmed text parses, and it is
					// discarded. The length check below uses the untrimmed text. A 14-digit part
					// fits well within Long's range.
					new Long(value.trim());
				} catch (NumberFormatException e) {
					addErrorMessage(new String[] {},
							"UIBoletoCobranca_not_number", context,
							component, true, "app");
				}
			} else {
				addErrorMessage(new String[] {},
						"UIBoletoCobranca_empty_value", context,
						component, true, "app");
			}

			if (value.length() != tamanhoEsperado) {
				addErrorMessage(new String[] {},
						"UIBoletoCobranca_invalid_length",
						context, component, true, "app");
			}
		} else {
			addErrorMessage(new String[] {},
					"UIBoletoCobranca_empty_value", context,
					component, true, "app");
		}
	}
}
