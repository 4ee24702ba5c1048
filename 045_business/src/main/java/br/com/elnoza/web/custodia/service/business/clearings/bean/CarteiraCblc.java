/*
 * Carries a CBLC portfolio's numeric code, its description and the user who last changed it, and
 * renders the code with the last digit split off by a hyphen for display.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;

public class CarteiraCblc implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a long, so only digits are stored; the hyphen exists only in the formatted text.
	 */
	private long codigoCarteira;

	private String descricaoCarteira;

	private long usuarioAlteracao;

 	public long getCodigoCarteira() {
 		return codigoCarteira;
 	}

 	/**
 	 * Inserts a hyphen before the final digit, so 12345 becomes "1234-5". A single-digit code such
 	 * as 7 is returned unchanged.
 	 */
 	public String getCodigoCarteiraFormatado() {
 		String codigoCarteiraTexto = Long.toString(codigoCarteira);
 		if (codigoCarteiraTexto != null && codigoCarteiraTexto.length() > 1) {
 		    return codigoCarteiraTexto.substring(0, codigoCarteiraTexto.length() - 1) + '-' + codigoCarteiraTexto.substring(codigoCarteiraTexto.length() - 1, codigoCarteiraTexto.length());
 		} else {
 			return codigoCarteiraTexto;
 		}
 	}

 	public void setCodigoCarteira(long pCodigoCarteira) {
 		this.codigoCarteira = pCodigoCarteira;
 	}

 	public String getDescricaoCarteira() {
 		return descricaoCarteira;
 	}

 	public void setDescricaoCarteira(String pDescricaoCarteira) {
 		this.descricaoCarteira = pDescricaoCarteira;
 	}

 	public long getUsuarioAlteracao() {
 		return usuarioAlteracao;
 	}

 	public void setUsuarioAlteracao(long pUsuarioAlteracao) {
 		this.usuarioAlteracao = pUsuarioAlteracao;
 	}
}
