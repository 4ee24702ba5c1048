package br.com.elnoza.web.custodia.service.business.cadastro.to;

import java.io.Serializable;

/**
 * Filter holding only a note number, nested inside FundoRelatorioPesquisa.
 */
public class PosicaoNotaRelatorioPesquisa implements Serializable {
	private static final long serialVersionUID = -2573247950637469812L;
	/**
	 * A Long, so null means no note number was given; that is distinct from 0.
	 */
	private Long numeroNota;

	
	/**
	 * @return the numeroNota
	 */
	public Long getNumeroNota() {
		return numeroNota;
	}

	/**
	 * @param numeroNota the numeroNota to set
	 */
	public void setNumeroNota(Long pNumeroNota) {
		this.numeroNota = pNumeroNota;
	}



	
}
