package br.com.elnoza.web.custodia.service.business.fundos.bean;

import org.apache.commons.lang.WordUtils;

public enum TipoPrazoCarteiraFundo {
	
	CURTO("C"),
	LONGO("L");
	
	TipoPrazoCarteiraFundo(String pCodigo) {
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
	 * Recupera um <code>TipoPrazoCarteiraFundo</code> baseado em seu codigo.
	 *
	 * @param valor the valor
	 * @return the tipo de prazo da carteira do fundo
	 */
	public static TipoPrazoCarteiraFundo getTipoAliquotaIR(String valor) {
		// Looks up by code despite the method name; an unmatched or null code gives null.
		TipoPrazoCarteiraFundo retorno = null;
		for (TipoPrazoCarteiraFundo tipoPrazoCarteiraFundo : values()) {
			if (tipoPrazoCarteiraFundo.getCodigo().equals(valor)) {
				retorno = tipoPrazoCarteiraFundo;
				break;
			}
		}
		return retorno;
	}
	
	/**
	 * Turns the constant name into title case, for example LONGO becomes "Longo" and CURTO becomes
	 * "Curto".
	 */
	public String getNomeCapitalizado() {
		return WordUtils.capitalizeFully(name());
	}

}
