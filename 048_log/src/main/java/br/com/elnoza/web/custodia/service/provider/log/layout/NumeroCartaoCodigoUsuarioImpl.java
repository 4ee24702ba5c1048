/*
 * Supplies a card-based user code of type "5" whose value hides all but the last four characters
 * behind a fixed mask, yielding "" when no card number was given.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout;

import org.apache.commons.lang.StringUtils;

public class NumeroCartaoCodigoUsuarioImpl implements ICodigoUsuarioLog {

	private static final long serialVersionUID = -7591193960054322030L;
	private String numeroCartao;

	public static final String TIPO_NUMERO_CARTAO = "5";
	private static final String MASK_NUMERO_CARTAO = "XXXX_XXXX_XXXX_";
	private static final int NUMERO_DIGITOS_EXIBIDOS_CARTAO = 4;

	public NumeroCartaoCodigoUsuarioImpl(String pNumeroCartao) {
		this.numeroCartao = pNumeroCartao;
	}

	public String getTipoCodigoUsuario() {
		return TIPO_NUMERO_CARTAO;
	}

	public String getValorCodigoUsuario() {

		StringBuffer valorCodigoUsuario = new StringBuffer();
		String numCartaoExtendido = this.numeroCartao;

		if (this.numeroCartao != null) {

			// Short inputs are left-padded to four characters so the substring below never gets a
			// negative start index; "12" becomes "0012" and "" becomes "0000".
			if (this.numeroCartao.length() < NUMERO_DIGITOS_EXIBIDOS_CARTAO) {

				numCartaoExtendido = StringUtils.leftPad(
						this.numeroCartao, NUMERO_DIGITOS_EXIBIDOS_CARTAO, '0');
			}

			valorCodigoUsuario.append(MASK_NUMERO_CARTAO);

			// Seleciona os ultimos 4 digitos do numero do cartao
			int tamNumCartao = numCartaoExtendido.length();
			// Keeps the last four characters: "1234567890123456" gives "XXXX_XXXX_XXXX_3456" and
			// "12" gives "XXXX_XXXX_XXXX_0012".
			valorCodigoUsuario.append(numCartaoExtendido
					.substring(tamNumCartao - NUMERO_DIGITOS_EXIBIDOS_CARTAO));
		}

		return valorCodigoUsuario.toString();
	}
}
