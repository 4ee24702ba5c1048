package br.com.elnoza.web.custodia.service.business.cadastro.to;

import java.io.Serializable;

import javax.faces.model.SelectItem;

/**
 * Row and filter object for the company report search screen. It keeps the code both as text
 * (codigo) and as a number (codigoNumericoEmpresa).
 */
public class EmpresaRelatorioPesquisa implements Serializable {
	/**
	 * Unlike the sibling report classes, this one has its own serialVersionUID value.
	 */
	private static final long serialVersionUID = 6585368692991038961L;
	
	private boolean flagSelecionado;
	private String  codigo;
	private String  cnpj;
	private String  nome;

	private boolean flagTodos;
	
	/**
	 * This field is named grupoCotista, as in the distributor class. Page bindings must use that
	 * name.
	 */
	private int grupoCotista;
	
	private boolean exibirConteudo = true;
	
	/**
	 * Options for the group selection component, kept by reference.
	 */
	private SelectItem[] selectItemGrupoEmpresa;
	
	/**
	 * An Integer rather than an int, so null can mean "not provided". That is distinct from 0.
	 */
	private Integer codigoNumericoEmpresa;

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
	 * @return the exibirConteudo
	 */
	public boolean isExibirConteudo() {
		return exibirConteudo;
	}

	/**
	 * @param exibirConteudo the exibirConteudo to set
	 */
	public void setExibirConteudo(boolean pExibirConteudo) {
		this.exibirConteudo = pExibirConteudo;
	}
	
	/**
	 * @return the selectItemGrupoEmpresa
	 */
	public SelectItem[] getSelectItemGrupoEmpresa() {
		return selectItemGrupoEmpresa;
	}

	/**
	 * @param selectItemGrupoEmpresa the selectItemGrupoEmpresa to set
	 */
	public void setSelectItemGrupoEmpresa(SelectItem[] selectItemGrupoEmpresa) {
		this.selectItemGrupoEmpresa = selectItemGrupoEmpresa;
	}

	/**
	 * @return the codigoNumericoEmpresa
	 */
	public Integer getCodigoNumericoEmpresa() {
		return codigoNumericoEmpresa;
	}

	/**
	 * @param codigoNumericoEmpresa the codigoNumericoEmpresa to set
	 */
	public void setCodigoNumericoEmpresa(Integer codigoNumericoEmpresa) {
		this.codigoNumericoEmpresa = codigoNumericoEmpresa;
	}
	
	
	

	
}
