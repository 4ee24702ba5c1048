package br.com.elnoza.web.aq.view.components.app.UIAgencia;

import br.com.elnoza.web.aq.view.components.base.UIComponentValidator.UIComponentValidator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

/**
 * Nome: UIAgenciaValidator Funcao: Realizar a validacao do campo UIAgencia
 * utilizando o algoritmo Modulo 11.
 */

public class UIAgenciaValidator extends UIComponentValidator {
	
	/**
	 * Campo utilizado para a verificacao do digito verificador Modulo 11. Peso
	 * maximo Peso maximo utilizado para composicao do algoritmo modulo 11.
	 */
	final static int PESO_MAXIMO = 5;
	
	/**
	 * Limite Eh o valor maximo permitido para o resto da divisao sendo que caso
	 * o resto da divisao exceda este limite o digito eh automaticamente
	 * substituido por 0 (zero).
	 */
	final static int LIMITE = 9;
	
	/**
	 * Digito Eh o valor em relacao ao qual eh obtido o resto da divisao.
	 */
	final static int DIGITO = 11;

	/**
	 * Realizar a validacao do componente passado.
	 * 
	 * @return void
	 */
	public void validate(FacesContext context, UIComponent component,
			Object value) throws ValidatorException {

		if (component instanceof UIAgencia) {

			if (value != null) {

				if (value instanceof AgenciaDataType) {

					AgenciaDataType c = (AgenciaDataType) value;

					// A blank agency is an error only when the component is required; any other
					// agency value is checked to be numeric.
					if (c.getAgencia() != null
							&& !c.getAgencia().trim().equals("")) {

						verifyNumber(c.getAgencia(), context, component);

					} else if (((UIAgencia) component).isRequired()) {

						addErrorMessage(new String[] {}, "UIAgencia_empty_value",
								context, component, true, "app");

					}

					if (c.getDc() != null && !c.getDc().trim().equals("")) {

						// "null" is the text the decoder builds when no check digit was submitted,
						// so it counts as absent here and skips the required check.
						if (!c.getDc().equals("null")) {

							String dcValueAux = null;

							verifyNumber(c.getDc(), context, component);

							// Realiza a soma do valor com o modulo 11
							dcValueAux = verifyModule11(c.getAgencia(),
									PESO_MAXIMO, c.getAgencia().length());

							if (!c.getDc().equals(dcValueAux)) {

								addErrorMessage(new String[] {},
										"UIAgencia_incorrect_dc", context,
										component, true, "app");
							}

						}

					} else if (((UIAgencia) component).isRequired()) {

						addErrorMessage(new String[] {}, "UIAgencia_empty_value",
								context, component, true, "app");
					}

				}

			} else if (((UIAgencia) component).isRequired()) {

				addErrorMessage(new String[] {}, "UIAgencia_empty_value",
						context, component, true, "app");
			}
		}
	}

	/**
	 * Algoritmo que verifica a validade do digito verificador utilizando o
	 * modulo 11.
	 * 
	 * @return String Valor do digito verificador obtido pelo algoritmo.
	 */
	public String verifyModule11(String valor, int pesoMaximo, int tamanho) {

		// Weights run 2,3,4,5 and repeat, starting from the rightmost digit.
		int peso = 2;
		int soma = 0;
		int dv = 0;

		for (; tamanho >= 1; tamanho--) {
			int digito = Character.digit(valor.charAt(tamanho - 1), 10);
			if (digito < 0)
				return null;
			soma += peso * digito;
			peso = ((peso >= pesoMaximo) ? 2 : ++peso);
		}

		// Example "1234": 4*2+3*3+2*4+1*5=30, 30%11=8, 11-8=3, so dv "3". Remainders 0 and 1 give
		// 10 and 11, which are above LIMITE and become 0.
		dv = DIGITO - soma % DIGITO;

		if (dv > LIMITE)
			dv = 0;

		return (new String(Integer.toString(dv)));
	}

	/**
	 * Realiza a verficacao se cada campo possui apenas digitos. Se houver
	 * caracteres alfabeticos retorna ao usuario um mensagem informativa.
	 * 
	 * @return void
	 */
	public void verifyNumber(String value, FacesContext context,
			UIComponent component) {

		// "#" is the blank marker set during decode; it is an error only when the component is
		// required. Signs and values beyond the int range are also handled by the Integer parse.
		if (!value.equals("#")) {
			try {
				new Integer(value);

			} catch (NumberFormatException e) {
				addErrorMessage(new String[] {}, "UIAgencia_not_number",
						context, component, true, "app");
			}
		} else if (((UIAgencia) component).isRequired())
			addErrorMessage(new String[] {}, "UIAgencia_empty_value", context,
					component, true, "app");
	}
}
