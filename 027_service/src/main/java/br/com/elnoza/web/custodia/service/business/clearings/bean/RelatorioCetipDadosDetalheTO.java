/*
 * Holds one detail row of the Cetip report as plain mutable properties: five strings, four dates
 * and three BigDecimal amounts. Each property has a matching getter and setter that read or write
 * the field directly, with no validation or conversion. Rows are collected in the list owned by
 * RelatorioCetipParticipanteTO, which sits under a date group of RelatorioCetipTO.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RelatorioCetipDadosDetalheTO implements Serializable {
	private static final long serialVersionUID = -1L;
	private String nomeInstrumentoFinanceiro;
	private String codigoInstrumentoFinanceiro;
	private String codigoIsin;
	private String codigoEmissorRegistrador;
	/**
	 * This field and its accessors use a non-ASCII character. Any reflective or expression-based
	 * binding must spell the property with that same character.
	 */
	private Date dataEmissão;
	private Date dataVencimento;
	/**
	 * Kept as free text; nothing here limits it to a fixed set of values.
	 */
	private String tipoPosicaoCustodia;
	/**
	 * The amounts are BigDecimal, so quantities and unit values keep their exact decimal scale.
	 * All three stay null until set.
	 */
	private BigDecimal quantidade;
	private BigDecimal valorNominal;
	private BigDecimal valorPUCurva;
	/**
	 * java.util.Date is mutable, and the getters and setters pass the same instance. Changing a
	 * Date after handing it over therefore changes this row too.
	 */
	private Date dataCurva;
	private Date dataResgate;

	public String getNomeInstrumentoFinanceiro() {
		return this.nomeInstrumentoFinanceiro;
	}
	public void setNomeInstrumentoFinanceiro(String nomeInstrumentoFinanceiro) {
		this.nomeInstrumentoFinanceiro = nomeInstrumentoFinanceiro;
	}
	public String getCodigoInstrumentoFinanceiro() {
		return this.codigoInstrumentoFinanceiro;
	}
	public void setCodigoInstrumentoFinanceiro(String codigoInstrumentoFinanceiro) {
		this.codigoInstrumentoFinanceiro = codigoInstrumentoFinanceiro;
	}
	public String getCodigoIsin() {
		return this.codigoIsin;
	}
	public void setCodigoIsin(String codigoIsin) {
		this.codigoIsin = codigoIsin;
	}
	public String getCodigoEmissorRegistrador() {
		return this.codigoEmissorRegistrador;
	}
	public void setCodigoEmissorRegistrador(String codigoEmissorRegistrador) {
		this.codigoEmissorRegistrador = codigoEmissorRegistrador;
	}
	public Date getDataEmissão() {
		return this.dataEmissão;
	}
	public void setDataEmissão(Date dataEmissão) {
		this.dataEmissão = dataEmissão;
	}
	public Date getDataVencimento() {
		return this.dataVencimento;
	}
	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}
	public String getTipoPosicaoCustodia() {
		return this.tipoPosicaoCustodia;
	}
	public void setTipoPosicaoCustodia(String tipoPosicaoCustodia) {
		this.tipoPosicaoCustodia = tipoPosicaoCustodia;
	}
	public BigDecimal getQuantidade() {
		return this.quantidade;
	}
	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}
	public BigDecimal getValorNominal() {
		return this.valorNominal;
	}
	public void setValorNominal(BigDecimal valorNominal) {
		this.valorNominal = valorNominal;
	}
	public BigDecimal getValorPUCurva() {
		return this.valorPUCurva;
	}
	public void setValorPUCurva(BigDecimal valorPUCurva) {
		this.valorPUCurva = valorPUCurva;
	}
	public Date getDataCurva() {
		return this.dataCurva;
	}
	public void setDataCurva(Date dataCurva) {
		this.dataCurva = dataCurva;
	}
	public Date getDataResgate() {
		return this.dataResgate;
	}
	public void setDataResgate(Date dataResgate) {
		this.dataResgate = dataResgate;
	}
}
