package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

/**
 * CodigoConferencia
 * 
 */
public enum CodigoConferencia {

	/**
	 * Each code is a single letter matched exactly by getCodigoConferencia; keep codes unique or
	 * lookups return the first match.
	 */
	CONFERIDO("S"),
	REJEITADO("R"), 
	NAO_CONFERIDO("N"),
	DESPREZADO("D"),
	TODOS("T");
	
	private String codigo;
	
	private CodigoConferencia(String pCodigo) {		
		this.codigo = pCodigo;
	}
	
	/**
	 * @return codigo
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * @param valor codigo procurado
	 * @return a constante com o codigo informado, ou null se nenhuma corresponder
	 */
	public static CodigoConferencia getCodigoConferencia(String valor) {
		CodigoConferencia retorno = null;
		// Case-sensitive search; a null or unknown valor yields null, so callers must check before
		// use.
		for(CodigoConferencia codigoConferencia : CodigoConferencia.values()) {
			if(codigoConferencia.getCodigo().equals(valor)) {
				retorno = codigoConferencia;
				break;
			}
		}
		return retorno;
	}
}
