package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import java.io.Serializable;

/**
 * Clearing de liquidacao do movimento.
 */
public class TipoClearing implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 2186811682423808821L;

	/** Codigo */
	private String codigo;

	/** Descricao */
	private String descricao;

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
		// Stored as given, so null or empty codes pass. The class has no equals or hashCode of its
		// own, so two objects with the same codigo compare by identity.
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

}
