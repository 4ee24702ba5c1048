/*
 * Holds one portfolio of the query response as eight independent string fields, each with a plain
 * getter and setter and no checks. unmarshal in CarteiraInvestimentosOut fills every field from
 * the element of the same name and leaves it null when that element is absent.
 */
package br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento.response;

import java.io.Serializable;

/**
 * Castor-bound portfolio of the portfolio query: its codes at SBLF and at each clearing (CBLC,
 * CETIP, SELIC, SELIC BM&amp;F, SELIC Bovespa, external) and its description.
 */
@SuppressWarnings("serial")
public class Carteiras implements Serializable {

	/**
	 * The portfolio's own code; the service layer compares it as text (for example "123").
	 */
	private String _COD_CARTEIRA;

	private String _COD_CARTEIRA_CBLC;

	private String _COD_CARTEIRA_CETIP;

	private String _COD_CARTEIRA_EXT;

	/**
	 * Codes are stored exactly as the element text, with no trimming or format check.
	 */
	private String _COD_CARTEIRA_SELIC;

	/**
	 * Held as text even though the service bean reads it back as a long (1230L in the tests), so
	 * nothing here ensures the text is numeric.
	 */
	private String _COD_CARTEIRA_SELIC_BMF;

	private String _COD_CARTEIRA_SELIC_BOVESPA;

	/**
	 * Free-text description, such as "FUNDO ALFA" in the tests.
	 */
	private String _DES_CARTEIRA;

	public String getCOD_CARTEIRA() {
		return _COD_CARTEIRA;
	}

	public void setCOD_CARTEIRA(String COD_CARTEIRA) {
		_COD_CARTEIRA = COD_CARTEIRA;
	}

	public String getCOD_CARTEIRA_CBLC() {
		return _COD_CARTEIRA_CBLC;
	}

	public void setCOD_CARTEIRA_CBLC(String COD_CARTEIRA_CBLC) {
		_COD_CARTEIRA_CBLC = COD_CARTEIRA_CBLC;
	}

	public String getCOD_CARTEIRA_CETIP() {
		return _COD_CARTEIRA_CETIP;
	}

	public void setCOD_CARTEIRA_CETIP(String COD_CARTEIRA_CETIP) {
		_COD_CARTEIRA_CETIP = COD_CARTEIRA_CETIP;
	}

	public String getCOD_CARTEIRA_EXT() {
		return _COD_CARTEIRA_EXT;
	}

	public void setCOD_CARTEIRA_EXT(String COD_CARTEIRA_EXT) {
		_COD_CARTEIRA_EXT = COD_CARTEIRA_EXT;
	}

	public String getCOD_CARTEIRA_SELIC() {
		return _COD_CARTEIRA_SELIC;
	}

	public void setCOD_CARTEIRA_SELIC(String COD_CARTEIRA_SELIC) {
		_COD_CARTEIRA_SELIC = COD_CARTEIRA_SELIC;
	}

	public String getCOD_CARTEIRA_SELIC_BMF() {
		return _COD_CARTEIRA_SELIC_BMF;
	}

	public void setCOD_CARTEIRA_SELIC_BMF(String COD_CARTEIRA_SELIC_BMF) {
		_COD_CARTEIRA_SELIC_BMF = COD_CARTEIRA_SELIC_BMF;
	}

	public String getCOD_CARTEIRA_SELIC_BOVESPA() {
		return _COD_CARTEIRA_SELIC_BOVESPA;
	}

	public void setCOD_CARTEIRA_SELIC_BOVESPA(String COD_CARTEIRA_SELIC_BOVESPA) {
		_COD_CARTEIRA_SELIC_BOVESPA = COD_CARTEIRA_SELIC_BOVESPA;
	}

	public String getDES_CARTEIRA() {
		return _DES_CARTEIRA;
	}

	public void setDES_CARTEIRA(String DES_CARTEIRA) {
		_DES_CARTEIRA = DES_CARTEIRA;
	}
}
