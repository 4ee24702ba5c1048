/*
 * Holds, for one movement date, a list of per-cotista movements and a set of stored totals split
 * into a resgate group and an aplicacao group. Nothing here computes a total. Each BigDecimal
 * starts as null and keeps only what a caller passes to its setter, so the totals and the list
 * stay in agreement only if the code that fills them keeps them in step. The list starts as an
 * empty ArrayList, and its getter hands out that same instance, so callers can fill it in place.
 * MovimentosFundo holds a list of these beans one level up.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MovimentosData implements Serializable{

	/**
	 * Fixed serialization identifier. Java compares it when reading a stream, so streams written
	 * earlier stay readable after compatible field changes only while this value is left
	 * unchanged; altering it makes those streams fail to deserialize.
	 */
	private static final long serialVersionUID = -6461502764959087765L;	
	
	/** Data movimentacao **/
	private Date dataMovimentacao;
	
	/** Lista de Mvimentos de Cotista **/
	private List<MovimentosCotista> listMovimentosCotista = new ArrayList<MovimentosCotista>();
	
	/** Valores totais resgate **/
	private BigDecimal valorTotalLiquidoResgate;
	/**
	 * Penalty fee total for the resgate side. Like every total here it is null until set, so code
	 * that adds these totals together must treat null as absent rather than as zero, or the
	 * addition throws.
	 */
	private BigDecimal valorTotalPenaltyFeeResgate;
	private BigDecimal valorTotalBrutoResgate;
	
	/** Valores totais aplicacao **/
	private BigDecimal valorTotalLiquidoAplicacao;
	private BigDecimal valorTotalPenaltyFeeAplicacao;
	private BigDecimal valorTotalBrutoAplicacao;
	
	/** Valores totais resgate **/
	private BigDecimal valorTotalQuantidadeDeCotasResgate;
	/**
	 * Second resgate block: cota count, cota, IR, IOF and carencia revenue. Each is a plain stored
	 * value with no link to the entries in listMovimentosCotista.
	 */
	private BigDecimal valorTotalCotaResgate;
	private BigDecimal valorTotalIRResgate;
	private BigDecimal valorTotalIOFResgate;
	private BigDecimal valorTotalReceitaSaqueCarenciaResgate;
	
	/** Valores totais aplicacao **/
	private BigDecimal valorTotalQuantidadeDeCotasAplicacao;
	private BigDecimal valorTotalCotaAplicacao;
	private BigDecimal valorTotalIRAplicacao;
	private BigDecimal valorTotalIOFAplicacao;
	private BigDecimal valorTotalReceitaSaqueCarenciaAplicacao;
	
	/** Valores totais aliquota **/
	private BigDecimal valorTotalAliquotaIRResgate;
	/**
	 * Aliquota totals for resgate, kept apart from the monetary IR and IOF totals above. The class
	 * sets no scale or rounding, so each value keeps whatever scale the caller's BigDecimal
	 * carries.
	 */
	private BigDecimal valorTotalAliquotaIOFResgate;
	
	/** Valores totais aliquota apicacao **/
	private BigDecimal valorTotalAliquotaIRAplicacao;
	private BigDecimal valorTotalAliquotaIOFAplicacao;


	/**
	 * @return the dataMovimentacao
	 */
	public Date getDataMovimentacao() {
		// Returns the stored Date reference itself. Date is mutable, so a caller that changes the
		// returned object also changes this bean's date.
		return dataMovimentacao;
	}

	/**
	 * @param pDataMovimentacao the dataMovimentacao to set
	 */
	public void setDataMovimentacao(Date pDataMovimentacao) {
		// Stores the given reference as is. Later changes the caller makes to that Date object
		// show up here, and null is accepted.
		this.dataMovimentacao = pDataMovimentacao;
	}

	/**
	 * @return the listMovimentosCotista
	 */
	public List<MovimentosCotista> getListMovimentosCotista() {
		// Returns the live list, never a copy, so adding to the result adds to this bean. On a new
		// bean this is an empty list, but it becomes null if the setter was given null.
		return listMovimentosCotista;
	}

	/**
	 * @param pListMovimentosCotista the listMovimentosCotista to set
	 */
	public void setListMovimentosCotista(List<MovimentosCotista> pListMovimentosCotista) {
		// Replaces the list reference with the argument as given and drops the previous list.
		// Later changes made through the caller's reference show up here.
		listMovimentosCotista = pListMovimentosCotista;
	}

	/**
	 * @return the valorTotalLiquidoResgate
	 */
	public BigDecimal getValorTotalLiquidoResgate() {
		return valorTotalLiquidoResgate;
	}

	/**
	 * @param pValortalLiquidoResgate the valorTotalLiquidoResgate to set
	 */
	public void setValorTotalLiquidoResgate(BigDecimal pValortalLiquidoResgate) {
		// Stores the value without checks, so null, zero and negative amounts are all kept exactly
		// as passed.
		this.valorTotalLiquidoResgate = pValortalLiquidoResgate;
	}

	/**
	 * @return the valorTotalPenaltyFeeResgate
	 */
	public BigDecimal getValorTotalPenaltyFeeResgate() {
		return valorTotalPenaltyFeeResgate;
	}

	/**
	 * @param pValortalPenaltyFeeResgate the valorTotalPenaltyFeeResgate to set
	 */
	public void setValorTotalPenaltyFeeResgate(BigDecimal pValortalPenaltyFeeResgate) {
		this.valorTotalPenaltyFeeResgate = pValortalPenaltyFeeResgate;
	}

	/**
	 * @return the valorTotalBrutoResgate
	 */
	public BigDecimal getValorTotalBrutoResgate() {
		return valorTotalBrutoResgate;
	}

	/**
	 * @param pValortalBrutoResgate the valorTotalBrutoResgate to set
	 */
	public void setValorTotalBrutoResgate(BigDecimal pValortalBrutoResgate) {
		this.valorTotalBrutoResgate = pValortalBrutoResgate;
	}

	/**
	 * @return the valorTotalLiquidoAplicacao
	 */
	public BigDecimal getValorTotalLiquidoAplicacao() {
		return valorTotalLiquidoAplicacao;
	}

	/**
	 * @param pValortalLiquidoAplicacao the valorTotalLiquidoAplicacao to set
	 */
	public void setValorTotalLiquidoAplicacao(BigDecimal pValortalLiquidoAplicacao) {
		this.valorTotalLiquidoAplicacao = pValortalLiquidoAplicacao;
	}

	/**
	 * @return the valorTotalPenaltyFeeAplicacao
	 */
	public BigDecimal getValorTotalPenaltyFeeAplicacao() {
		return valorTotalPenaltyFeeAplicacao;
	}

	/**
	 * @param pValortalPenaltyFeeAplicacao the valorTotalPenaltyFeeAplicacao to set
	 */
	public void setValorTotalPenaltyFeeAplicacao(BigDecimal pValortalPenaltyFeeAplicacao) {
		this.valorTotalPenaltyFeeAplicacao = pValortalPenaltyFeeAplicacao;
	}

	/**
	 * @return the valorTotalBrutoAplicacao
	 */
	public BigDecimal getValorTotalBrutoAplicacao() {
		return valorTotalBrutoAplicacao;
	}

	/**
	 * @param pValortalBrutoAplicacao the valorTotalBrutoAplicacao to set
	 */
	public void setValorTotalBrutoAplicacao(BigDecimal pValortalBrutoAplicacao) {
		this.valorTotalBrutoAplicacao = pValortalBrutoAplicacao;
	}

	/**
	 * Hands back the stored BigDecimal. BigDecimal is immutable, so sharing the instance cannot
	 * alter this bean's total.
	 */
	public BigDecimal getValorTotalQuantidadeDeCotasResgate() {
		return valorTotalQuantidadeDeCotasResgate;
	}

	public void setValorTotalQuantidadeDeCotasResgate(
			BigDecimal valorTotalQuantidadeDeCotasResgate) {
		this.valorTotalQuantidadeDeCotasResgate = valorTotalQuantidadeDeCotasResgate;
	}

	public BigDecimal getValorTotalCotaResgate() {
		return valorTotalCotaResgate;
	}

	public void setValorTotalCotaResgate(BigDecimal valorTotalCotaResgate) {
		this.valorTotalCotaResgate = valorTotalCotaResgate;
	}

	public BigDecimal getValorTotalIRResgate() {
		return valorTotalIRResgate;
	}

	public void setValorTotalIRResgate(BigDecimal valorTotalIRResgate) {
		this.valorTotalIRResgate = valorTotalIRResgate;
	}

	public BigDecimal getValorTotalIOFResgate() {
		return valorTotalIOFResgate;
	}

	public void setValorTotalIOFResgate(BigDecimal valorTotalIOFResgate) {
		this.valorTotalIOFResgate = valorTotalIOFResgate;
	}

	public BigDecimal getValorTotalReceitaSaqueCarenciaResgate() {
		return valorTotalReceitaSaqueCarenciaResgate;
	}

	public void setValorTotalReceitaSaqueCarenciaResgate(
			BigDecimal valorTotalReceitaSaqueCarenciaResgate) {
		// Here the parameter has the same name as the field, so the this prefix is what makes the
		// assignment reach the field. Without it the parameter would be assigned to itself and the
		// field would stay null.
		this.valorTotalReceitaSaqueCarenciaResgate = valorTotalReceitaSaqueCarenciaResgate;
	}

	public BigDecimal getValorTotalQuantidadeDeCotasAplicacao() {
		return valorTotalQuantidadeDeCotasAplicacao;
	}

	public void setValorTotalQuantidadeDeCotasAplicacao(
			BigDecimal valorTotalQuantidadeDeCotasAplicacao) {
		this.valorTotalQuantidadeDeCotasAplicacao = valorTotalQuantidadeDeCotasAplicacao;
	}

	public BigDecimal getValorTotalCotaAplicacao() {
		return valorTotalCotaAplicacao;
	}

	public void setValorTotalCotaAplicacao(BigDecimal valorTotalCotaAplicacao) {
		this.valorTotalCotaAplicacao = valorTotalCotaAplicacao;
	}

	public BigDecimal getValorTotalIRAplicacao() {
		return valorTotalIRAplicacao;
	}

	public void setValorTotalIRAplicacao(BigDecimal valorTotalIRAplicacao) {
		this.valorTotalIRAplicacao = valorTotalIRAplicacao;
	}

	public BigDecimal getValorTotalIOFAplicacao() {
		return valorTotalIOFAplicacao;
	}

	public void setValorTotalIOFAplicacao(BigDecimal valorTotalIOFAplicacao) {
		this.valorTotalIOFAplicacao = valorTotalIOFAplicacao;
	}

	public BigDecimal getValorTotalReceitaSaqueCarenciaAplicacao() {
		return valorTotalReceitaSaqueCarenciaAplicacao;
	}

	public void setValorTotalReceitaSaqueCarenciaAplicacao(
			BigDecimal valorTotalReceitaSaqueCarenciaAplicacao) {
		this.valorTotalReceitaSaqueCarenciaAplicacao = valorTotalReceitaSaqueCarenciaAplicacao;
	}

	public BigDecimal getValorTotalAliquotaIRResgate() {
		return valorTotalAliquotaIRResgate;
	}

	public void setValorTotalAliquotaIRResgate(BigDecimal valorTotalAliquotaIRResgate) {
		this.valorTotalAliquotaIRResgate = valorTotalAliquotaIRResgate;
	}

	public BigDecimal getValorTotalAliquotaIOFResgate() {
		return valorTotalAliquotaIOFResgate;
	}

	public void setValorTotalAliquotaIOFResgate(BigDecimal valorTotalAliquotaIOFResgate) {
		this.valorTotalAliquotaIOFResgate = valorTotalAliquotaIOFResgate;
	}

	public BigDecimal getValorTotalAliquotaIRAplicacao() {
		return valorTotalAliquotaIRAplicacao;
	}

	public void setValorTotalAliquotaIRAplicacao(
			BigDecimal valorTotalAliquotaIRAplicacao) {
		this.valorTotalAliquotaIRAplicacao = valorTotalAliquotaIRAplicacao;
	}

	public BigDecimal getValorTotalAliquotaIOFAplicacao() {
		return valorTotalAliquotaIOFAplicacao;
	}

	public void setValorTotalAliquotaIOFAplicacao(
			BigDecimal valorTotalAliquotaIOFAplicacao) {
		// Last of the aplicacao aliquota pair. Like every setter here, it only records the value
		// and recomputes no other total.
		this.valorTotalAliquotaIOFAplicacao = valorTotalAliquotaIOFAplicacao;
	}


}
