package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import java.io.Serializable;

/**
 * Padrao do movimento; o codigo "A" marca o movimento agendado.
 */
public class MovimentoPadrao implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 2773194921264759007L;

	/** Codigo */
	private String codigo;

	/** Descricao */
	private String descricao;

	/** Codigo do padrao de movimento agendado. */
	public static final String AGENDADO = "A";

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
		// Stored without trimming or case folding, so "a" or "A " will not equal AGENDADO; the
		// check against it needs equals, as == on strings compares references.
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
