/*
 * Extends the portfolio movement with CBLC detail: asset codes (negotiation, ISIN, specification),
 * dividend and movement status codes, custody and blocked balances, the CBLC portfolio, the client
 * code, the brokerage firm, and the expected postings tied to the movement. The two Formatado
 * getters render the balance BigDecimals as pt-BR text for display.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class MovimentoCarteiraCblc extends MovimentoCarteira implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Language and country parts of the pt-BR locale used by the formatters. Locale lower-cases
	 * the language part, so "PT" acts the same as "pt".
	 */
	private static final String PT = "PT";
	private static final String BR = "BR";
	private String codigoNegociacao;
	private String codigoIsin;
	private String codigoSituacaoDividendo;
	private String codigoEspecificacaoAtivo;
	private String codigoSituacaoMovimento;
	private BigDecimal vrSaldoCustodia;
	private BigDecimal vrSaldoBloqueado;
	private CarteiraCblc carteiraCblc;
	private long codigoClienteCblc;
	private SociedadeCorretora sociedadeCorretora;
	/**
	 * Not initialised, so this is null until setLancamentosPrevistosDoMovimento is called, and the
	 * setter keeps the caller's list itself.
	 */
	private List<LancamentoPrevistoCblc> lancamentosPrevistosDoMovimento;

	public String getCodigoNegociacao() {
		return codigoNegociacao;
	}

	public void setCodigoNegociacao(String pCodigoNegociacao) {
		this.codigoNegociacao = pCodigoNegociacao;
	}

	public String getCodigoIsin() {
		return codigoIsin;
	}

	public void setCodigoIsin(String pCodigoIsin) {
		this.codigoIsin = pCodigoIsin;
	}

	public String getCodigoSituacaoDividendo() {
		return codigoSituacaoDividendo;
	}

	public void setCodigoSituacaoDividendo(String pCodigoSituacaoDividendo) {
		this.codigoSituacaoDividendo = pCodigoSituacaoDividendo;
	}

	public String getCodigoEspecificacaoAtivo() {
		return codigoEspecificacaoAtivo;
	}

	public void setCodigoEspecificacaoAtivo(String pCodigoEspecificacaoAtivo) {
		this.codigoEspecificacaoAtivo = pCodigoEspecificacaoAtivo;
	}

	public String getCodigoSituacaoMovimento() {
		return codigoSituacaoMovimento;
	}

	public void setCodigoSituacaoMovimento(String pCodigoSituacaoMovimento) {
		this.codigoSituacaoMovimento = pCodigoSituacaoMovimento;
	}

	public BigDecimal getVrSaldoCustodia() {
		return vrSaldoCustodia;
	}

	/**
	 * Builds a new NumberFormat for pt-BR on each call, because NumberFormat instances are not
	 * thread-safe. It groups thousands with a dot, uses a comma for decimals and keeps at most
	 * three fraction digits, so 1234567.5 becomes "1.234.567,5". The balance must be set first,
	 * because format needs a Number.
	 */
	public String getVrSaldoCustodiaFormatado() {
		String retorno = null;
		final NumberFormat nf = NumberFormat.getInstance(new Locale(PT, BR));
		retorno = nf.format(this.vrSaldoCustodia);
		return retorno;
	}

	public void setVrSaldoCustodia(BigDecimal pVrSaldoCustodia) {
		this.vrSaldoCustodia = pVrSaldoCustodia;
	}

	public BigDecimal getVrSaldoBloqueado() {
		return vrSaldoBloqueado;
	}

	/**
	 * Applies the same formatting to the blocked balance, so 1000 becomes "1.000" and 0.12345
	 * becomes "0,123" after rounding to three digits.
	 */
	public String getVrSaldoBloqueadoFormatado() {
		String retorno = null;
		final NumberFormat nf = NumberFormat.getInstance(new Locale(PT, BR));
		retorno = nf.format(this.vrSaldoBloqueado);
		return retorno;
	}

	public void setVrSaldoBloqueado(BigDecimal pVrSaldoBloqueado) {
		this.vrSaldoBloqueado = pVrSaldoBloqueado;
	}

	public SociedadeCorretora getSociedadeCorretora() {
		return sociedadeCorretora;
	}

	public void setSociedadeCorretora(SociedadeCorretora pSociedadeCorretora) {
		this.sociedadeCorretora = pSociedadeCorretora;
	}

	public List<LancamentoPrevistoCblc> getLancamentosPrevistosDoMovimento() {
		return lancamentosPrevistosDoMovimento;
	}

	public void setLancamentosPrevistosDoMovimento(
			List<LancamentoPrevistoCblc> pLancamentosPrevistosDoMovimento) {
		this.lancamentosPrevistosDoMovimento = pLancamentosPrevistosDoMovimento;
	}

	public CarteiraCblc getCarteiraCblc() {
		return carteiraCblc;
	}

	public void setCarteiraCblc(CarteiraCblc pCarteiraCblc) {
		this.carteiraCblc = pCarteiraCblc;
	}

	public long getCodigoClienteCblc() {
		return codigoClienteCblc;
	}

	public void setCodigoClienteCblc(long pCodigoClienteCblc) {
		this.codigoClienteCblc = pCodigoClienteCblc;
	}

}
