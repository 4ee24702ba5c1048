package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import java.io.Serializable;

/**
 * Forma de liquidacao (CC, TE, ...).
 */
public class FormaLiquidacao implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 3300698087569597503L;

	/** Codigo no sistema de fundos */
	private String codigoExterno;

	/** Descricao */
	private String descricao;

	/**
	 * Retorna o atributo codigoExterno.
	 *
	 * @return codigoExterno
	 */
	public String getCodigoExterno() {
		// The external code identifies the form of settlement. There is no equals, so compare
		// codes rather than objects.
		return codigoExterno;
	}

	/**
	 * Configura o atributo codigoExterno.
	 *
	 * @param pCodigoExterno codigoExterno
	 */
	public void setCodigoExterno(String pCodigoExterno) {
		this.codigoExterno = pCodigoExterno;
	}

	/**
	 * Retorna o atributo descricao.
	 *
	 * @return descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Configura o atributo descricao.
	 *
	 * @param pDescricao descricao
	 */
	public void setDescricao(String pDescricao) {
		this.descricao = pDescricao;
	}

}
