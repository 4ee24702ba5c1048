package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Classe para importacao de renda fixa termo - titulos nacionais.
 */
public class TitulosNacionaisTermoImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

	/**
	 * serialVersion
	 */
	private static final long serialVersionUID = 1L;

	/** dsStatusImportacao */
	private String dsStatusImportacao;

	/** dtMovimento */
	private Date dtMovimento;

	/** cdCliente */
	private String cdCliente;

	/** cdPapel */
	private String cdPapel;

	/** cdTipoPapel */
	private String cdTipoPapel;

	/** cdEmissor */
	private String cdEmissor;

	/** cdLastro */
	private String cdLastro;

	/** codativo */
	private String codativo;

	/** cdIndexador */
	private String cdIndexador;

	/** pcIndexador */
	private Double pcIndexador;

	/** pcJurosEmissao */
	private Double pcJurosEmissao;

	/** icTaxaCdiIndexador */
	private String icTaxaCdiIndexador;

	/** cdMoeda */
	private String cdMoeda;

	/** icForcaCalculoPadronizado */
	private String icForcaCalculoPadronizado;

	/** dtEmissao */
	private Date dtEmissao;

	/** dtVencimento */
	private Date dtVencimento;

	/** puEmissao */
	private Double puEmissao;

	/** icAtivoPassivo */
	private String icAtivoPassivo;

	/** sgTipoCaixa */
	private String sgTipoCaixa;

	/** cdPracaNegociacao */
	private String cdPracaNegociacao;

	/** puPapel */
	private Double puPapel;

	/** qtPapeis */
	private Double qtPapeis;

	/** vlBruto */
	private Double vlBruto;

	/** sgMtm */
	private String sgMtm;

	/** pcMtm */
	private Double pcMtm;

	/** cdContraparte */
	private String cdContraparte;

	/** dsContato */
	private String dsContato;

	/** vlIrrf */
	private Double vlIrrf;

	/** vlIof */
	private Double vlIof;

	/** vlLiquido */
	private Double vlLiquido;

	/** icCompraVenda */
	private String icCompraVenda;

	/** cdOperacaoVendida */
	private String cdOperacaoVendida;

	/** cdOperacao */
	private String cdOperacao;

	/** codclr */
	private String codclr;

	/** codlcc */
	private String codlcc;

	/** cdPrioridade */
	private String cdPrioridade;

	/** hrPartida */
	private Date hrPartida;

	/** codtlf */
	private Integer codtlf;

	/** cdSubseg */
	private String cdSubseg;

	/** idConta */
	private Integer idConta;

	/** cdOptermo */
	private String cdOptermo;

	/** sgTipoleilao */
	private Integer sgTipoleilao;

	/** cdTpface */
	private String cdTpface;

	/** vlFace */
	private Double vlFace;

	/** dtLiquidacao */
	private Date dtLiquidacao;

	/** icNegVenc */
	private String icNegVenc;

	/** puVencimento */
	private Double puVencimento;

	/** cdCondicaoResgate */
	private String cdCondicaoResgate;

	/** dtDataLiquidez */
	private Date dtDataLiquidez;

	/** sgMetodAloc */
	private String sgMetodAloc;

	/** cdAgencia */
	private String cdAgencia;

	/** dsRating */
	private String dsRating;

	/** icTipoMovimento */
	private String icTipoMovimento;

	/** noComando */
	private Double noComando;

	/** dsObservacao */
	private String dsObservacao;

	/** dtEscalonado1 */
	private Date dtEscalonado1;

	/** pcEscalonado1 */
	private Double pcEscalonado1;

	/** dtEscalonado2 */
	private Date dtEscalonado2;

	/** pcEscalonado2 */
	private Double pcEscalonado2;

	/** dtEscalonado3 */
	private Date dtEscalonado3;

	/** pcEscalonado3 */
	private Double pcEscalonado3;

	/** dtEscalonado4 */
	private Date dtEscalonado4;

	/** pcEscalonado4 */
	private Double pcEscalonado4;

	/** dtEscalonado5 */
	private Date dtEscalonado5;

	/** pcEscalonado5 */
	private Double pcEscalonado5;

	/** dtEscalonado6 */
	private Date dtEscalonado6;

	/** pcEscalonado6 */
	private Double pcEscalonado6;

	/** dtEscalonado7 */
	private Date dtEscalonado7;

	/** pcEscalonado7 */
	private Double pcEscalonado7;

	/** dtEscalonado8 */
	private Date dtEscalonado8;

	/** pcEscalonado8 */
	private Double pcEscalonado8;

	/** dtEscalonado9 */
	private Date dtEscalonado9;

	/** pcEscalonado9 */
	private Double pcEscalonado9;

	/** dtEscalonado10 */
	private Date dtEscalonado10;

	/** pcEscalonado10 */
	private Double pcEscalonado10;

	/** dtEscalonado11 */
	private Date dtEscalonado11;

	/** pcEscalonado11 */
	private Double pcEscalonado11;

	/** dtEscalonado12 */
	private Date dtEscalonado12;

	/** pcEscalonado12 */
	private Double pcEscalonado12;

	/** dtEscalonado13 */
	private Date dtEscalonado13;

	/** pcEscalonado13 */
	private Double pcEscalonado13;

	/** dtEscalonado14 */
	private Date dtEscalonado14;

	/** pcEscalonado14 */
	private Double pcEscalonado14;

	/** dtEscalonado15 */
	private Date dtEscalonado15;

	/** pcEscalonado15 */
	private Double pcEscalonado15;

	/** autorizador1 */
	private String autorizador1;

	/** autorizador2 */
	private String autorizador2;

	/** autorizador3 */
	private String autorizador3;

	/**
	 * @return the dsStatusImportacao
	 */
	public String getDsStatusImportacao() {
		// The field has no initializer, so this returns null until setDsStatusImportacao is
		// called. This getter is also the only one here that is not final, so a subclass may
		// override it.
		return dsStatusImportacao;
	}

	/**
	 * @param parametro the dsStatusImportacao to set
	 */
	public final void setDsStatusImportacao(String parametro) {
		// No check is made on the value. Null, empty text or any previous status is simply
		// replaced.
		this.dsStatusImportacao = parametro;
	}

	/**
	 * @return the dtMovimento
	 */
	public final Date getDtMovimento() {
		// Date is mutable, and this returns the stored object, not a copy. Changing the result
		// changes the record. The same holds for every Date field here, including hrPartida,
		// dtDataLiquidez and the dtEscalonado fields.
		return dtMovimento;
	}

	/**
	 * @param parametro the dtMovimento to set
	 */
	public final void setDtMovimento(Date parametro) {
		// The reference is stored without copying, so the caller must not reuse and modify the
		// same Date object for another row.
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
	 * @return the cdEmissor
	 */
	public final String getCdEmissor() {
		return cdEmissor;
	}

	/**
	 * @param parametro the cdEmissor to set
	 */
	public final void setCdEmissor(String parametro) {
		this.cdEmissor = parametro;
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
		// Held as a Double wrapper: null means the value is absent. Unboxing null into a primitive
		// throws NullPointerException, and this applies to every Double field in the class.
		return pcIndexador;
	}

	/**
	 * @param parametro the pcIndexador to set
	 */
	public final void setPcIndexador(Double parametro) {
		this.pcIndexador = parametro;
	}

	/**
	 * @return the pcJurosEmissao
	 */
	public final Double getPcJurosEmissao() {
		return pcJurosEmissao;
	}

	/**
	 * @param parametro the pcJurosEmissao to set
	 */
	public final void setPcJurosEmissao(Double parametro) {
		this.pcJurosEmissao = parametro;
	}

	/**
	 * @return the icTaxaCdiIndexador
	 */
	public final String getIcTaxaCdiIndexador() {
		return icTaxaCdiIndexador;
	}

	/**
	 * @param parametro the icTaxaCdiIndexador to set
	 */
	public final void setIcTaxaCdiIndexador(String parametro) {
		this.icTaxaCdiIndexador = parametro;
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
	 * @return the icForcaCalculoPadronizado
	 */
	public final String getIcForcaCalculoPadronizado() {
		return icForcaCalculoPadronizado;
	}

	/**
	 * @param parametro the icForcaCalculoPadronizado to set
	 */
	public final void setIcForcaCalculoPadronizado(String parametro) {
		this.icForcaCalculoPadronizado = parametro;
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
	 * @return the sgTipoCaixa
	 */
	public final String getSgTipoCaixa() {
		return sgTipoCaixa;
	}

	/**
	 * @param parametro the sgTipoCaixa to set
	 */
	public final void setSgTipoCaixa(String parametro) {
		this.sgTipoCaixa = parametro;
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
	 * @return the sgMtm
	 */
	public final String getSgMtm() {
		return sgMtm;
	}

	/**
	 * @param parametro the sgMtm to set
	 */
	public final void setSgMtm(String parametro) {
		this.sgMtm = parametro;
	}

	/**
	 * @return the pcMtm
	 */
	public final Double getPcMtm() {
		return pcMtm;
	}

	/**
	 * @param parametro the pcMtm to set
	 */
	public final void setPcMtm(Double parametro) {
		this.pcMtm = parametro;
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
	 * @return the dsContato
	 */
	public final String getDsContato() {
		return dsContato;
	}

	/**
	 * @param parametro the dsContato to set
	 */
	public final void setDsContato(String parametro) {
		this.dsContato = parametro;
	}

	/**
	 * @return the vlIrrf
	 */
	public final Double getVlIrrf() {
		return vlIrrf;
	}

	/**
	 * @param parametro the vlIrrf to set
	 */
	public final void setVlIrrf(Double parametro) {
		this.vlIrrf = parametro;
	}

	/**
	 * @return the vlIof
	 */
	public final Double getVlIof() {
		return vlIof;
	}

	/**
	 * @param parametro the vlIof to set
	 */
	public final void setVlIof(Double parametro) {
		this.vlIof = parametro;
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
	 * @return the cdOperacaoVendida
	 */
	public final String getCdOperacaoVendida() {
		return cdOperacaoVendida;
	}

	/**
	 * @param parametro the cdOperacaoVendida to set
	 */
	public final void setCdOperacaoVendida(String parametro) {
		this.cdOperacaoVendida = parametro;
	}

	/**
	 * @return the cdOperacao
	 */
	public final String getCdOperacao() {
		return cdOperacao;
	}

	/**
	 * @param parametro the cdOperacao to set
	 */
	public final void setCdOperacao(String parametro) {
		this.cdOperacao = parametro;
	}

	/**
	 * @return the codclr
	 */
	public final String getCodclr() {
		return codclr;
	}

	/**
	 * @param parametro the codclr to set
	 */
	public final void setCodclr(String parametro) {
		this.codclr = parametro;
	}

	/**
	 * @return the codlcc
	 */
	public final String getCodlcc() {
		return codlcc;
	}

	/**
	 * @param parametro the codlcc to set
	 */
	public final void setCodlcc(String parametro) {
		this.codlcc = parametro;
	}

	/**
	 * @return the cdPrioridade
	 */
	public final String getCdPrioridade() {
		return cdPrioridade;
	}

	/**
	 * @param parametro the cdPrioridade to set
	 */
	public final void setCdPrioridade(String parametro) {
		this.cdPrioridade = parametro;
	}

	/**
	 * @return the hrPartida
	 */
	public final Date getHrPartida() {
		return hrPartida;
	}

	/**
	 * @param parametro the hrPartida to set
	 */
	public final void setHrPartida(Date parametro) {
		this.hrPartida = parametro;
	}

	/**
	 * @return the codtlf
	 */
	public final Integer getCodtlf() {
		// codtlf is an Integer wrapper, so it may be null. Unboxing it into an int without a null
		// check throws NullPointerException.
		return codtlf;
	}

	/**
	 * @param parametro the codtlf to set
	 */
	public final void setCodtlf(Integer parametro) {
		this.codtlf = parametro;
	}

	/**
	 * @return the cdSubseg
	 */
	public final String getCdSubseg() {
		return cdSubseg;
	}

	/**
	 * @param parametro the cdSubseg to set
	 */
	public final void setCdSubseg(String parametro) {
		this.cdSubseg = parametro;
	}

	/**
	 * @return the idConta
	 */
	public final Integer getIdConta() {
		// idConta may be null when no account was set. Auto-unboxing it into an int then throws
		// NullPointerException.
		return idConta;
	}

	/**
	 * @param parametro the idConta to set
	 */
	public final void setIdConta(Integer parametro) {
		this.idConta = parametro;
	}

	/**
	 * @return the cdOptermo
	 */
	public final String getCdOptermo() {
		return cdOptermo;
	}

	/**
	 * @param parametro the cdOptermo to set
	 */
	public final void setCdOptermo(String parametro) {
		this.cdOptermo = parametro;
	}

	/**
	 * @return the sgTipoleilao
	 */
	public final Integer getSgTipoleilao() {
		// sgTipoleilao is typed Integer, not String like the other sg fields. Callers must pass a
		// number here, and null is allowed.
		return sgTipoleilao;
	}

	/**
	 * @param parametro the sgTipoleilao to set
	 */
	public final void setSgTipoleilao(Integer parametro) {
		this.sgTipoleilao = parametro;
	}

	/**
	 * @return the cdTpface
	 */
	public final String getCdTpface() {
		return cdTpface;
	}

	/**
	 * @param parametro the cdTpface to set
	 */
	public final void setCdTpface(String parametro) {
		this.cdTpface = parametro;
	}

	/**
	 * @return the vlFace
	 */
	public final Double getVlFace() {
		return vlFace;
	}

	/**
	 * @param parametro the vlFace to set
	 */
	public final void setVlFace(Double parametro) {
		this.vlFace = parametro;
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
	 * @return the icNegVenc
	 */
	public final String getIcNegVenc() {
		return icNegVenc;
	}

	/**
	 * @param parametro the icNegVenc to set
	 */
	public final void setIcNegVenc(String parametro) {
		this.icNegVenc = parametro;
	}

	/**
	 * @return the puVencimento
	 */
	public final Double getPuVencimento() {
		return puVencimento;
	}

	/**
	 * @param parametro the puVencimento to set
	 */
	public final void setPuVencimento(Double parametro) {
		this.puVencimento = parametro;
	}

	/**
	 * @return the cdCondicaoResgate
	 */
	public final String getCdCondicaoResgate() {
		return cdCondicaoResgate;
	}

	/**
	 * @param parametro the cdCondicaoResgate to set
	 */
	public final void setCdCondicaoResgate(String parametro) {
		this.cdCondicaoResgate = parametro;
	}

	/**
	 * @return the dtDataLiquidez
	 */
	public final Date getDtDataLiquidez() {
		return dtDataLiquidez;
	}

	/**
	 * @param parametro the dtDataLiquidez to set
	 */
	public final void setDtDataLiquidez(Date parametro) {
		this.dtDataLiquidez = parametro;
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
	 * @return the cdAgencia
	 */
	public final String getCdAgencia() {
		return cdAgencia;
	}

	/**
	 * @param parametro the cdAgencia to set
	 */
	public final void setCdAgencia(String parametro) {
		this.cdAgencia = parametro;
	}

	/**
	 * @return the dsRating
	 */
	public final String getDsRating() {
		return dsRating;
	}

	/**
	 * @param parametro the dsRating to set
	 */
	public final void setDsRating(String parametro) {
		this.dsRating = parametro;
	}

	/**
	 * @return the icTipoMovimento
	 */
	public final String getIcTipoMovimento() {
		return icTipoMovimento;
	}

	/**
	 * @param parametro the icTipoMovimento to set
	 */
	public final void setIcTipoMovimento(String parametro) {
		this.icTipoMovimento = parametro;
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
	 * @return the dtEscalonado1
	 */
	public final Date getDtEscalonado1() {
		// dtEscalonado1 and pcEscalonado1 form slot 1 of the fifteen numbered date and percentage
		// slots. Each field is set on its own. Nothing in this class requires both members of a
		// slot to be filled, or the dates to run in order.
		return dtEscalonado1;
	}

	/**
	 * @param parametro the dtEscalonado1 to set
	 */
	public final void setDtEscalonado1(Date parametro) {
		// The Date is stored by reference. If the same object is reused for several slots, every
		// one of those slots holds the same changing value.
		this.dtEscalonado1 = parametro;
	}

	/**
	 * @return the pcEscalonado1
	 */
	public final Double getPcEscalonado1() {
		// A null pcEscalonado1 is allowed even when dtEscalonado1 is set. Readers must check each
		// member of a slot separately.
		return pcEscalonado1;
	}

	/**
	 * @param parametro the pcEscalonado1 to set
	 */
	public final void setPcEscalonado1(Double parametro) {
		this.pcEscalonado1 = parametro;
	}

	/**
	 * @return the dtEscalonado2
	 */
	public final Date getDtEscalonado2() {
		return dtEscalonado2;
	}

	/**
	 * @param parametro the dtEscalonado2 to set
	 */
	public final void setDtEscalonado2(Date parametro) {
		this.dtEscalonado2 = parametro;
	}

	/**
	 * @return the pcEscalonado2
	 */
	public final Double getPcEscalonado2() {
		return pcEscalonado2;
	}

	/**
	 * @param parametro the pcEscalonado2 to set
	 */
	public final void setPcEscalonado2(Double parametro) {
		this.pcEscalonado2 = parametro;
	}

	/**
	 * @return the dtEscalonado3
	 */
	public final Date getDtEscalonado3() {
		return dtEscalonado3;
	}

	/**
	 * @param parametro the dtEscalonado3 to set
	 */
	public final void setDtEscalonado3(Date parametro) {
		this.dtEscalonado3 = parametro;
	}

	/**
	 * @return the pcEscalonado3
	 */
	public final Double getPcEscalonado3() {
		return pcEscalonado3;
	}

	/**
	 * @param parametro the pcEscalonado3 to set
	 */
	public final void setPcEscalonado3(Double parametro) {
		this.pcEscalonado3 = parametro;
	}

	/**
	 * @return the dtEscalonado4
	 */
	public final Date getDtEscalonado4() {
		return dtEscalonado4;
	}

	/**
	 * @param parametro the dtEscalonado4 to set
	 */
	public final void setDtEscalonado4(Date parametro) {
		this.dtEscalonado4 = parametro;
	}

	/**
	 * @return the pcEscalonado4
	 */
	public final Double getPcEscalonado4() {
		return pcEscalonado4;
	}

	/**
	 * @param parametro the pcEscalonado4 to set
	 */
	public final void setPcEscalonado4(Double parametro) {
		this.pcEscalonado4 = parametro;
	}

	/**
	 * @return the dtEscalonado5
	 */
	public final Date getDtEscalonado5() {
		return dtEscalonado5;
	}

	/**
	 * @param parametro the dtEscalonado5 to set
	 */
	public final void setDtEscalonado5(Date parametro) {
		this.dtEscalonado5 = parametro;
	}

	/**
	 * @return the pcEscalonado5
	 */
	public final Double getPcEscalonado5() {
		return pcEscalonado5;
	}

	/**
	 * @param parametro the pcEscalonado5 to set
	 */
	public final void setPcEscalonado5(Double parametro) {
		this.pcEscalonado5 = parametro;
	}

	/**
	 * @return the dtEscalonado6
	 */
	public final Date getDtEscalonado6() {
		return dtEscalonado6;
	}

	/**
	 * @param parametro the dtEscalonado6 to set
	 */
	public final void setDtEscalonado6(Date parametro) {
		this.dtEscalonado6 = parametro;
	}

	/**
	 * @return the pcEscalonado6
	 */
	public final Double getPcEscalonado6() {
		return pcEscalonado6;
	}

	/**
	 * @param parametro the pcEscalonado6 to set
	 */
	public final void setPcEscalonado6(Double parametro) {
		this.pcEscalonado6 = parametro;
	}

	/**
	 * @return the dtEscalonado7
	 */
	public final Date getDtEscalonado7() {
		return dtEscalonado7;
	}

	/**
	 * @param parametro the dtEscalonado7 to set
	 */
	public final void setDtEscalonado7(Date parametro) {
		this.dtEscalonado7 = parametro;
	}

	/**
	 * @return the pcEscalonado7
	 */
	public final Double getPcEscalonado7() {
		return pcEscalonado7;
	}

	/**
	 * @param parametro the pcEscalonado7 to set
	 */
	public final void setPcEscalonado7(Double parametro) {
		this.pcEscalonado7 = parametro;
	}

	/**
	 * @return the dtEscalonado8
	 */
	public final Date getDtEscalonado8() {
		return dtEscalonado8;
	}

	/**
	 * @param parametro the dtEscalonado8 to set
	 */
	public final void setDtEscalonado8(Date parametro) {
		this.dtEscalonado8 = parametro;
	}

	/**
	 * @return the pcEscalonado8
	 */
	public final Double getPcEscalonado8() {
		return pcEscalonado8;
	}

	/**
	 * @param parametro the pcEscalonado8 to set
	 */
	public final void setPcEscalonado8(Double parametro) {
		this.pcEscalonado8 = parametro;
	}

	/**
	 * @return the dtEscalonado9
	 */
	public final Date getDtEscalonado9() {
		return dtEscalonado9;
	}

	/**
	 * @param parametro the dtEscalonado9 to set
	 */
	public final void setDtEscalonado9(Date parametro) {
		this.dtEscalonado9 = parametro;
	}

	/**
	 * @return the pcEscalonado9
	 */
	public final Double getPcEscalonado9() {
		return pcEscalonado9;
	}

	/**
	 * @param parametro the pcEscalonado9 to set
	 */
	public final void setPcEscalonado9(Double parametro) {
		this.pcEscalonado9 = parametro;
	}

	/**
	 * @return the dtEscalonado10
	 */
	public final Date getDtEscalonado10() {
		return dtEscalonado10;
	}

	/**
	 * @param parametro the dtEscalonado10 to set
	 */
	public final void setDtEscalonado10(Date parametro) {
		this.dtEscalonado10 = parametro;
	}

	/**
	 * @return the pcEscalonado10
	 */
	public final Double getPcEscalonado10() {
		return pcEscalonado10;
	}

	/**
	 * @param parametro the pcEscalonado10 to set
	 */
	public final void setPcEscalonado10(Double parametro) {
		this.pcEscalonado10 = parametro;
	}

	/**
	 * @return the dtEscalonado11
	 */
	public final Date getDtEscalonado11() {
		return dtEscalonado11;
	}

	/**
	 * @param parametro the dtEscalonado11 to set
	 */
	public final void setDtEscalonado11(Date parametro) {
		this.dtEscalonado11 = parametro;
	}

	/**
	 * @return the pcEscalonado11
	 */
	public final Double getPcEscalonado11() {
		return pcEscalonado11;
	}

	/**
	 * @param parametro the pcEscalonado11 to set
	 */
	public final void setPcEscalonado11(Double parametro) {
		this.pcEscalonado11 = parametro;
	}

	/**
	 * @return the dtEscalonado12
	 */
	public final Date getDtEscalonado12() {
		return dtEscalonado12;
	}

	/**
	 * @param parametro the dtEscalonado12 to set
	 */
	public final void setDtEscalonado12(Date parametro) {
		this.dtEscalonado12 = parametro;
	}

	/**
	 * @return the pcEscalonado12
	 */
	public final Double getPcEscalonado12() {
		return pcEscalonado12;
	}

	/**
	 * @param parametro the pcEscalonado12 to set
	 */
	public final void setPcEscalonado12(Double parametro) {
		this.pcEscalonado12 = parametro;
	}

	/**
	 * @return the dtEscalonado13
	 */
	public final Date getDtEscalonado13() {
		return dtEscalonado13;
	}

	/**
	 * @param parametro the dtEscalonado13 to set
	 */
	public final void setDtEscalonado13(Date parametro) {
		this.dtEscalonado13 = parametro;
	}

	/**
	 * @return the pcEscalonado13
	 */
	public final Double getPcEscalonado13() {
		return pcEscalonado13;
	}

	/**
	 * @param parametro the pcEscalonado13 to set
	 */
	public final void setPcEscalonado13(Double parametro) {
		this.pcEscalonado13 = parametro;
	}

	/**
	 * @return the dtEscalonado14
	 */
	public final Date getDtEscalonado14() {
		return dtEscalonado14;
	}

	/**
	 * @param parametro the dtEscalonado14 to set
	 */
	public final void setDtEscalonado14(Date parametro) {
		this.dtEscalonado14 = parametro;
	}

	/**
	 * @return the pcEscalonado14
	 */
	public final Double getPcEscalonado14() {
		return pcEscalonado14;
	}

	/**
	 * @param parametro the pcEscalonado14 to set
	 */
	public final void setPcEscalonado14(Double parametro) {
		this.pcEscalonado14 = parametro;
	}

	/**
	 * @return the dtEscalonado15
	 */
	public final Date getDtEscalonado15() {
		// Slot 15 is the last one. Supporting a sixteenth date and percentage needs a new field
		// pair and its four accessors.
		return dtEscalonado15;
	}

	/**
	 * @param parametro the dtEscalonado15 to set
	 */
	public final void setDtEscalonado15(Date parametro) {
		this.dtEscalonado15 = parametro;
	}

	/**
	 * @return the pcEscalonado15
	 */
	public final Double getPcEscalonado15() {
		return pcEscalonado15;
	}

	/**
	 * @param parametro the pcEscalonado15 to set
	 */
	public final void setPcEscalonado15(Double parametro) {
		// As with the other slots, the percentage is stored independently of dtEscalonado15, and
		// null is accepted.
		this.pcEscalonado15 = parametro;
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

}
