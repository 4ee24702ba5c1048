package br.com.elnoza.web.custodia.service.business.cadastro.to;

import java.io.Serializable;

/**
 * Row and filter object for the shareholder report search screen. It has the same shape as the
 * administrator variant, with a group code and an id of its own.
 */
public class CotistaRelatorioPesquisa implements Serializable {
	private static final long serialVersionUID = -2573247950637469812L;
	
	private boolean flagSelecionado;
	private String  codigo;
	private String  cnpj;
	private String  nome;

	private boolean flagTodos;
	
	/**
	 * Starts at true, so content is shown unless a caller turns it off.
	 */
	private boolean exibirConteudo = true;
	
	/**
	 * A primitive int, so it reads 0 until it is set.
	 */
	private int grupoCotista;
	
	private String idCotistaFaq;

	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * @param codigo the codigo to set
	 */
	public void setCodigo(String pCodigo) {
		this.codigo = pCodigo;
	}

	/**
	 * @return the cnpj
	 */
	public String getCnpj() {
		return cnpj;
	}

	/**
	 * @param cnpj the cnpj to set
	 */
	public void setCnpj(String pCnpj) {
		this.cnpj = pCnpj;
	}

	/**
	 * @return the nome
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * @param nome the nome to set
	 */
	public void setNome(String pNome) {
		this.nome = pNome;
	}

	/**
	 * @return the flagTodos
	 */
	public boolean isFlagTodos() {
		return flagTodos;
	}

	/**
	 * @param flagTodos the flagTodos to set
	 */
	public void setFlagTodos(boolean pFlagTodos) {
		this.flagTodos = pFlagTodos;
	}

	/**
	 * @return the grupoCotista
	 */
	public int getGrupoCotista() {
		return grupoCotista;
	}

	/**
	 * @param grupoCotista the grupoCotista to set
	 */
	public void setGrupoCotista(int pGrupoCotista) {
		this.grupoCotista = pGrupoCotista;
	}

	/**
	 * @return the flagSelecionado
	 */
	public boolean isFlagSelecionado() {
		return flagSelecionado;
	}

	/**
	 * @param flagSelecionado the flagSelecionado to set
	 */
	public void setFlagSelecionado(boolean pFlagSelecionado) {
		this.flagSelecionado = pFlagSelecionado;
	}

	/**
	 * @return the idCotistaFaq
	 */
	public String getIdCotistaFaq() {
		return idCotistaFaq;
	}

	/**
	 * @param idCotistaFaq the idCotistaFaq to set
	 */
	public void setIdCotistaFaq(String pIdCotistaFaq) {
		this.idCotistaFaq = pIdCotistaFaq;
	}

	/**
	 * Defaults to true; see the field initializer.
	 */
	public boolean isExibirConteudo() {
		return exibirConteudo;
	}

	public void setExibirConteudo(boolean pExibirConteudo) {
		this.exibirConteudo = pExibirConteudo;
	}
	
}
