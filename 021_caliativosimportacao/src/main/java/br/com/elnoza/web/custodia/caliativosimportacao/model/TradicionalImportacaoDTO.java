/*
 * Holds one imported movement row as a mutable, serializable bean that extends
 * AbstractImportacaoDTO. Amounts, rates, quantities and the noPrazo field use BigDecimal, dates
 * use java.util.Date, and identifiers use Integer or String. Most accessors only read or write
 * their field. The one piece of logic, isFlagLink, derives a yes-or-no answer from the import
 * status description, which is also the value the overridden getDsStatusImportacao returns.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TradicionalImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

	/**
	 * Java serialization compares this number when reading an object back from a stream, and
	 * rejects the stream if the number differs.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cdImportacao;

	private String cdAgente;

	private String cdCodcli;

	private String cdCodcor;

	private String cdCodpap;

	private String cdContrato;

	private String cdLastro;

	private String cdOperacao;

	private String cdStatusImportacao;

	private String cdStatusRegistro;

	private String cdSubseg;

	private String cdTipoOperacao;

	private String cdTipoTit;

	/**
	 * BigDecimal holds exact decimal values, but its equals method also compares scale: 1.0 and
	 * 1.00 are unequal under equals and equal under compareTo.
	 */
	private BigDecimal compraTermo;

	private BigDecimal compraVista;

	private String dsObservacao;

	private String dsStatusImportacao;

	/**
	 * Both date fields hold mutable java.util.Date references, which are stored and returned
	 * without copying.
	 */
	private Date dtMovto;

	private Date dtVencto;

	private BigDecimal financeiroTermo;

	private String icCorretagem;

	/**
	 * This field is an Integer, whereas RendaVariavelImportacaoDTO keeps its account id as a Long.
	 * Moving a value from that class needs an explicit narrowing such as intValue, which wraps any
	 * id above 2147483647.
	 */
	private Integer idConta;

	private Integer idMovimentoBoleta;

	private BigDecimal noPrazo;

	private BigDecimal pcDevolCorre;

	private BigDecimal pcTaxaTermo;

	private BigDecimal qtQuantidade;

	private String sgMetodAloc;

	private BigDecimal vendaTermo;

	private BigDecimal vendaVista;

	private BigDecimal vlFinanceiro;

	private BigDecimal vlPreco;

	private Integer cdBoletaImportacao;

	private String autorizador1;
	
	private String autorizador2;
	
	private String autorizador3;

	private Integer idMovimento;

	public final Integer getCdImportacao() {
		return cdImportacao;
	}

	public final void setCdImportacao(Integer parametro) {
		this.cdImportacao = parametro;
	}

	public final String getCdAgente() {
		return cdAgente;
	}

	public final void setCdAgente(String parametro) {
		this.cdAgente = parametro;
	}

	public final String getCdCodcli() {
		return cdCodcli;
	}

	public final void setCdCodcli(String parametro) {
		this.cdCodcli = parametro;
	}

	public final String getCdCodcor() {
		return cdCodcor;
	}

	public final void setCdCodcor(String parametro) {
		this.cdCodcor = parametro;
	}

	public final String getCdCodpap() {
		return cdCodpap;
	}

	public final void setCdCodpap(String parametro) {
		this.cdCodpap = parametro;
	}

	public final String getCdContrato() {
		return cdContrato;
	}

	public final void setCdContrato(String parametro) {
		this.cdContrato = parametro;
	}

	public final String getCdLastro() {
		return cdLastro;
	}

	public final void setCdLastro(String parametro) {
		this.cdLastro = parametro;
	}

	public final String getCdOperacao() {
		return cdOperacao;
	}

	public final void setCdOperacao(String parametro) {
		this.cdOperacao = parametro;
	}

	public final String getCdStatusImportacao() {
		return cdStatusImportacao;
	}

	public final void setCdStatusImportacao(String parametro) {
		this.cdStatusImportacao = parametro;
	}

	public final String getCdStatusRegistro() {
		return cdStatusRegistro;
	}

	public final void setCdStatusRegistro(String parametro) {
		this.cdStatusRegistro = parametro;
	}

	public final String getCdSubseg() {
		return cdSubseg;
	}

	public final void setCdSubseg(String parametro) {
		this.cdSubseg = parametro;
	}

	public final String getCdTipoOperacao() {
		return cdTipoOperacao;
	}

	public final void setCdTipoOperacao(String parametro) {
		this.cdTipoOperacao = parametro;
	}

	public final String getCdTipoTit() {
		return cdTipoTit;
	}

	public final void setCdTipoTit(String parametro) {
		this.cdTipoTit = parametro;
	}

	public final BigDecimal getCompraTermo() {
		return compraTermo;
	}

	public final void setCompraTermo(BigDecimal parametro) {
		this.compraTermo = parametro;
	}

	public final BigDecimal getCompraVista() {
		return compraVista;
	}

	public final void setCompraVista(BigDecimal parametro) {
		this.compraVista = parametro;
	}

	public final String getDsObservacao() {
		return dsObservacao;
	}

	public final void setDsObservacao(String parametro) {
		this.dsObservacao = parametro;
	}

	/**
	 * Overrides the supertype's accessor, so code holding an AbstractImportacaoDTO reads this
	 * class's own field through it. Being final, it cannot be replaced further down the hierarchy.
	 */
	@Override
	public final String getDsStatusImportacao() {
		return dsStatusImportacao;
	}

	public final void setDsStatusImportacao(String parametro) {
		this.dsStatusImportacao = parametro;
	}

	public final Date getDtMovto() {
		return dtMovto;
	}

	public final void setDtMovto(Date parametro) {
		this.dtMovto = parametro;
	}

	public final Date getDtVencto() {
		return dtVencto;
	}

	public final void setDtVencto(Date parametro) {
		this.dtVencto = parametro;
	}

	public final BigDecimal getFinanceiroTermo() {
		return financeiroTermo;
	}

	public final void setFinanceiroTermo(BigDecimal parametro) {
		this.financeiroTermo = parametro;
	}

	public final String getIcCorretagem() {
		return icCorretagem;
	}

	public final void setIcCorretagem(String parametro) {
		this.icCorretagem = parametro;
	}

	public final Integer getIdConta() {
		return idConta;
	}

	public final void setIdConta(Integer parametro) {
		this.idConta = parametro;
	}

	public final Integer getIdMovimentoBoleta() {
		return idMovimentoBoleta;
	}

	public final void setIdMovimentoBoleta(Integer parametro) {
		this.idMovimentoBoleta = parametro;
	}

	public final BigDecimal getNoPrazo() {
		return noPrazo;
	}

	public final void setNoPrazo(BigDecimal parametro) {
		this.noPrazo = parametro;
	}

	public final BigDecimal getPcDevolCorre() {
		return pcDevolCorre;
	}

	public final void setPcDevolCorre(BigDecimal parametro) {
		this.pcDevolCorre = parametro;
	}

	public final BigDecimal getPcTaxaTermo() {
		return pcTaxaTermo;
	}

	public final void setPcTaxaTermo(BigDecimal parametro) {
		this.pcTaxaTermo = parametro;
	}

	public final BigDecimal getQtQuantidade() {
		return qtQuantidade;
	}

	public final void setQtQuantidade(BigDecimal parametro) {
		this.qtQuantidade = parametro;
	}

	public final String getSgMetodAloc() {
		return sgMetodAloc;
	}

	public final void setSgMetodAloc(String parametro) {
		this.sgMetodAloc = parametro;
	}

	public final BigDecimal getVendaTermo() {
		return vendaTermo;
	}

	public final void setVendaTermo(BigDecimal parametro) {
		this.vendaTermo = parametro;
	}

	public final BigDecimal getVendaVista() {
		return vendaVista;
	}

	public final void setVendaVista(BigDecimal parametro) {
		this.vendaVista = parametro;
	}

	public final BigDecimal getVlFinanceiro() {
		return vlFinanceiro;
	}

	public final void setVlFinanceiro(BigDecimal parametro) {
		this.vlFinanceiro = parametro;
	}

	public final BigDecimal getVlPreco() {
		return vlPreco;
	}

	public final void setVlPreco(BigDecimal parametro) {
		this.vlPreco = parametro;
	}

	public final Integer getCdBoletaImportacao() {
		return cdBoletaImportacao;
	}

	public final void setCdBoletaImportacao(Integer cdBoletaImportacao) {
		this.cdBoletaImportacao = cdBoletaImportacao;
	}

	public final Integer getIdMovimento() {
		return idMovimento;
	}

	public final void setIdMovimento(Integer idMovimento) {
		this.idMovimento = idMovimento;
	}
	
	/**
	 * These three accessor pairs are not final, unlike the rest of the class, so subclasses may
	 * override them.
	 */
	public String getAutorizador1() {
		return autorizador1;
	}

	public void setAutorizador1(String autorizador1) {
		this.autorizador1 = autorizador1;
	}

	public String getAutorizador2() {
		return autorizador2;
	}

	public void setAutorizador2(String autorizador2) {
		this.autorizador2 = autorizador2;
	}

	public String getAutorizador3() {
		return autorizador3;
	}

	public void setAutorizador3(String autorizador3) {
		this.autorizador3 = autorizador3;
	}

	/**
	 * Returns false only when the status description begins with the exact text "Falha na
	 * estrutura do arquivo.", final period included, and the match is case-sensitive. For example,
	 * "Falha na estrutura do arquivo. Coluna ausente" gives false. Null, an empty string, or the
	 * same text in lowercase all give true.
	 */
	public boolean isFlagLink() {

		// The null test comes first so that startsWith is never called on null. A row with no
		// status description therefore yields true.
		if (this.dsStatusImportacao != null
				&& this.dsStatusImportacao.startsWith("Falha na estrutura do arquivo.")) {
			return false;
		}

		return true;
	}
}
