package br.com.elnoza.web.custodia.service.business.fundos.bean;

/**
 * Each constant carries a one-letter code, and getTipoCalculoPrazoIR maps that code back to the
 * constant.
 */
public enum TipoCalculoPrazoIR {

	/**
	 * Data aplicação.
	 */
	DATA_APLICACAO("A"),
	
	/**
	 * Data de conversão das cotas.
	 */
	DATA_CONVERSAO_COTAS("C");
	
	/**
	 * Construtor.
	 *
	 * @param pCodigo the codigo
	 */
	TipoCalculoPrazoIR(String pCodigo) {
		codigo = pCodigo;
	}
	
	/** Armazena o codigo */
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
	 * Recupera um <code>TipoCalculoPrazoIR</code> baseado em seu codigo.
	 *
	 * @param valor the valor
	 * @return the tipo calculo prazo ir
	 */
	public static TipoCalculoPrazoIR getTipoCalculoPrazoIR(String valor) {
		// Returns null when no constant has this code, including for a null argument; the match is
		// exact and case-sensitive, so "a" does not give DATA_APLICACAO.
		TipoCalculoPrazoIR retorno = null;
		for (TipoCalculoPrazoIR tipoCalculoPrazoIR : values()) {
			if (tipoCalculoPrazoIR.getCodigo().equals(valor)) {
				retorno = tipoCalculoPrazoIR;
				break;
			}
		}
		return retorno;
	}
}
