package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

/**
 * CriterioResgate
 * 
 */
public enum CriterioResgate {

	/**
	 * Codes are matched exactly and case-sensitively; changing a letter breaks stored or
	 * transmitted values.
	 */
	FIFO("F"),
	MELHOR_ANIVERSARIO("A"),
	MENOR_QTD_COTAS("C"),
	MENOR_IMPOSTO("I"),
	MENOR_IMPOSTO_IOF("J"),
	MENOR_IMPOSTO_CUSTODIANTE("M");
	
	private String codigo;
	
	private CriterioResgate(String pCodigo) {
		this.codigo = pCodigo;
	}

	/**
	 * @return codigo
	 */
	public String getCodigo() {
		return codigo;
	}
	
	/**
	 * @param pCodigo codigo procurado
	 * @return o criterio com o codigo informado, ou null se nenhum corresponder
	 */
	public static CriterioResgate getCriterioResgate(String pCodigo) {
		CriterioResgate retorno = null;
		// Linear scan over six constants; returns null for null or unrecognised codes instead of
		// throwing.
		for(CriterioResgate criterioResgate : CriterioResgate.values()) {
			if(criterioResgate.getCodigo().equals(pCodigo)) {
				retorno = criterioResgate;
				break;
			}
		}				
		return retorno;
	}
}
