package br.com.elnoza.web.custodia.service.business.fundos.bean;

/**
 * <p>FormaArredondamento do formas de Arredondamento existente:</p>
 * <p>A = Arredonda</p>
 * <p>T = Trunca</p>
 *
 */
public enum FormaArredondamento {

	ARREDONDA("A"),

	TRUNCA("T");

	private String codigo;

	private FormaArredondamento(String pCodigo) {

		this.codigo = pCodigo;

	}

	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * Obtém o enum referente à forma de Arredondamento
	 * @param valor Código da Forma de Arredondamento
	 * @return o enum referente à Forma de Arredondamento
	 */
	public static FormaArredondamento getFormaArredondamento(String valor) {

		// Returns null when no code matches, including for a null or lowercase value, so callers
		// must check the result.
		FormaArredondamento retorno = null;

		for (FormaArredondamento formaArredondamento : FormaArredondamento.values()) {

			// Comparison is case-sensitive: "a" does not match ARREDONDA.
			if (formaArredondamento.getCodigo().equals(valor)) {

				retorno = formaArredondamento;

				break;
			}
		}
		return retorno;
	}
}
