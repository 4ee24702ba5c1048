package br.com.elnoza.web.custodia.service.business.fundos.bean;

/**
 * Offsetting by gross or net value, stored as codes "B" and "L".
 */
public enum TipoMetodoCompensacao {

	PELO_VALOR_BRUTO("B"),
	PELO_VALOR_LIQUIDO("L");
	
	TipoMetodoCompensacao(String pCodigo) {
		codigo = pCodigo;
	}

	private String codigo;
	
	
	/**
	 * Recupera o codigo.
	 *
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}
	
	/**
	 * Recupera um <code>TipoMetodoCompensacao</code> baseado em seu codigo.
	 *
	 * @param valor the valor
	 * @return the tipo metodo compensacao
	 */
	public static TipoMetodoCompensacao getTipoMetodoCompensacao(String valor) {
		// Returns null for any code other than exactly "B" or "L", including null.
		TipoMetodoCompensacao retorno = null;
		for (TipoMetodoCompensacao tipoMetodoCompensacao : values()) {
			if (tipoMetodoCompensacao.getCodigo().equals(valor)) {
				retorno = tipoMetodoCompensacao;
				break;
			}
		}
		return retorno;
	}

}
