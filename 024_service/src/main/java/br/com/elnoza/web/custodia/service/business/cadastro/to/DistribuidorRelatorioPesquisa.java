package br.com.elnoza.web.custodia.service.business.cadastro.to;

import java.io.Serializable;

import javax.faces.model.SelectItem;

/**
 * Row and filter object for the distributor report search screen. It holds its own group option
 * list for the selection component.
 */
public class DistribuidorRelatorioPesquisa implements Serializable {
	private static final long serialVersionUID = -2573247950637469812L;
	
	private boolean flagSelecionado;
	private String  codigo;
	private String  cnpj;
	private String  nome;

	private boolean flagTodos;
	
	/**
	 * This field is named grupoCotista here even though the class is for distributors. Its
	 * accessors use that name, so any page bindings must refer to it the same way.
	 */
	private int grupoCotista;
	
	/**
	 * Starts at true, so content is shown unless a caller turns it off.
	 */
	private boolean exibirConteudo = true;
	
	/**
	 * Options for the group selection component. The array is stored and returned by reference, so
	 * changes made through either side are seen by the other.
	 */
	private SelectItem[] selectItemGrupoDistribuidor;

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
	 * @return the selectItemGrupoDistribuidor
	 */
	public SelectItem[] getSelectItemGrupoDistribuidor() {
		return selectItemGrupoDistribuidor;
	}
	
	/**
	 * The array is stored as given, without copying.
	 */
	public void setSelectItemGrupoDistribuidor( SelectItem[] pSelectItemGrupoDistribuidor) {
		this.selectItemGrupoDistribuidor = pSelectItemGrupoDistribuidor;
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

	public boolean isExibirConteudo() {
		return exibirConteudo;
	}

	public void setExibirConteudo(boolean pExibirConteudo) {
		this.exibirConteudo = pExibirConteudo;
	}

	
}
