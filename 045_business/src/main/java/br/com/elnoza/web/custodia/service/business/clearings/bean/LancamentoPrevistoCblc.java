/*
 * Records one expected CBLC posting: the date it is foreseen for and separate credit and debit
 * amounts. MovimentoCarteiraCblc lists these under a movement.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class LancamentoPrevistoCblc implements Serializable {
	private static final long serialVersionUID = 1L;

	private Date dataPrevistaLancamentoCblc;

	/**
	 * Credit and debit are separate fields rather than one signed value, and either may be null
	 * when not set. BigDecimal keeps the amounts as exact decimals.
	 */
	private BigDecimal valorLancamentoPrevistoCreditoCblc;

	private BigDecimal valorLancamentoPrevistoDebitoCblc;

	public Date getDataPrevistaLancamentoCblc() {
		return dataPrevistaLancamentoCblc;
	}

	public void setDataPrevistaLancamentoCblc(Date pDataPrevistaLancamentoCblc) {
		this.dataPrevistaLancamentoCblc = pDataPrevistaLancamentoCblc;
	}

	public BigDecimal getValorLancamentoPrevistoCreditoCblc() {
		return valorLancamentoPrevistoCreditoCblc;
	}

	public void setValorLancamentoPrevistoCreditoCblc(
			BigDecimal pValorLancamentoPrevistoCreditoCblc) {
		this.valorLancamentoPrevistoCreditoCblc = pValorLancamentoPrevistoCreditoCblc;
	}

	public BigDecimal getValorLancamentoPrevistoDebitoCblc() {
		return valorLancamentoPrevistoDebitoCblc;
	}

	public void setValorLancamentoPrevistoDebitoCblc(
			BigDecimal pValorLancamentoPrevistoDebitoCblc) {
		this.valorLancamentoPrevistoDebitoCblc = pValorLancamentoPrevistoDebitoCblc;
	}

}
