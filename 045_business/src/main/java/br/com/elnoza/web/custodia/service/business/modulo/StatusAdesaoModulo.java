package br.com.elnoza.web.custodia.service.business.modulo;

/**
 * Module membership status, stored as codes "A" and "D".
 */
public enum StatusAdesaoModulo {

	
	// Aderido ao modulo 
	ADERIDO("A"),
	// Desligado do modulo 
	DESLIGADO("D");
	
	/**
	 * Construtor.
	 *
	 * @param valor the valor
	 */
	StatusAdesaoModulo(String valor) {
		this.chave = valor;
	}

	/** Atributo chave. */
	private String chave;
	
	/**
	 * Gets the chave.
	 *
	 * @return the chave
	 */
	public String getChave() {
		return chave;
	}

	
	/**
	 * Recupera um <code>StatusAdesaoModulo</code> baseado em seu valor.
	 *
	 * @param valor the valor
	 * @return the status adesao modulo
	 */
	public static StatusAdesaoModulo getStatusAdesaoModulo(String valor){
		// Returns null for an unknown or null key; only exact, case-sensitive "A" and "D" match.
		StatusAdesaoModulo retorno = null;
		for (StatusAdesaoModulo statusAdesaoModulo : values()) {
			if(statusAdesaoModulo.getChave().equals(valor)){
				retorno = statusAdesaoModulo;
				break;
			}
		}
		return retorno;
	}

}
