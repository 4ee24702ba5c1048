package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Classe para importacao de renda fixa definitivas - titulos internacionais.
 */
public class TitulosInternacionaisDefinitivosImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

	/**
	 * serialVersion
	 */
	private static final long serialVersionUID = 1L;

	/** dtMovimento */
	private Date dtMovimento;

	/** cdCliente */
	private String cdCliente;

	/** cdPapel */
	private String cdPapel;

	/** cdTipoPapel */
	private String cdTipoPapel;

	/** cdLastro */
	private String cdLastro;

	/** codativo */
	private String codativo;

	/** cdMoeda */
	private String cdMoeda;

	/** pcJurosEmissao */
	private Double pcJurosEmissao;

	/** dsStatusImportacao: starts empty, the conversion appends the messages of bad fields to it */
	private String dsStatusImportacao = "";

	/** puEmissao */
	private Double puEmissao;

	/** cdIndexador */
	private String cdIndexador;

	/** pcIndexador */
	private Double pcIndexador;

	/** dtEmissao */
	private Date dtEmissao;

	/** dtVencimento */
	private Date dtVencimento;

	/** cdPracaNegociacao */
	private String cdPracaNegociacao;

	/** cdPracaOrigem */
	private String cdPracaOrigem;

	/** cdPracaLiquidacao */
	private String cdPracaLiquidacao;

	/** icAtivoPassivo */
	private String icAtivoPassivo;

	/** puPapel */
	private Double puPapel;

	/** qtPapeis */
	private Double qtPapeis;

	/** vlLiquido */
	private Double vlLiquido;

	/** vlBruto */
	private Double vlBruto;

	/** cdContraparte */
	private String cdContraparte;

	/** icCompraVenda */
	private String icCompraVenda;

	/** cdRisco */
	private String cdRisco;

	/** noComando */
	private Double noComando;

	/** idConta */
	private Integer idConta;

	/** dtLiquidacao */
	private Date dtLiquidacao;

	/** sgMetodAloc */
	private String sgMetodAloc;

	/** dsObservacao */
	private String dsObservacao;

	/** autorizador1 */
	private String autorizador1;

	/** autorizador2 */
	private String autorizador2;

	/** autorizador3 */
	private String autorizador3;

	/** icTituloInternacional */
	private String icTituloInternacional;

	/**
	 * @return the dtMovimento
	 */
	public final Date getDtMovimento() {
		// Date is mutable, and this returns the stored object itself rather than a copy. A caller
		// that changes the returned value also changes dtMovimento in this record. The same holds
		// for dtEmissao, dtVencimento and dtLiquidacao.
		return dtMovimento;
	}

	/**
	 * @param parametro the dtMovimento to set
	 */
	public final void setDtMovimento(Date parametro) {
		// The given reference is kept as it is, so later changes made to that Date object by the
		// caller show up here. Null is accepted and leaves the date empty.
		this.dtMovimento = parametro;
	}

	/**
	 * @return the cdCliente
	 */
	public final String getCdCliente() {
		return cdCliente;
	}

	/**
	 * @param parametro the cdCliente to set
	 */
	public final void setCdCliente(String parametro) {
		this.cdCliente = parametro;
	}

	/**
	 * @return the cdPapel
	 */
	public final String getCdPapel() {
		return cdPapel;
	}

	/**
	 * @param parametro the cdPapel to set
	 */
	public final void setCdPapel(String parametro) {
		this.cdPapel = parametro;
	}

	/**
	 * @return the cdTipoPapel
	 */
	public final String getCdTipoPapel() {
		return cdTipoPapel;
	}

	/**
	 * @param parametro the cdTipoPapel to set
	 */
	public final void setCdTipoPapel(String parametro) {
		this.cdTipoPapel = parametro;
	}

	/**
	 * @return the cdLastro
	 */
	public final String getCdLastro() {
		return cdLastro;
	}

	/**
	 * @param parametro the cdLastro to set
	 */
	public final void setCdLastro(String parametro) {
		this.cdLastro = parametro;
	}

	/**
	 * @return the codativo
	 */
	public final String getCodativo() {
		return codativo;
	}

	/**
	 * @param parametro the codativo to set
	 */
	public final void setCodativo(String parametro) {
		this.codativo = parametro;
	}

	/**
	 * @return the cdMoeda
	 */
	public final String getCdMoeda() {
		return cdMoeda;
	}

	/**
	 * @param parametro the cdMoeda to set
	 */
	public final void setCdMoeda(String parametro) {
		this.cdMoeda = parametro;
	}

	/**
	 * @return the pcJurosEmissao
	 */
	public final Double getPcJurosEmissao() {
		// The field is a Double wrapper, so null marks a value that was never filled in. Unboxing
		// a null result into a primitive double throws NullPointerException. Every Double field in
		// the class behaves this way.
		return pcJurosEmissao;
	}

	/**
	 * @param parametro the pcJurosEmissao to set
	 */
	public final void setPcJurosEmissao(Double parametro) {
		this.pcJurosEmissao = parametro;
	}

	/**
	 * @return the dsStatusImportacao
	 */
	public String getDsStatusImportacao() {
		// This is the only getter in the class that is not final, so a subclass may override how
		// the status text is read.
		return dsStatusImportacao;
	}

	/**
	 * @param parametro the dsStatusImportacao to set
	 */
	public final void setDsStatusImportacao(String parametro) {
		// Null is accepted here and replaces the initial empty text. Code that appends messages to
		// the returned value then has to cope with null.
		this.dsStatusImportacao = parametro;
	}

	/**
	 * @return the puEmissao
	 */
	public final Double getPuEmissao() {
		return puEmissao;
	}

	/**
	 * @param parametro the puEmissao to set
	 */
	public final void setPuEmissao(Double parametro) {
		this.puEmissao = parametro;
	}

	/**
	 * @return the cdIndexador
	 */
	public final String getCdIndexador() {
		return cdIndexador;
	}

	/**
	 * @param parametro the cdIndexador to set
	 */
	public final void setCdIndexador(String parametro) {
		this.cdIndexador = parametro;
	}

	/**
	 * @return the pcIndexador
	 */
	public final Double getPcIndexador() {
		return pcIndexador;
	}

	/**
	 * @param parametro the pcIndexador to set
	 */
	public final void setPcIndexador(Double parametro) {
		this.pcIndexador = parametro;
	}

	/**
	 * @return the dtEmissao
	 */
	public final Date getDtEmissao() {
		return dtEmissao;
	}

	/**
	 * @param parametro the dtEmissao to set
	 */
	public final void setDtEmissao(Date parametro) {
		this.dtEmissao = parametro;
	}

	/**
	 * @return the dtVencimento
	 */
	public final Date getDtVencimento() {
		return dtVencimento;
	}

	/**
	 * @param parametro the dtVencimento to set
	 */
	public final void setDtVencimento(Date parametro) {
		this.dtVencimento = parametro;
	}

	/**
	 * @return the cdPracaNegociacao
	 */
	public final String getCdPracaNegociacao() {
		return cdPracaNegociacao;
	}

	/**
	 * @param parametro the cdPracaNegociacao to set
	 */
	public final void setCdPracaNegociacao(String parametro) {
		this.cdPracaNegociacao = parametro;
	}

	/**
	 * @return the cdPracaOrigem
	 */
	public final String getCdPracaOrigem() {
		return cdPracaOrigem;
	}

	/**
	 * @param parametro the cdPracaOrigem to set
	 */
	public final void setCdPracaOrigem(String parametro) {
		this.cdPracaOrigem = parametro;
	}

	/**
	 * @return the cdPracaLiquidacao
	 */
	public final String getCdPracaLiquidacao() {
		return cdPracaLiquidacao;
	}

	/**
	 * @param parametro the cdPracaLiquidacao to set
	 */
	public final void setCdPracaLiquidacao(String parametro) {
		this.cdPracaLiquidacao = parametro;
	}

	/**
	 * @return the icAtivoPassivo
	 */
	public final String getIcAtivoPassivo() {
		return icAtivoPassivo;
	}

	/**
	 * @param parametro the icAtivoPassivo to set
	 */
	public final void setIcAtivoPassivo(String parametro) {
		this.icAtivoPassivo = parametro;
	}

	/**
	 * @return the puPapel
	 */
	public final Double getPuPapel() {
		// Comparing two Double values with == compares object identity, not amounts. Use equals or
		// unbox them first.
		return puPapel;
	}

	/**
	 * @param parametro the puPapel to set
	 */
	public final void setPuPapel(Double parametro) {
		this.puPapel = parametro;
	}

	/**
	 * @return the qtPapeis
	 */
	public final Double getQtPapeis() {
		return qtPapeis;
	}

	/**
	 * @param parametro the qtPapeis to set
	 */
	public final void setQtPapeis(Double parametro) {
		this.qtPapeis = parametro;
	}

	/**
	 * @return the vlLiquido
	 */
	public final Double getVlLiquido() {
		return vlLiquido;
	}

	/**
	 * @param parametro the vlLiquido to set
	 */
	public final void setVlLiquido(Double parametro) {
		this.vlLiquido = parametro;
	}

	/**
	 * @return the vlBruto
	 */
	public final Double getVlBruto() {
		return vlBruto;
	}

	/**
	 * @param parametro the vlBruto to set
	 */
	public final void setVlBruto(Double parametro) {
		this.vlBruto = parametro;
	}

	/**
	 * @return the cdContraparte
	 */
	public final String getCdContraparte() {
		return cdContraparte;
	}

	/**
	 * @param parametro the cdContraparte to set
	 */
	public final void setCdContraparte(String parametro) {
		this.cdContraparte = parametro;
	}

	/**
	 * @return the icCompraVenda
	 */
	public final String getIcCompraVenda() {
		return icCompraVenda;
	}

	/**
	 * @param parametro the icCompraVenda to set
	 */
	public final void setIcCompraVenda(String parametro) {
		this.icCompraVenda = parametro;
	}

	/**
	 * @return the cdRisco
	 */
	public final String getCdRisco() {
		return cdRisco;
	}

	/**
	 * @param parametro the cdRisco to set
	 */
	public final void setCdRisco(String parametro) {
		this.cdRisco = parametro;
	}

	/**
	 * @return the noComando
	 */
	public final Double getNoComando() {
		return noComando;
	}

	/**
	 * @param parametro the noComando to set
	 */
	public final void setNoComando(Double parametro) {
		this.noComando = parametro;
	}

	/**
	 * @return the idConta
	 */
	public final Integer getIdConta() {
		// The field is an Integer wrapper, so null means no account was given. Auto-unboxing a
		// null idConta into an int throws NullPointerException.
		return idConta;
	}

	/**
	 * @param parametro the idConta to set
	 */
	public final void setIdConta(Integer parametro) {
		this.idConta = parametro;
	}

	/**
	 * @return the dtLiquidacao
	 */
	public final Date getDtLiquidacao() {
		return dtLiquidacao;
	}

	/**
	 * @param parametro the dtLiquidacao to set
	 */
	public final void setDtLiquidacao(Date parametro) {
		this.dtLiquidacao = parametro;
	}

	/**
	 * @return the sgMetodAloc
	 */
	public final String getSgMetodAloc() {
		return sgMetodAloc;
	}

	/**
	 * @param parametro the sgMetodAloc to set
	 */
	public final void setSgMetodAloc(String parametro) {
		this.sgMetodAloc = parametro;
	}

	/**
	 * @return the dsObservacao
	 */
	public final String getDsObservacao() {
		return dsObservacao;
	}

	/**
	 * @param parametro the dsObservacao to set
	 */
	public final void setDsObservacao(String parametro) {
		this.dsObservacao = parametro;
	}

	/**
	 * @return the autorizador1
	 */
	public final String getAutorizador1() {
		return autorizador1;
	}

	/**
	 * @param parametro the autorizador1 to set
	 */
	public final void setAutorizador1(String parametro) {
		this.autorizador1 = parametro;
	}

	/**
	 * @return the autorizador2
	 */
	public final String getAutorizador2() {
		return autorizador2;
	}

	/**
	 * @param parametro the autorizador2 to set
	 */
	public final void setAutorizador2(String parametro) {
		this.autorizador2 = parametro;
	}

	/**
	 * @return the autorizador3
	 */
	public final String getAutorizador3() {
		return autorizador3;
	}

	/**
	 * @param parametro the autorizador3 to set
	 */
	public final void setAutorizador3(String parametro) {
		this.autorizador3 = parametro;
	}

	/**
	 * @return the icTituloInternacional
	 */
	public final String getIcTituloInternacional() {
		return icTituloInternacional;
	}

	/**
	 * @param parametro the icTituloInternacional to set
	 */
	public final void setIcTituloInternacional(String parametro) {
		this.icTituloInternacional = parametro;
	}

}
