package br.com.elnoza.web.custodia.service.business.cadastro.to;

import java.io.Serializable;

import javax.faces.model.SelectItem;

/**
 * Row and filter object for the fund report search screen. It also carries the nested
 * note-position filter and movement filter.
 */
public class FundoRelatorioPesquisa implements Serializable {
	private static final long serialVersionUID = -2573247950637469812L;
	
	private boolean flagSelecionado;
	private String  codigo;
	/**
	 * An Integer, so null means no fund id was given.
	 */
	private Integer  idFundo;
	private String  cnpj;
	private String  nome;
	

	private boolean flagTodos;
	
	private boolean exibirConteudo = true;
	
	/**
	 * A String here, while the other report classes hold their group as an int.
	 */
	private String grupoFundo;
	
	private SelectItem[] selectItemGrupoFundos;

	/**
	 * Created eagerly, so getPosicaoNota() is non-null unless setPosicaoNota(null) is called. Page
	 * bindings can then reach nested fields without a null check.
	 */
	private PosicaoNotaRelatorioPesquisa posicaoNota = new PosicaoNotaRelatorioPesquisa();
	
	/**
	 * Created eagerly for the same reason as posicaoNota, so nested movement fields are reachable
	 * straight away.
	 */
	private MovimentoRelatorioPesquisa movimento =  new MovimentoRelatorioPesquisa();
	
	/**
	 * This class and MovimentoRelatorioPesquisa each hold a separate idTipoPeriodo. Setting one
	 * does not change the other.
	 */
	private String idTipoPeriodo;
	
	private String idPosicaoOnline;
	
	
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
	 * @return the selectItemGrupoFundos
	 */
	public SelectItem[] getSelectItemGrupoFundos() {
		return selectItemGrupoFundos;
	}

	/**
	 * @param selectItemGrupoFundos the selectItemGrupoFundos to set
	 */
	public void setSelectItemGrupoFundos(SelectItem[] pSelectItemGrupoFundos) {
		this.selectItemGrupoFundos = pSelectItemGrupoFundos;
	}
	
	
	/**
	 * @return the grupoFundo
	 */
	public String getGrupoFundo() {
		return grupoFundo;
	}

	/**
	 * @param grupoFundo the grupoFundo to set
	 */
	public void setGrupoFundo(String pGrupoFundo) {
		this.grupoFundo = pGrupoFundo;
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
	 * Returns the instance itself, not a copy, so changes made by callers apply to this object.
	 */
	public PosicaoNotaRelatorioPesquisa getPosicaoNota() {
		return posicaoNota;
	}

	/**
	 * Replaces the eagerly created instance. Passing null makes later nested access fail.
	 */
	public void setPosicaoNota(PosicaoNotaRelatorioPesquisa pPosicaoNota) {
		this.posicaoNota = pPosicaoNota;
	}

	/**
	 * @return the idTipoPeriodo
	 */
	public String getIdTipoPeriodo() {
		return idTipoPeriodo;
	}

	/**
	 * @param idTipoPeriodo the idTipoPeriodo to set
	 */
	public void setIdTipoPeriodo(String pIdTipoPeriodo) {
		this.idTipoPeriodo = pIdTipoPeriodo;
	}

	public String getIdPosicaoOnline() {
		return idPosicaoOnline;
	}

	public void setIdPosicaoOnline(String pIdPosicaoOnline) {
		this.idPosicaoOnline = pIdPosicaoOnline;
	}

	public MovimentoRelatorioPesquisa getMovimento() {
		return movimento;
	}

	/**
	 * Replaces the eagerly created instance. Passing null makes later nested access fail.
	 */
	public void setMovimento(MovimentoRelatorioPesquisa pMovimento) {
		this.movimento = pMovimento;
	}

	public boolean isExibirConteudo() {
		return exibirConteudo;
	}

	public void setExibirConteudo(boolean pExibirConteudo) {
		this.exibirConteudo = pExibirConteudo;
	}

	public Integer getIdFundo() {
		return idFundo;
	}

	public void setIdFundo(Integer pIdFundo) {
		this.idFundo = pIdFundo;
	}

	

	



}
