/*
 * Holds the filter criteria for a movement report: the chosen movement type, period, settlement
 * form and break type, the option arrays for JSF select lists, two settlement dates and a value
 * range. FundoRelatorioPesquisa creates one instance as its initial movimento field, so a fund
 * search always starts with an empty movement filter. The class only stores values and checks none
 * of them.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.to;

import java.io.Serializable;
import java.util.Date;

import javax.faces.model.SelectItem;

public class MovimentoRelatorioPesquisa implements Serializable {
	private static final long serialVersionUID = -2573247950637469812L;
	
	/**
	 * Stored as a String, while the other selections below are ints, so callers must compare it as
	 * text.
	 */
	private String tipoMovimento;
	/**
	 * These int ids are 0 until a setter runs, so an unset selection cannot be told apart from a
	 * chosen option whose value is 0.
	 */
	private int idPeriodo;
	private int idFormaLiquidacao;
	private int idTipoQuebra;
	
	/**
	 * Each array holds the options for one selection above; the getters return the stored array
	 * itself, so a caller that edits it changes this bean's list.
	 */
	private SelectItem[] selectItemTipoMovimento;
	private SelectItem[] selectItemPeriodo;
	private SelectItem[] selectItemFormaLiquidacao;
	private SelectItem[] selectItemTipoQuebra;
	
	/**
	 * Mutable Date objects kept by reference; a caller that changes a Date after setting it also
	 * changes the filter.
	 */
	private Date	dataLiquidacaoFisica;
	private Date 	dataLiquidacaoFinanceira;
	
	/**
	 * Both bounds are kept as entered text; nothing here converts them to numbers or checks that
	 * valorDe is not above valorAte.
	 */
	private String			valorDe;
	private String			valorAte;
	
	/**
	 * Separate from the int idPeriodo and from the idTipoPeriodo field of FundoRelatorioPesquisa;
	 * setting one does not update the others.
	 */
	private String idTipoPeriodo;

	/**
	 * @return the tipoMovimento
	 */
	public String getTipoMovimento() {
		return tipoMovimento;
	}

	/**
	 * @param tipoMovimento the tipoMovimento to set
	 */
	public void setTipoMovimento(String pTipoMovimento) {
		this.tipoMovimento = pTipoMovimento;
	}

	/**
	 * @return the selectItemTipoMovimento
	 */
	public SelectItem[] getSelectItemTipoMovimento() {
		return selectItemTipoMovimento;
	}
	

	/**
	 * @param selectItemTipoMovimento the selectItemTipoMovimento to set
	 */
	public void setSelectItemTipoMovimento(
			SelectItem[] pSelectItemTipoMovimento) {
		this.selectItemTipoMovimento = pSelectItemTipoMovimento;
	}

	/**
	 * @return the dataLiquidacaoFisica
	 */
	public Date getDataLiquidacaoFisica() {
		return dataLiquidacaoFisica;
	}

	/**
	 * @param dataLiquidacaoFisica the dataLiquidacaoFisica to set
	 */
	public void setDataLiquidacaoFisica(Date pDataLiquidacaoFisica) {
		this.dataLiquidacaoFisica = pDataLiquidacaoFisica;
	}

	/**
	 * @return the dataLiquidacaoFinanceira
	 */
	public Date getDataLiquidacaoFinanceira() {
		return dataLiquidacaoFinanceira;
	}

	/**
	 * @param dataLiquidacaoFinanceira the dataLiquidacaoFinanceira to set
	 */
	public void setDataLiquidacaoFinanceira(Date pDataLiquidacaoFinanceira) {
		this.dataLiquidacaoFinanceira = pDataLiquidacaoFinanceira;
	}

	/**
	 * @return the valorDe
	 */
	public String getValorDe() {
		return valorDe;
	}

	/**
	 * @param valorDe the valorDe to set
	 */
	public void setValorDe(String pValorDe) {
		this.valorDe = pValorDe;
	}

	/**
	 * @return the valorAte
	 */
	public String getValorAte() {
		return valorAte;
	}

	/**
	 * @param valorAte the valorAte to set
	 */
	public void setValorAte(String pValorAte) {
		this.valorAte = pValorAte;
	}

	/**
	 * @return the selectItemPeriodo
	 */
	public SelectItem[] getSelectItemPeriodo() {
		return selectItemPeriodo;
	}

	/**
	 * @param selectItemPeriodo the selectItemPeriodo to set
	 */
	public void setSelectItemPeriodo(SelectItem[] pSelectItemPeriodo) {
		this.selectItemPeriodo = pSelectItemPeriodo;
	}

	/**
	 * Option list paired with idFormaLiquidacao.
	 */
	public SelectItem[] getSelectItemFormaLiquidacao() {
		return selectItemFormaLiquidacao;
	}

	public void setSelectItemFormaLiquidacao(
			SelectItem[] pSelectItemFormaLiquidacao) {
		this.selectItemFormaLiquidacao = pSelectItemFormaLiquidacao;
	}

	/**
	 * Option list paired with idTipoQuebra.
	 */
	public SelectItem[] getSelectItemTipoQuebra() {
		return selectItemTipoQuebra;
	}

	public void setSelectItemTipoQuebra(SelectItem[] pSelectItemTipoQuebra) {
		this.selectItemTipoQuebra = pSelectItemTipoQuebra;
	}

	public int getIdPeriodo() {
		return idPeriodo;
	}

	public void setIdPeriodo(int pIdPeriodo) {
		this.idPeriodo = pIdPeriodo;
	}

	public int getIdFormaLiquidacao() {
		return idFormaLiquidacao;
	}

	public void setIdFormaLiquidacao(int pIdFormaLiquidacao) {
		this.idFormaLiquidacao = pIdFormaLiquidacao;
	}

	public int getIdTipoQuebra() {
		return idTipoQuebra;
	}

	public void setIdTipoQuebra(int pIdTipoQuebra) {
		this.idTipoQuebra = pIdTipoQuebra;
	}

	/**
	 * Returns null until setIdTipoPeriodo is called, because there is no default value.
	 */
	public String getIdTipoPeriodo() {
		return idTipoPeriodo;
	}

	public void setIdTipoPeriodo(String pIdTipoPeriodo) {
		this.idTipoPeriodo = pIdTipoPeriodo;
	}
	

}
