package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import java.io.Serializable;

/**
 * Tipo de movimento (aplicacao "A", resgates RT, RC, RL, RB, NB, NC, NL, NT, ...).
 */
public class TipoMovimento implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 2379119954779936218L;

	/** Codigo */
	private String codigo;

	/** Descricao */
	private String descricao;

	/** Subtipo do movimento */
	private String subTipoMovimento;

	/**
	 * Retorna o atributo codigo.
	 *
	 * @return codigo
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * Configura o atributo codigo.
	 *
	 * @param pCodigo codigo
	 */
	public void setCodigo(String pCodigo) {
		// Any string is accepted, and the codes listed in the class comment are not checked here.
		// With no equals override, two instances with equal codigo are still different objects.
		this.codigo = pCodigo;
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

	/**
	 * Retorna o atributo subTipoMovimento.
	 *
	 * @return subTipoMovimento
	 */
	public String getSubTipoMovimento() {
		return subTipoMovimento;
	}

	/**
	 * Configura o atributo subTipoMovimento.
	 *
	 * @param pSubTipoMovimento subTipoMovimento
	 */
	public void setSubTipoMovimento(String pSubTipoMovimento) {
		// Set independently of codigo; no check that the subtype fits the type.
		this.subTipoMovimento = pSubTipoMovimento;
	}

}
