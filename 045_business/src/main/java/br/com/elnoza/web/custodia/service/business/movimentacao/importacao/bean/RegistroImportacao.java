/*
 * Carries one row of an import run: the fund movement it describes (fund, shareholder, date,
 * amount or share quantity, settlement details, accounts) and the outcome fields filled after
 * processing, such as return code, description, identifier, linked Movimento and status. It is a
 * plain serializable holder in which every setter stores its argument without checks and every
 * getter returns the stored reference, so a Date passed in stays shared with the caller. No equals
 * or hashCode is declared, so rows compare by identity, and two rows with equal data in a
 * ProcessoImportacao list still count as different.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.FormaLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RegistroImportacao implements Serializable {

	private static final long serialVersionUID = -7658356004214658604L;
	/**
	 * Sequence number kept as given; nothing here checks that it is unique or positive within a
	 * run.
	 */
	private Integer numSeq;
	private TipoMovimento tipoMovimento;
	private String padrao;
	private Cotista cotista;
	private Fundo fundo;
	private Date dataMovimento;
	/**
	 * The amount and the share quantity can both be set at once and neither is required; which one
	 * applies is decided by the code that reads the row.
	 */
	private BigDecimal valorMovimento;
	private BigDecimal quantidadeCotas;
	private Long numeroNota;
	private FormaLiquidacao formaLiquidacao;
	private Conta conta;
	private CriterioResgate criterioResgate;
	private TipoLiquidacao tipoLiquidacao;
	private TipoClearing clearing;
	/**
	 * Free-text situation code kept apart from statusRegistroImportacao; setting one never updates
	 * the other, so callers must keep them consistent if both are used.
	 */
	private String codigoSituacao;
	private Long identificadorRetorno;
	private String codigoRetorno;
	private String descricaoRetorno;
	/**
	 * Second account reference, held separately from conta; the two are independent and either may
	 * be null.
	 */
	private Conta contaExterna;
	private Boolean movimentoRestaurado;
	private Date dataLiquidacaoFinanceiraAntecipada;
	/**
	 * Unlike the other Boolean fields, which start as null, this one starts as true, so a row
	 * counts as processed until setProcessado(false) is called.
	 */
	private Boolean processado = true;
	private Movimento movimento;
	private String cpfAutorizante;
	private StatusRegistroImportacao statusRegistroImportacao;

	public Integer getNumSeq() {
		return numSeq;
	}

	public void setNumSeq(Integer pNumSeq) {
		this.numSeq = pNumSeq;
	}

	public TipoMovimento getTipoMovimento() {
		return tipoMovimento;
	}

	public void setTipoMovimento(TipoMovimento pTipoMovimento) {
		this.tipoMovimento = pTipoMovimento;
	}

	public Cotista getCotista() {
		return cotista;
	}

	public void setCotista(Cotista pCotista) {
		this.cotista = pCotista;
	}

	public Fundo getFundo() {
		return fundo;
	}

	public void setFundo(Fundo pFundo) {
		this.fundo = pFundo;
	}

	public Date getDataMovimento() {
		return dataMovimento;
	}

	public void setDataMovimento(Date pDataMovimento) {
		this.dataMovimento = pDataMovimento;
	}

	public BigDecimal getValorMovimento() {
		return valorMovimento;
	}

	public void setValorMovimento(BigDecimal pValorMovimento) {
		this.valorMovimento = pValorMovimento;
	}

	public BigDecimal getQuantidadeCotas() {
		return quantidadeCotas;
	}

	public void setQuantidadeCotas(BigDecimal pQuantidadeCotas) {
		this.quantidadeCotas = pQuantidadeCotas;
	}

	public Long getNumeroNota() {
		return numeroNota;
	}

	public void setNumeroNota(Long pNumeroNota) {
		this.numeroNota = pNumeroNota;
	}

	public FormaLiquidacao getFormaLiquidacao() {
		return formaLiquidacao;
	}

	public void setFormaLiquidacao(FormaLiquidacao pFormaLiquidacao) {
		this.formaLiquidacao = pFormaLiquidacao;
	}

	public Conta getConta() {
		return conta;
	}

	public void setConta(Conta pConta) {
		this.conta = pConta;
	}

	public CriterioResgate getCriterioResgate() {
		return criterioResgate;
	}

	public void setCriterioResgate(CriterioResgate pCriterioResgate) {
		this.criterioResgate = pCriterioResgate;
	}

	public TipoLiquidacao getTipoLiquidacao() {
		return tipoLiquidacao;
	}

	public void setTipoLiquidacao(TipoLiquidacao pTipoLiquidacao) {
		this.tipoLiquidacao = pTipoLiquidacao;
	}

	public TipoClearing getClearing() {
		return clearing;
	}

	public void setClearing(TipoClearing pClearing) {
		this.clearing = pClearing;
	}

	public String getCodigoSituacao() {
		return codigoSituacao;
	}

	public void setCodigoSituacao(String pCodigoSituacao) {
		this.codigoSituacao = pCodigoSituacao;
	}

	public Long getIdentificadorRetorno() {
		return identificadorRetorno;
	}

	public void setIdentificadorRetorno(Long pIdentificadorRetorno) {
		this.identificadorRetorno = pIdentificadorRetorno;
	}

	public String getDescricaoRetorno() {
		return descricaoRetorno;
	}

	public void setDescricaoRetorno(String pDescricaoRetorno) {
		this.descricaoRetorno = pDescricaoRetorno;
	}

	public Conta getContaExterna() {
		return contaExterna;
	}

	public void setContaExterna(Conta pContaExterna) {
		this.contaExterna = pContaExterna;
	}

	/**
	 * May return null when never set, so treat it as a three-state value rather than unboxing it
	 * directly.
	 */
	public Boolean getMovimentoRestaurado() {
		return movimentoRestaurado;
	}

	public void setMovimentoRestaurado(Boolean pMovimentoRestaurado) {
		this.movimentoRestaurado = pMovimentoRestaurado;
	}

	public Date getDataLiquidacaoFinanceiraAntecipada() {
		return dataLiquidacaoFinanceiraAntecipada;
	}

	public void setDataLiquidacaoFinanceiraAntecipada(Date pDataLiquidacaoFinanceiraAntecipada) {
		this.dataLiquidacaoFinanceiraAntecipada = pDataLiquidacaoFinanceiraAntecipada;
	}

	public String getPadrao() {
		return padrao;
	}

	public void setPadrao(String pPadrao) {
		this.padrao = pPadrao;
	}

	/**
	 * Returns null only if setProcessado(null) was called; unboxing it in an if condition would
	 * then throw NullPointerException.
	 */
	public Boolean getProcessado() {
		return processado;
	}

	public void setProcessado(Boolean pProcessado) {
		this.processado = pProcessado;
	}

	public Movimento getMovimento() {
		return movimento;
	}

	public void setMovimento(Movimento pMovimento) {
		this.movimento = pMovimento;
	}

	public String getCpfAutorizante() {
		return cpfAutorizante;
	}

	public void setCpfAutorizante(String pcpfAutorizante) {
		this.cpfAutorizante = pcpfAutorizante;
	}

	public String getCodigoRetorno() {
		return codigoRetorno;
	}

	public void setCodigoRetorno(String pCodigoRetorno) {
		this.codigoRetorno = pCodigoRetorno;
	}

	public StatusRegistroImportacao getStatusRegistroImportacao() {
		return statusRegistroImportacao;
	}

	/**
	 * Stores the enum as given; to build it from a stored letter use
	 * StatusRegistroImportacao.getStatusProcessoImportacao, which yields null for unknown letters.
	 */
	public void setStatusRegistroImportacao(StatusRegistroImportacao pStatusImportacao) {
		this.statusRegistroImportacao = pStatusImportacao;
	}

}
