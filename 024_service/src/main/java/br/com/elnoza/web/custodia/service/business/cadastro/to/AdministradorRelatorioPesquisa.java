package br.com.elnoza.web.custodia.service.business.cadastro.to;

import java.io.Serializable;

/**
 * Row and filter object for the administrator report search screen. flagSelecionado marks one row
 * as chosen, and flagTodos marks the whole set.
 */
public class AdministradorRelatorioPesquisa implements Serializable {
	/**
	 * This value is also used by several sibling report classes. It only has to stay stable within
	 * this class for serialized forms to remain compatible.
	 */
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
	 * A primitive int, so it reads 0 until it is set; 0 cannot be told apart from an explicit zero
	 * group.
	 */
	private int grupoAdministrador;

	private String idAdministradorFaq;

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
	 * @return the grupoAdministrador
	 */
	public int getGrupoAdministrador() {
		return grupoAdministrador;
	}

	/**
	 * @param grupoAdministrador the grupoAdministrador to set
	 */
	public void setGrupoAdministrador(int pGrupoAdministrador) {
		this.grupoAdministrador = pGrupoAdministrador;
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
	 * @return the idAdministradorFaq
	 */
	public String getIdAdministradorFaq() {
		return idAdministradorFaq;
	}

	/**
	 * @param idAdministradorFaq the idAdministradorFaq to set
	 */
	public void setIdAdministradorFaq(String pIdAdministradorFaq) {
		this.idAdministradorFaq = pIdAdministradorFaq;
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
