/*
 * Groups movements for one Fundo: the fund object, a list of MovimentosData beans that each hold
 * their own per-cotista movements, and fund-level totals that mirror the date-level totals under
 * names with an added Data part. This forms a three-level tree, fund to date to cotista, which
 * callers walk through getListMovimentosData and then getListMovimentosCotista on each entry. No
 * method adds, checks or sums anything. Each total starts as null and holds only what its setter
 * was given, so any agreement between these totals and those in the listed MovimentosData beans
 * rests on the code that fills both.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MovimentosFundo implements Serializable {

	/**
	 * Fixed serialization identifier. Keeping it unchanged lets streams written before a
	 * compatible field change still be read; a new value makes those streams fail to deserialize.
	 */
	private static final long	serialVersionUID					= -426827209029098586L;

	/** Objeto Fundo **/
	private Fundo				fundo;

	/** Lista de MovimentosData **/
	private List<MovimentosData>		listMovimentosData					= new ArrayList<MovimentosData>();

	/** Valores totais data resgate **/
	private BigDecimal			valorTotalDataLiquidoResgate;

	/**
	 * Penalty fee total for the resgate side at fund level. It is null until a caller sets it, and
	 * it is not derived from the penalty fee totals in listMovimentosData.
	 */
	private BigDecimal			valorTotalDataPenaltyFeeResgate;

	private BigDecimal			valorTotalDataBrutoResgate;

	/** Valores totais data aplicacao **/
	private BigDecimal			valorTotalDataLiquidoAplicacao;

	private BigDecimal			valorTotalDataPenaltyFeeAplicacao;

	private BigDecimal			valorTotalDataBrutoAplicacao;

	/** Valores totais data resgate **/
	private BigDecimal 			valorTotalDataQuantidadeDeCotasResgate;

	/**
	 * Fund-level cota total for resgate. The class applies no scale or rounding, so the value
	 * keeps the scale of whatever BigDecimal was passed in.
	 */
	private BigDecimal 			valorTotalDataCotaResgate;

	private BigDecimal 			valorTotalDataIRResgate;

	private BigDecimal 			valorTotalDataIOFResgate;

	private BigDecimal 			valorTotalDataReceitaSaqueCarenciaResgate;

	/** Valores totais data aplicacao **/
	private BigDecimal 			valorTotalDataQuantidadeDeCotasAplicacao;

	private BigDecimal 			valorTotalDataCotaAplicacao;

	private BigDecimal 			valorTotalDataIRAplicacao;

	private BigDecimal 			valorTotalDataIOFAplicacao;

	private BigDecimal 			valorTotalDataReceitaSaqueCarenciaAplicacao;

	/** Valores totais data aliquota **/
	private BigDecimal 			valorTotalDataAliquotaIRResgate;

	/**
	 * IOF aliquota total for resgate, stored next to the IR aliquota and separate from the
	 * monetary IOF total above. Nothing here checks that it falls in any range.
	 */
	private BigDecimal 			valorTotalDataAliquotaIOFResgate;

	/** Valores totais data aliquota apicacao **/
	private BigDecimal 			valorTotalDataAliquotaIRAplicacao;

	private BigDecimal 			valorTotalDataAliquotaIOFAplicacao;

	/**
	 * @return the fundo
	 */
	public Fundo getFundo() {
		// Returns the stored Fundo reference itself, so changes made through the result affect the
		// fund this bean points to. It is null until setFundo is called.
		return fundo;
	}

	/**
	 * @param rFundo
	 *            the fundo to set
	 */
	public void setFundo(Fundo rFundo) {
		// Stores the given Fundo reference as is and accepts null. Later changes the caller makes
		// to that object show up here.
		this.fundo = rFundo;
	}

	/**
	 * @return the valorTotalDataLiquidoResgate
	 */
	public BigDecimal getValorTotalDataLiquidoResgate() {
		return valorTotalDataLiquidoResgate;
	}

	/**
	 * @param pValorTotalDataLiquidoResgate
	 *            the valorTotalDataLiquidoResgate to set
	 */
	public void setValorTotalDataLiquidoResgate(BigDecimal pValorTotalDataLiquidoResgate) {
		// Assigns without the this prefix, which works here only because the parameter name
		// differs from the field. Renaming the parameter to match the field would make the line
		// assign the parameter to itself.
		valorTotalDataLiquidoResgate = pValorTotalDataLiquidoResgate;
	}

	/**
	 * @return the valorTotalDataPenaltyFeeResgate
	 */
	public BigDecimal getValorTotalDataPenaltyFeeResgate() {
		return valorTotalDataPenaltyFeeResgate;
	}

	/**
	 * @param pValorTotalDataPenaltyFeeResgate
	 *            the valorTotalDataPenaltyFeeResgate to set
	 */
	public void setValorTotalDataPenaltyFeeResgate(BigDecimal pValorTotalDataPenaltyFeeResgate) {
		valorTotalDataPenaltyFeeResgate = pValorTotalDataPenaltyFeeResgate;
	}

	/**
	 * @return the valorTotalDataBrutoResgate
	 */
	public BigDecimal getValorTotalDataBrutoResgate() {
		return valorTotalDataBrutoResgate;
	}

	/**
	 * @param pValorTotalDataBrutoResgate
	 *            the valorTotalDataBrutoResgate to set
	 */
	public void setValorTotalDataBrutoResgate(BigDecimal pValorTotalDataBrutoResgate) {
		valorTotalDataBrutoResgate = pValorTotalDataBrutoResgate;
	}

	/**
	 * @return the valorTotalDataLiquidoAplicacao
	 */
	public BigDecimal getValorTotalDataLiquidoAplicacao() {
		return valorTotalDataLiquidoAplicacao;
	}

	/**
	 * @param pValorTotalDataLiquidoAplicacao
	 *            the valorTotalDataLiquidoAplicacao to set
	 */
	public void setValorTotalDataLiquidoAplicacao(BigDecimal pValorTotalDataLiquidoAplicacao) {
		valorTotalDataLiquidoAplicacao = pValorTotalDataLiquidoAplicacao;
	}

	/**
	 * @return the valorTotalDataPenaltyFeeAplicacao
	 */
	public BigDecimal getValorTotalDataPenaltyFeeAplicacao() {
		return valorTotalDataPenaltyFeeAplicacao;
	}

	/**
	 * @param pValorTotalDataPenaltyFeeAplicacao
	 *            the valorTotalDataPenaltyFeeAplicacao to set
	 */
	public void setValorTotalDataPenaltyFeeAplicacao(BigDecimal pValorTotalDataPenaltyFeeAplicacao) {
		valorTotalDataPenaltyFeeAplicacao = pValorTotalDataPenaltyFeeAplicacao;
	}

	/**
	 * @return the valorTotalDataBrutoAplicacao
	 */
	public BigDecimal getValorTotalDataBrutoAplicacao() {
		return valorTotalDataBrutoAplicacao;
	}

	/**
	 * @param pValorTotalDataBrutoAplicacao
	 *            the valorTotalDataBrutoAplicacao to set
	 */
	public void setValorTotalDataBrutoAplicacao(BigDecimal pValorTotalDataBrutoAplicacao) {
		valorTotalDataBrutoAplicacao = pValorTotalDataBrutoAplicacao;
	}

	/**
	 * @return the listMovimentosData
	 */
	public List<MovimentosData> getListMovimentosData() {
		// Returns the live list, never a copy, so adding a MovimentosData to the result adds it to
		// this fund. It is empty on a new bean, but becomes null if the setter was given null.
		return listMovimentosData;
	}

	/**
	 * @param listMovimentosData the listMovimentosData to set
	 */
	public void setListMovimentosData(List<MovimentosData> listMovimentosData) {
		// The parameter shadows the field, so the this prefix is what stores it. The caller's list
		// becomes this bean's list and the previous one is dropped.
		this.listMovimentosData = listMovimentosData;
	}

	public BigDecimal getValorTotalDataQuantidadeDeCotasResgate() {
		return valorTotalDataQuantidadeDeCotasResgate;
	}

	public void setValorTotalDataQuantidadeDeCotasResgate(
			BigDecimal valorTotalDataQuantidadeDeCotasResgate) {
		// Same shadowing as above: without this, the field would keep its old value, which is null
		// on a new bean.
		this.valorTotalDataQuantidadeDeCotasResgate = valorTotalDataQuantidadeDeCotasResgate;
	}

	public BigDecimal getValorTotalDataCotaResgate() {
		return valorTotalDataCotaResgate;
	}

	public void setValorTotalDataCotaResgate(BigDecimal valorTotalDataCotaResgate) {
		this.valorTotalDataCotaResgate = valorTotalDataCotaResgate;
	}

	public BigDecimal getValorTotalDataIRResgate() {
		return valorTotalDataIRResgate;
	}

	public void setValorTotalDataIRResgate(BigDecimal valorTotalDataIRResgate) {
		this.valorTotalDataIRResgate = valorTotalDataIRResgate;
	}

	public BigDecimal getValorTotalDataIOFResgate() {
		return valorTotalDataIOFResgate;
	}

	public void setValorTotalDataIOFResgate(BigDecimal valorTotalDataIOFResgate) {
		this.valorTotalDataIOFResgate = valorTotalDataIOFResgate;
	}

	public BigDecimal getValorTotalDataReceitaSaqueCarenciaResgate() {
		return valorTotalDataReceitaSaqueCarenciaResgate;
	}

	public void setValorTotalDataReceitaSaqueCarenciaResgate(
			BigDecimal valorTotalDataReceitaSaqueCarenciaResgate) {
		this.valorTotalDataReceitaSaqueCarenciaResgate = valorTotalDataReceitaSaqueCarenciaResgate;
	}

	public BigDecimal getValorTotalDataQuantidadeDeCotasAplicacao() {
		return valorTotalDataQuantidadeDeCotasAplicacao;
	}

	public void setValorTotalDataQuantidadeDeCotasAplicacao(
			BigDecimal valorTotalDataQuantidadeDeCotasAplicacao) {
		this.valorTotalDataQuantidadeDeCotasAplicacao = valorTotalDataQuantidadeDeCotasAplicacao;
	}

	public BigDecimal getValorTotalDataCotaAplicacao() {
		return valorTotalDataCotaAplicacao;
	}

	public void setValorTotalDataCotaAplicacao(BigDecimal valorTotalDataCotaAplicacao) {
		this.valorTotalDataCotaAplicacao = valorTotalDataCotaAplicacao;
	}

	public BigDecimal getValorTotalDataIRAplicacao() {
		return valorTotalDataIRAplicacao;
	}

	public void setValorTotalDataIRAplicacao(BigDecimal valorTotalDataIRAplicacao) {
		// Stores the value without checks, so null, zero and negative amounts are all kept as
		// given, and no other total is recomputed.
		this.valorTotalDataIRAplicacao = valorTotalDataIRAplicacao;
	}

	public BigDecimal getValorTotalDataIOFAplicacao() {
		return valorTotalDataIOFAplicacao;
	}

	public void setValorTotalDataIOFAplicacao(BigDecimal valorTotalDataIOFAplicacao) {
		this.valorTotalDataIOFAplicacao = valorTotalDataIOFAplicacao;
	}

	public BigDecimal getValorTotalDataReceitaSaqueCarenciaAplicacao() {
		return valorTotalDataReceitaSaqueCarenciaAplicacao;
	}

	public void setValorTotalDataReceitaSaqueCarenciaAplicacao(
			BigDecimal valorTotalDataReceitaSaqueCarenciaAplicacao) {
		this.valorTotalDataReceitaSaqueCarenciaAplicacao = valorTotalDataReceitaSaqueCarenciaAplicacao;
	}

	public BigDecimal getValorTotalDataAliquotaIRResgate() {
		return valorTotalDataAliquotaIRResgate;
	}

	public void setValorTotalDataAliquotaIRResgate(BigDecimal valorTotalDataAliquotaIRResgate) {
		this.valorTotalDataAliquotaIRResgate = valorTotalDataAliquotaIRResgate;
	}

	public BigDecimal getValorTotalDataAliquotaIOFResgate() {
		return valorTotalDataAliquotaIOFResgate;
	}

	public void setValorTotalDataAliquotaIOFResgate(BigDecimal valorTotalDataAliquotaIOFResgate) {
		this.valorTotalDataAliquotaIOFResgate = valorTotalDataAliquotaIOFResgate;
	}

	public BigDecimal getValorTotalDataAliquotaIRAplicacao() {
		return valorTotalDataAliquotaIRAplicacao;
	}

	public void setValorTotalDataAliquotaIRAplicacao(
			BigDecimal valorTotalDataAliquotaIRAplicacao) {
		this.valorTotalDataAliquotaIRAplicacao = valorTotalDataAliquotaIRAplicacao;
	}

	public BigDecimal getValorTotalDataAliquotaIOFAplicacao() {
		return valorTotalDataAliquotaIOFAplicacao;
	}

	public void setValorTotalDataAliquotaIOFAplicacao(
			BigDecimal valorTotalDataAliquotaIOFAplicacao) {
		// Last setter of the aplicacao aliquota pair. It only records the value, so any total a
		// caller derives from this bean must be recalculated by that caller.
		this.valorTotalDataAliquotaIOFAplicacao = valorTotalDataAliquotaIOFAplicacao;
	}

}
