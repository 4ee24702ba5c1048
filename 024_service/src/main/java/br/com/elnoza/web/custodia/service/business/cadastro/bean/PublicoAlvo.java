package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import java.io.Serializable;

/**
 * Serializable bean for one selectable audience option. It shares its serialVersionUID value with
 * several other beans in this package.
 */
public class PublicoAlvo implements Serializable {

	private static final long serialVersionUID = -2573247950637469812L;
	
	/*
	 * Control
	 */
	private boolean flagSelecionado;

	private String codigo;
	
	private String descricao;

	/**
	 * @return the flagSelecionado
	 */
	public boolean isFlagSelecionado() {
		return this.flagSelecionado;
	}

	/**
	 * @param pFlagSelecionado the flagSelecionado to set
	 */
	public void setFlagSelecionado(boolean pFlagSelecionado) {
		this.flagSelecionado = pFlagSelecionado;
	}

	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return this.codigo;
	}

	/**
	 * @param pCodigo the codigo to set
	 */
	public void setCodigo(String pCodigo) {
		this.codigo = pCodigo;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return this.descricao;
	}

	/**
	 * @param pDescricao the descricao to set
	 */
	public void setDescricao(String pDescricao) {
		this.descricao = pDescricao;
	}
	
	@Override
	public String toString() {
		// Each item ends in "|", so several toString results can be joined in a row. For example,
		// codigo "A1" and descricao "Geral" give "A1;Geral|", and null fields appear as "null".
		return this.getCodigo() + ";" + this.getDescricao() + "|";
	}
	
}
