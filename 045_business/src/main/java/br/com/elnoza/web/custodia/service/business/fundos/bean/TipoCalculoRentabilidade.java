package br.com.elnoza.web.custodia.service.business.fundos.bean;

/**
 * Distinguishes the first from the last day of the month, stored as codes "P" and "U".
 */
public enum TipoCalculoRentabilidade {
	
	/**
	 * Primeiro dia do mes.
	 */
	PRIMEIRO_DIA_MES("P"),
	
	/**
	 * Ultimo dia do mes.
	 */
	ULTIMO_DIA_MES("U");
	
	/**
	 * Construtor.
	 *
	 * @param pCodigo the codigo
	 */
	TipoCalculoRentabilidade(String pCodigo) {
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
	 * Recupera um <code>TipoCalculoRentabilidade</code> baseado em seu codigo.
	 *
	 * @param valor the valor
	 * @return the tipo calculo rentabilidade
	 */
	public static TipoCalculoRentabilidade getTipoCalculoRentabilidade(String valor) {
		// Returns null for an unknown or null code; comparison is case-sensitive, so only "P" and
		// "U" match.
		TipoCalculoRentabilidade retorno = null;
		for (TipoCalculoRentabilidade tipoCalculoRentabilidade : values()) {
			if (tipoCalculoRentabilidade.getCodigo().equals(valor)) {
				retorno = tipoCalculoRentabilidade;
				break;
			}
		}
		return retorno;
	}
}
