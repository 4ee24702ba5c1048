package br.com.elnoza.web.custodia.service.business.fundos.bean;

/**
 * Linear or exponential calculation, stored as codes "L" and "E".
 */
public enum TipoCalculoTaxaPre {
	
	LINEAR("L"),
	EXPONENCIAL("E");
	
	/**
	 * Construtor.
	 *
	 * @param pCodigo the codigo
	 */
	TipoCalculoTaxaPre(String pCodigo) {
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
	 * Recupera um <code>TipoCalculoTaxaPre</code> baseado em seu codigo.
	 *
	 * @param valor the valor
	 * @return the tipo calculo taxa pre
	 */
	public static TipoCalculoTaxaPre getTipoCalculoTaxaPre(String valor) {
		// An unmatched code, a null one or one in a different case yields null rather than an
		// exception, so callers must check the result.
		TipoCalculoTaxaPre retorno = null;
		for (TipoCalculoTaxaPre tipoCalculoTaxaPre : values()) {
			if (tipoCalculoTaxaPre.getCodigo().equals(valor)) {
				retorno = tipoCalculoTaxaPre;
				break;
			}
		}
		return retorno;
	}

}
