package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds one imported row of definitive domestic securities as flat fields with accessors; every
 * field starts as null, and no setter validates, trims or converts its input except
 * setComandoInteger. Most accessors are final, so subclasses cannot intercept them, while the
 * dsTlf, autorizador, codclrdesc, codlccdesc and idNota accessors and the two flag methods remain
 * overridable.
 */
public class TitulosNacionaisDefinitivosImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

	/**
	 * Keep this value fixed while the serialized form stays compatible; changing fields without
	 * reviewing it can make previously serialized instances fail or load with nulls.
	 */
	private static final long serialVersionUID = 1L;
	private String cdCetipSelicParte;
	private String cdCliente;
	private String cdContraparte;
	private String cdContraparteCetipSelic;
	private String cdEmissor;
	private Integer cdImportacao;
	private String cdIndexador;
	private String cdIsin;
	private String cdLastro;
	private String cdMoeda;
	private String cdOperacao;
	private String cdOperacaoVendida;
	private String cdOptermo;
	private String cdPapel;
	private String cdPrioridade;
	private String cdStatusImportacao;
	private String cdStatusRegistro;
	private String cdSubseg;
	private String cdTipoPapel;
	private String cdTpface;
	private String cdTpop;
	private String cdTpopmercado;
	private String codclr;
	private String codclrdesc;
	private String codlcc;
	private String codlccdesc;
	private Integer codtlf;
	private String cdCondicaoResgate;
	/**
	 * The Date fields hold mutable objects by reference: the getters and setters neither copy nor
	 * freeze them, so changing a returned Date changes this record too.
	 */
	private Date dtDataLiquidez;
	private String cdAgencia;
	private String dsContato;
	private String dsObservacao;
	private String dsRating;
	private String dsStatusImportacao;
	private Date dtEmissao;
	private Date dtEmissaoAdelic;
	/**
	 * The fifteen dtEscalonado fields pair by number with the fifteen pcEscalonado fields below;
	 * the class does not check that both members of a pair are set together or that the dates are
	 * ordered.
	 */
	private Date dtEscalonado1;
	private Date dtEscalonado2;
	private Date dtEscalonado3;
	private Date dtEscalonado4;
	private Date dtEscalonado5;
	private Date dtEscalonado6;
	private Date dtEscalonado7;
	private Date dtEscalonado8;
	private Date dtEscalonado9;
	private Date dtEscalonado10;
	private Date dtEscalonado11;
	private Date dtEscalonado12;
	private Date dtEscalonado13;
	private Date dtEscalonado14;
	private Date dtEscalonado15;
	private Date dtLiquidacao;
	private Date dtMovimento;
	private Date dtVencimento;
	private Date dtVenctoAdelic;
	private Date hrPartida;
	private String icAtivoPassivo;
	private String icCompraVenda;
	private String icCompromissada;
	private String icForcaCalculoPadronizado;
	private String icNegVenc;
	private String icPuAberto;
	private String icTaxaCdiIndexador;
	private String icTipoMovimento;
	private Integer idConta;
	private Integer idMovimentoBoleta;
	/**
	 * noComando is a Double, while getComandoInteger and setComandoInteger expose it as an Integer
	 * view; both accessors read and write the same field.
	 */
	private String cdCustLiqFin;
	private Double noComando;
	private Double noComandoOriginal;
	/**
	 * Each pcEscalonado field belongs with the dtEscalonado field of the same number above.
	 */
	private Double pcEscalonado1;
	private Double pcEscalonado2;
	private Double pcEscalonado3;
	private Double pcEscalonado4;
	private Double pcEscalonado5;
	private Double pcEscalonado6;
	private Double pcEscalonado7;
	private Double pcEscalonado8;
	private Double pcEscalonado9;
	private Double pcEscalonado10;
	private Double pcEscalonado11;
	private Double pcEscalonado12;
	private Double pcEscalonado13;
	private Double pcEscalonado14;
	private Double pcEscalonado15;
	private Double pcIndexador;
	private Double pcJurosEmissao;
	private Double pcMtm;
	private String cdPracaLiquidacao;
	private String cdPracaNegociacao;
	private String cdPracaOrigem;
	private Integer prazo;
	private Double puEmissao;
	private Double puPapel;
	private Double puVencimento;
	private Double puVoltaAdelic;
	private Double qtPapeis;
	private String cdRisco;
	private String sgMetodAloc;
	private String sgMtm;
	private String sgTipoCaixa;
	private Integer sgTipoleilao;
	private String icDayTrade;
	private String icTituloInternacional;
	private Double vlBruto;
	private Double vlFace;
	private Double vlIof;
	private Double vlIrrf;
	private Double vlLiquido;
	private Double vlPrevisto;
	private Double vlVoltaAdelic;
	private String cdLivreNeg;
	private String cdUnilateralidade;
	private String cdPosNegociacao;
	/**
	 * Each cdOperacaoN pairs with the qtPapeisN declared after it, for N from 1 to 15; nothing
	 * here requires the slots to be filled in order or without gaps.
	 */
	private String cdOperacao1;	
	private Double qtPapeis1;
	private String cdOperacao2;	
	private Double qtPapeis2;
	private String cdOperacao3;	
	private Double qtPapeis3;
	private String cdOperacao4;	
	private Double qtPapeis4;
	private String cdOperacao5;	
	private Double qtPapeis5;
	private String cdOperacao6;	
	private Double qtPapeis6;
	private String cdOperacao7;	
	private Double qtPapeis7;
	private String cdOperacao8;	
	private Double qtPapeis8;
	private String cdOperacao9;	
	private Double qtPapeis9;
	private String cdOperacao10;	
	private Double qtPapeis10;
	private String cdOperacao11;	
	private Double qtPapeis11;
	private String cdOperacao12;	
	private Double qtPapeis12;
	private String cdOperacao13;	
	private Double qtPapeis13;
	private String cdOperacao14;	
	private Double qtPapeis14;
	private String cdOperacao15;	
	private Double qtPapeis15;
	private String codativo;
	private Integer cdBoletaImportacao;
	private Integer idMovimento;
	private String autorizador1;
	private String autorizador2;
	private String autorizador3;
	private String dsTlf;
	private Integer idNota;
	/**	 
	 * @return cdCetipSelicParte
	 */
	public final String getCdCetipSelicParte() {
		return cdCetipSelicParte;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdCetipSelicParte(String parametro) {
		this.cdCetipSelicParte = parametro;
	}

	/**	 
	 * @return cdCliente
	 */
	public final String getCdCliente() {
		return cdCliente;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdCliente(String parametro) {
		this.cdCliente = parametro;
	}

	/**	 
	 * @return cdContraparte
	 */
	public final String getCdContraparte() {
		return cdContraparte;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdContraparte(String parametro) {
		this.cdContraparte = parametro;
	}

	/**	 
	 * @return cdContraparteCetipSelic
	 */
	public final String getCdContraparteCetipSelic() {
		return cdContraparteCetipSelic;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdContraparteCetipSelic(String parametro) {
		this.cdContraparteCetipSelic = parametro;
	}

	/**	 
	 * @return cdEmissor
	 */
	public final String getCdEmissor() {
		return cdEmissor;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdEmissor(String parametro) {
		this.cdEmissor = parametro;
	}

	/**	 
	 * @return cdImportacao
	 */
	public final Integer getCdImportacao() {
		return cdImportacao;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdImportacao(Integer parametro) {
		this.cdImportacao = parametro;
	}

	/**	 
	 * @return cdIndexador
	 */
	public final String getCdIndexador() {
		return cdIndexador;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdIndexador(String parametro) {
		this.cdIndexador = parametro;
	}

	/**	 
	 * @return cdIsin
	 */
	public final String getCdIsin() {
		return cdIsin;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdIsin(String parametro) {
		this.cdIsin = parametro;
	}

	/**	 
	 * @return cdLastro
	 */
	public final String getCdLastro() {
		return cdLastro;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdLastro(String parametro) {
		this.cdLastro = parametro;
	}

	/**	 
	 * @return cdMoeda
	 */
	public final String getCdMoeda() {
		return cdMoeda;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdMoeda(String parametro) {
		this.cdMoeda = parametro;
	}

	/**	 
	 * @return cdOperacao
	 */
	public final String getCdOperacao() {
		return cdOperacao;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao(String parametro) {
		this.cdOperacao = parametro;
	}

	/**	 
	 * @return cdOperacaoVendida
	 */
	public final String getCdOperacaoVendida() {
		return cdOperacaoVendida;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacaoVendida(String parametro) {
		this.cdOperacaoVendida = parametro;
	}

	/**	 
	 * @return cdOptermo
	 */
	public final String getCdOptermo() {
		return cdOptermo;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOptermo(String parametro) {
		this.cdOptermo = parametro;
	}

	/**	 
	 * @return cdPapel
	 */
	public final String getCdPapel() {
		return cdPapel;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdPapel(String parametro) {
		this.cdPapel = parametro;
	}

	/**	 
	 * @return cdPrioridade
	 */
	public final String getCdPrioridade() {
		return cdPrioridade;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdPrioridade(String parametro) {
		this.cdPrioridade = parametro;
	}

	/**	 
	 * @return cdStatusImportacao
	 */
	public final String getCdStatusImportacao() {
		return cdStatusImportacao;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdStatusImportacao(String parametro) {
		this.cdStatusImportacao = parametro;
	}

	/**	 
	 * @return cdStatusRegistro
	 */
	public final String getCdStatusRegistro() {
		return cdStatusRegistro;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdStatusRegistro(String parametro) {
		this.cdStatusRegistro = parametro;
	}

	/**	 
	 * @return cdSubseg
	 */
	public final String getCdSubseg() {
		return cdSubseg;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdSubseg(String parametro) {
		this.cdSubseg = parametro;
	}

	/**	 
	 * @return cdTipoPapel
	 */
	public final String getCdTipoPapel() {
		return cdTipoPapel;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdTipoPapel(String parametro) {
		this.cdTipoPapel = parametro;
	}

	/**	 
	 * @return cdTpface
	 */
	public final String getCdTpface() {
		return cdTpface;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdTpface(String parametro) {
		this.cdTpface = parametro;
	}

	/**	 
	 * @return cdTpop
	 */
	public final String getCdTpop() {
		return cdTpop;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdTpop(String parametro) {
		this.cdTpop = parametro;
	}

	/**	 
	 * @return cdTpopmercado
	 */
	public final String getCdTpopmercado() {
		return cdTpopmercado;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdTpopmercado(String parametro) {
		this.cdTpopmercado = parametro;
	}

	/**	 
	 * @return codclr
	 */
	public final String getCodclr() {
		return codclr;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCodclr(String parametro) {
		this.codclr = parametro;
	}

	/**	 
	 * @return codlcc
	 */
	public final String getCodlcc() {
		return codlcc;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCodlcc(String parametro) {
		this.codlcc = parametro;
	}

	/**	 
	 * @return codtlf
	 */
	public final Integer getCodtlf() {
		return codtlf;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCodtlf(Integer parametro) {
		this.codtlf = parametro;
	}

	/**	 
	 * @return cdCondicaoResgate
	 */
	public final String getCdCondicaoResgate() {
		return cdCondicaoResgate;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdCondicaoResgate(String parametro) {
		this.cdCondicaoResgate = parametro;
	}

	/**	 
	 * @return dtDataLiquidez
	 */
	public final Date getDtDataLiquidez() {
		return dtDataLiquidez;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtDataLiquidez(Date parametro) {
		this.dtDataLiquidez = parametro;
	}

	/**	 
	 * @return cdAgencia
	 */
	public final String getCdAgencia() {
		return cdAgencia;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdAgencia(String parametro) {
		this.cdAgencia = parametro;
	}

	/**	 
	 * @return dsContato
	 */
	public final String getDsContato() {
		return dsContato;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDsContato(String parametro) {
		this.dsContato = parametro;
	}

	/**	 
	 * @return dsObservacao
	 */
	public final String getDsObservacao() {
		return dsObservacao;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDsObservacao(String parametro) {
		this.dsObservacao = parametro;
	}

	/**	 
	 * @return dsRating
	 */
	public final String getDsRating() {
		return dsRating;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDsRating(String parametro) {
		this.dsRating = parametro;
	}

	/**	 
	 * @return dsStatusImportacao
	 */
	@Override
	public final String getDsStatusImportacao() {
		return dsStatusImportacao;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDsStatusImportacao(String parametro) {
		this.dsStatusImportacao = parametro;
	}

	/**	 
	 * @return dtEmissao
	 */
	public final Date getDtEmissao() {
		return dtEmissao;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEmissao(Date parametro) {
		this.dtEmissao = parametro;
	}

	/**	 
	 * @return dtEmissaoAdelic
	 */
	public final Date getDtEmissaoAdelic() {
		return dtEmissaoAdelic;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEmissaoAdelic(Date parametro) {
		this.dtEmissaoAdelic = parametro;
	}

	/**	 
	 * @return dtEscalonado1
	 */
	public final Date getDtEscalonado1() {
		return dtEscalonado1;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado1(Date parametro) {
		this.dtEscalonado1 = parametro;
	}

	/**	 
	 * @return dtEscalonado2
	 */
	public final Date getDtEscalonado2() {
		return dtEscalonado2;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado2(Date parametro) {
		this.dtEscalonado2 = parametro;
	}

	/**	 
	 * @return dtEscalonado3
	 */
	public final Date getDtEscalonado3() {
		return dtEscalonado3;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado3(Date parametro) {
		this.dtEscalonado3 = parametro;
	}

	/**	 
	 * @return dtEscalonado4
	 */
	public final Date getDtEscalonado4() {
		return dtEscalonado4;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado4(Date parametro) {
		this.dtEscalonado4 = parametro;
	}

	/**	 
	 * @return dtEscalonado5
	 */
	public final Date getDtEscalonado5() {
		return dtEscalonado5;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado5(Date parametro) {
		this.dtEscalonado5 = parametro;
	}

	/**	 
	 * @return dtEscalonado6
	 */
	public final Date getDtEscalonado6() {
		return dtEscalonado6;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado6(Date parametro) {
		this.dtEscalonado6 = parametro;
	}

	/**	 
	 * @return dtEscalonado7
	 */
	public final Date getDtEscalonado7() {
		return dtEscalonado7;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado7(Date parametro) {
		this.dtEscalonado7 = parametro;
	}

	/**	 
	 * @return dtEscalonado8
	 */
	public final Date getDtEscalonado8() {
		return dtEscalonado8;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado8(Date parametro) {
		this.dtEscalonado8 = parametro;
	}

	/**	 
	 * @return dtEscalonado9
	 */
	public final Date getDtEscalonado9() {
		return dtEscalonado9;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado9(Date parametro) {
		this.dtEscalonado9 = parametro;
	}

	/**	 
	 * @return dtEscalonado10
	 */
	public final Date getDtEscalonado10() {
		return dtEscalonado10;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado10(Date parametro) {
		this.dtEscalonado10 = parametro;
	}

	/**	 
	 * @return dtEscalonado11
	 */
	public final Date getDtEscalonado11() {
		return dtEscalonado11;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado11(Date parametro) {
		this.dtEscalonado11 = parametro;
	}

	/**	 
	 * @return dtEscalonado12
	 */
	public final Date getDtEscalonado12() {
		return dtEscalonado12;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado12(Date parametro) {
		this.dtEscalonado12 = parametro;
	}

	/**	 
	 * @return dtEscalonado13
	 */
	public final Date getDtEscalonado13() {
		return dtEscalonado13;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado13(Date parametro) {
		this.dtEscalonado13 = parametro;
	}

	/**	 
	 * @return dtEscalonado14
	 */
	public final Date getDtEscalonado14() {
		return dtEscalonado14;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado14(Date parametro) {
		this.dtEscalonado14 = parametro;
	}

	/**	 
	 * @return dtEscalonado15
	 */
	public final Date getDtEscalonado15() {
		return dtEscalonado15;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtEscalonado15(Date parametro) {
		this.dtEscalonado15 = parametro;
	}

	/**	 
	 * @return dtLiquidacao
	 */
	public final Date getDtLiquidacao() {
		return dtLiquidacao;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtLiquidacao(Date parametro) {
		this.dtLiquidacao = parametro;
	}

	/**	 
	 * @return dtMovimento
	 */
	public final Date getDtMovimento() {
		return dtMovimento;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtMovimento(Date parametro) {
		this.dtMovimento = parametro;
	}

	/**	 
	 * @return dtVencimento
	 */
	public final Date getDtVencimento() {
		return dtVencimento;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtVencimento(Date parametro) {
		this.dtVencimento = parametro;
	}

	/**	 
	 * @return dtVenctoAdelic
	 */
	public final Date getDtVenctoAdelic() {
		return dtVenctoAdelic;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setDtVenctoAdelic(Date parametro) {
		this.dtVenctoAdelic = parametro;
	}

	/**	 
	 * @return hrPartida
	 */
	public final Date getHrPartida() {
		return hrPartida;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setHrPartida(Date parametro) {
		this.hrPartida = parametro;
	}

	/**	 
	 * @return icAtivoPassivo
	 */
	public final String getIcAtivoPassivo() {
		return icAtivoPassivo;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setIcAtivoPassivo(String parametro) {
		this.icAtivoPassivo = parametro;
	}

	/**	 
	 * @return icCompraVenda
	 */
	public final String getIcCompraVenda() {
		return icCompraVenda;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setIcCompraVenda(String parametro) {
		this.icCompraVenda = parametro;
	}

	/**	 
	 * @return icCompromissada
	 */
	public final String getIcCompromissada() {
		return icCompromissada;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setIcCompromissada(String parametro) {
		this.icCompromissada = parametro;
	}

	/**	 
	 * @return icForcaCalculoPadronizado
	 */
	public final String getIcForcaCalculoPadronizado() {
		return icForcaCalculoPadronizado;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setIcForcaCalculoPadronizado(String parametro) {
		this.icForcaCalculoPadronizado = parametro;
	}

	/**	 
	 * @return icNegVenc
	 */
	public final String getIcNegVenc() {
		return icNegVenc;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setIcNegVenc(String parametro) {
		this.icNegVenc = parametro;
	}

	/**	 
	 * @return icPuAberto
	 */
	public final String getIcPuAberto() {
		return icPuAberto;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setIcPuAberto(String parametro) {
		this.icPuAberto = parametro;
	}

	/**	 
	 * @return icTaxaCdiIndexador
	 */
	public final String getIcTaxaCdiIndexador() {
		return icTaxaCdiIndexador;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setIcTaxaCdiIndexador(String parametro) {
		this.icTaxaCdiIndexador = parametro;
	}

	/**	 
	 * @return icTipoMovimento
	 */
	public final String getIcTipoMovimento() {
		return icTipoMovimento;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setIcTipoMovimento(String parametro) {
		this.icTipoMovimento = parametro;
	}

	/**	 
	 * @return idConta
	 */
	public final Integer getIdConta() {
		return idConta;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setIdConta(Integer parametro) {
		this.idConta = parametro;
	}

	/**	 
	 * @return idMovimentoBoleta
	 */
	public final Integer getIdMovimentoBoleta() {
		return idMovimentoBoleta;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setIdMovimentoBoleta(Integer parametro) {
		this.idMovimentoBoleta = parametro;
	}

	/**	 
	 * @return cdCustLiqFin
	 */
	public final String getCdCustLiqFin() {
		return cdCustLiqFin;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdCustLiqFin(String parametro) {
		this.cdCustLiqFin = parametro;
	}

	/**	 
	 * @return noComando
	 */
	public final Double getNoComando() {
		return noComando;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setNoComando(Double parametro) {
		this.noComando = parametro;
	}

	/**	 
	 * @return noComandoOriginal
	 */
	public final Double getNoComandoOriginal() {
		return noComandoOriginal;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setNoComandoOriginal(Double parametro) {
		this.noComandoOriginal = parametro;
	}

	/**	 
	 * @return pcEscalonado1
	 */
	public final Double getPcEscalonado1() {
		return pcEscalonado1;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado1(Double parametro) {
		this.pcEscalonado1 = parametro;
	}

	/**	 
	 * @return pcEscalonado2
	 */
	public final Double getPcEscalonado2() {
		return pcEscalonado2;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado2(Double parametro) {
		this.pcEscalonado2 = parametro;
	}

	/**	 
	 * @return pcEscalonado3
	 */
	public final Double getPcEscalonado3() {
		return pcEscalonado3;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado3(Double parametro) {
		this.pcEscalonado3 = parametro;
	}

	/**	 
	 * @return pcEscalonado4
	 */
	public final Double getPcEscalonado4() {
		return pcEscalonado4;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado4(Double parametro) {
		this.pcEscalonado4 = parametro;
	}

	/**	 
	 * @return pcEscalonado5
	 */
	public final Double getPcEscalonado5() {
		return pcEscalonado5;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado5(Double parametro) {
		this.pcEscalonado5 = parametro;
	}

	/**	 
	 * @return pcEscalonado6
	 */
	public final Double getPcEscalonado6() {
		return pcEscalonado6;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado6(Double parametro) {
		this.pcEscalonado6 = parametro;
	}

	/**	 
	 * @return pcEscalonado7
	 */
	public final Double getPcEscalonado7() {
		return pcEscalonado7;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado7(Double parametro) {
		this.pcEscalonado7 = parametro;
	}

	/**	 
	 * @return pcEscalonado8
	 */
	public final Double getPcEscalonado8() {
		return pcEscalonado8;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado8(Double parametro) {
		this.pcEscalonado8 = parametro;
	}

	/**	 
	 * @return pcEscalonado9
	 */
	public final Double getPcEscalonado9() {
		return pcEscalonado9;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado9(Double parametro) {
		this.pcEscalonado9 = parametro;
	}

	/**	 
	 * @return pcEscalonado10
	 */
	public final Double getPcEscalonado10() {
		return pcEscalonado10;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado10(Double parametro) {
		this.pcEscalonado10 = parametro;
	}

	/**	 
	 * @return pcEscalonado11
	 */
	public final Double getPcEscalonado11() {
		return pcEscalonado11;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado11(Double parametro) {
		this.pcEscalonado11 = parametro;
	}

	/**	 
	 * @return pcEscalonado12
	 */
	public final Double getPcEscalonado12() {
		return pcEscalonado12;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado12(Double parametro) {
		this.pcEscalonado12 = parametro;
	}

	/**	 
	 * @return pcEscalonado13
	 */
	public final Double getPcEscalonado13() {
		return pcEscalonado13;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado13(Double parametro) {
		this.pcEscalonado13 = parametro;
	}

	/**	 
	 * @return pcEscalonado14
	 */
	public final Double getPcEscalonado14() {
		return pcEscalonado14;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado14(Double parametro) {
		this.pcEscalonado14 = parametro;
	}

	/**	 
	 * @return pcEscalonado15
	 */
	public final Double getPcEscalonado15() {
		return pcEscalonado15;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcEscalonado15(Double parametro) {
		this.pcEscalonado15 = parametro;
	}

	/**	 
	 * @return pcIndexador
	 */
	public final Double getPcIndexador() {
		return pcIndexador;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcIndexador(Double parametro) {
		this.pcIndexador = parametro;
	}

	/**	 
	 * @return pcJurosEmissao
	 */
	public final Double getPcJurosEmissao() {
		return pcJurosEmissao;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcJurosEmissao(Double parametro) {
		this.pcJurosEmissao = parametro;
	}

	/**	 
	 * @return pcMtm
	 */
	public final Double getPcMtm() {
		return pcMtm;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPcMtm(Double parametro) {
		this.pcMtm = parametro;
	}

	/**	 
	 * @return cdPracaLiquidacao
	 */
	public final String getCdPracaLiquidacao() {
		return cdPracaLiquidacao;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdPracaLiquidacao(String parametro) {
		this.cdPracaLiquidacao = parametro;
	}

	/**	 
	 * @return cdPracaNegociacao
	 */
	public final String getCdPracaNegociacao() {
		return cdPracaNegociacao;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdPracaNegociacao(String parametro) {
		this.cdPracaNegociacao = parametro;
	}

	/**	 
	 * @return cdPracaOrigem
	 */
	public final String getCdPracaOrigem() {
		return cdPracaOrigem;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdPracaOrigem(String parametro) {
		this.cdPracaOrigem = parametro;
	}

	/**	 
	 * @return prazo
	 */
	public final Integer getPrazo() {
		return prazo;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPrazo(Integer parametro) {
		this.prazo = parametro;
	}

	/**	 
	 * @return puEmissao
	 */
	public final Double getPuEmissao() {
		return puEmissao;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPuEmissao(Double parametro) {
		this.puEmissao = parametro;
	}

	/**	 
	 * @return puPapel
	 */
	public final Double getPuPapel() {
		return puPapel;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPuPapel(Double parametro) {
		this.puPapel = parametro;
	}

	/**	 
	 * @return puVencimento
	 */
	public final Double getPuVencimento() {
		return puVencimento;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPuVencimento(Double parametro) {
		this.puVencimento = parametro;
	}

	/**	 
	 * @return puVoltaAdelic
	 */
	public final Double getPuVoltaAdelic() {
		return puVoltaAdelic;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setPuVoltaAdelic(Double parametro) {
		this.puVoltaAdelic = parametro;
	}

	/**	 
	 * @return qtPapeis
	 */
	public final Double getQtPapeis() {
		return qtPapeis;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis(Double parametro) {
		this.qtPapeis = parametro;
	}

	/**	 
	 * @return cdRisco
	 */
	public final String getCdRisco() {
		return cdRisco;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdRisco(String parametro) {
		this.cdRisco = parametro;
	}

	/**	 
	 * @return sgMetodAloc
	 */
	public final String getSgMetodAloc() {
		return sgMetodAloc;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setSgMetodAloc(String parametro) {
		this.sgMetodAloc = parametro;
	}

	/**	 
	 * @return sgMtm
	 */
	public final String getSgMtm() {
		return sgMtm;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setSgMtm(String parametro) {
		this.sgMtm = parametro;
	}

	/**	 
	 * @return sgTipoCaixa
	 */
	public final String getSgTipoCaixa() {
		return sgTipoCaixa;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setSgTipoCaixa(String parametro) {
		this.sgTipoCaixa = parametro;
	}

	/**	 
	 * @return sgTipoleilao
	 */
	public final Integer getSgTipoleilao() {
		return sgTipoleilao;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setSgTipoleilao(Integer parametro) {
		this.sgTipoleilao = parametro;
	}

	/**	 
	 * @return icDayTrade
	 */
	public final String getIcDayTrade() {
		return icDayTrade;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setIcDayTrade(String parametro) {
		this.icDayTrade = parametro;
	}

	/**	 
	 * @return icTituloInternacional
	 */
	public final String getIcTituloInternacional() {
		return icTituloInternacional;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setIcTituloInternacional(String parametro) {
		this.icTituloInternacional = parametro;
	}

	/**	 
	 * @return vlBruto
	 */
	public final Double getVlBruto() {
		return vlBruto;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setVlBruto(Double parametro) {
		this.vlBruto = parametro;
	}

	/**	 
	 * @return vlFace
	 */
	public final Double getVlFace() {
		return vlFace;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setVlFace(Double parametro) {
		this.vlFace = parametro;
	}

	/**	 
	 * @return vlIof
	 */
	public final Double getVlIof() {
		return vlIof;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setVlIof(Double parametro) {
		this.vlIof = parametro;
	}

	/**	 
	 * @return vlIrrf
	 */
	public final Double getVlIrrf() {
		return vlIrrf;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setVlIrrf(Double parametro) {
		this.vlIrrf = parametro;
	}

	/**	 
	 * @return vlLiquido
	 */
	public final Double getVlLiquido() {
		return vlLiquido;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setVlLiquido(Double parametro) {
		this.vlLiquido = parametro;
	}

	/**	 
	 * @return vlPrevisto
	 */
	public final Double getVlPrevisto() {
		return vlPrevisto;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setVlPrevisto(Double parametro) {
		this.vlPrevisto = parametro;
	}

	/**	 
	 * @return vlVoltaAdelic
	 */
	public final Double getVlVoltaAdelic() {
		return vlVoltaAdelic;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setVlVoltaAdelic(Double parametro) {
		this.vlVoltaAdelic = parametro;
	}

	/**	 
	 * @return cdLivreNeg
	 */
	public final String getCdLivreNeg() {
		return cdLivreNeg;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdLivreNeg(String parametro) {
		this.cdLivreNeg = parametro;
	}

	/**	 
	 * @return cdUnilateralidade
	 */
	public final String getCdUnilateralidade() {
		return cdUnilateralidade;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdUnilateralidade(String parametro) {
		this.cdUnilateralidade = parametro;
	}

	/**	 
	 * @return cdPosNegociacao
	 */
	public final String getCdPosNegociacao() {
		return cdPosNegociacao;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdPosNegociacao(String parametro) {
		this.cdPosNegociacao = parametro;
	}

	/**	 
	 * @return cdOperacao1
	 */
	public final String getCdOperacao1() {
		return cdOperacao1;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao1(String parametro) {
		this.cdOperacao1 = parametro;
	}

	/**	 
	 * @return qtPapeis1
	 */
	public final Double getQtPapeis1() {
		return qtPapeis1;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis1(Double parametro) {
		this.qtPapeis1 = parametro;
	}

	/**	 
	 * @return cdOperacao2
	 */
	public final String getCdOperacao2() {
		return cdOperacao2;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao2(String parametro) {
		this.cdOperacao2 = parametro;
	}

	/**	 
	 * @return qtPapeis2
	 */
	public final Double getQtPapeis2() {
		return qtPapeis2;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis2(Double parametro) {
		this.qtPapeis2 = parametro;
	}

	/**	 
	 * @return cdOperacao3
	 */
	public final String getCdOperacao3() {
		return cdOperacao3;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao3(String parametro) {
		this.cdOperacao3 = parametro;
	}

	/**	 
	 * @return qtPapeis3
	 */
	public final Double getQtPapeis3() {
		return qtPapeis3;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis3(Double parametro) {
		this.qtPapeis3 = parametro;
	}

	/**	 
	 * @return cdOperacao4
	 */
	public final String getCdOperacao4() {
		return cdOperacao4;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao4(String parametro) {
		this.cdOperacao4 = parametro;
	}

	/**	 
	 * @return qtPapeis4
	 */
	public final Double getQtPapeis4() {
		return qtPapeis4;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis4(Double parametro) {
		this.qtPapeis4 = parametro;
	}

	/**	 
	 * @return cdOperacao5
	 */
	public final String getCdOperacao5() {
		return cdOperacao5;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao5(String parametro) {
		this.cdOperacao5 = parametro;
	}

	/**	 
	 * @return qtPapeis5
	 */
	public final Double getQtPapeis5() {
		return qtPapeis5;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis5(Double parametro) {
		this.qtPapeis5 = parametro;
	}

	/**	 
	 * @return cdOperacao6
	 */
	public final String getCdOperacao6() {
		return cdOperacao6;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao6(String parametro) {
		this.cdOperacao6 = parametro;
	}

	/**	 
	 * @return qtPapeis6
	 */
	public final Double getQtPapeis6() {
		return qtPapeis6;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis6(Double parametro) {
		this.qtPapeis6 = parametro;
	}

	/**	 
	 * @return cdOperacao7
	 */
	public final String getCdOperacao7() {
		return cdOperacao7;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao7(String parametro) {
		this.cdOperacao7 = parametro;
	}

	/**	 
	 * @return qtPapeis7
	 */
	public final Double getQtPapeis7() {
		return qtPapeis7;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis7(Double parametro) {
		this.qtPapeis7 = parametro;
	}

	/**	 
	 * @return cdOperacao8
	 */
	public final String getCdOperacao8() {
		return cdOperacao8;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao8(String parametro) {
		this.cdOperacao8 = parametro;
	}

	/**	 
	 * @return qtPapeis8
	 */
	public final Double getQtPapeis8() {
		return qtPapeis8;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis8(Double parametro) {
		this.qtPapeis8 = parametro;
	}

	/**	 
	 * @return cdOperacao9
	 */
	public final String getCdOperacao9() {
		return cdOperacao9;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao9(String parametro) {
		this.cdOperacao9 = parametro;
	}

	/**	 
	 * @return qtPapeis9
	 */
	public final Double getQtPapeis9() {
		return qtPapeis9;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis9(Double parametro) {
		this.qtPapeis9 = parametro;
	}

	/**	 
	 * @return cdOperacao10
	 */
	public final String getCdOperacao10() {
		return cdOperacao10;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao10(String parametro) {
		this.cdOperacao10 = parametro;
	}

	/**	 
	 * @return qtPapeis10
	 */
	public final Double getQtPapeis10() {
		return qtPapeis10;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis10(Double parametro) {
		this.qtPapeis10 = parametro;
	}

	/**	 
	 * @return cdOperacao11
	 */
	public final String getCdOperacao11() {
		return cdOperacao11;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao11(String parametro) {
		this.cdOperacao11 = parametro;
	}

	/**	 
	 * @return qtPapeis11
	 */
	public final Double getQtPapeis11() {
		return qtPapeis11;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis11(Double parametro) {
		this.qtPapeis11 = parametro;
	}

	/**	 
	 * @return cdOperacao12
	 */
	public final String getCdOperacao12() {
		return cdOperacao12;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao12(String parametro) {
		this.cdOperacao12 = parametro;
	}

	/**	 
	 * @return qtPapeis12
	 */
	public final Double getQtPapeis12() {
		return qtPapeis12;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis12(Double parametro) {
		this.qtPapeis12 = parametro;
	}

	/**	 
	 * @return cdOperacao13
	 */
	public final String getCdOperacao13() {
		return cdOperacao13;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao13(String parametro) {
		this.cdOperacao13 = parametro;
	}

	/**	 
	 * @return qtPapeis13
	 */
	public final Double getQtPapeis13() {
		return qtPapeis13;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis13(Double parametro) {
		this.qtPapeis13 = parametro;
	}

	/**	 
	 * @return cdOperacao14
	 */
	public final String getCdOperacao14() {
		return cdOperacao14;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao14(String parametro) {
		this.cdOperacao14 = parametro;
	}

	/**	 
	 * @return qtPapeis14
	 */
	public final Double getQtPapeis14() {
		return qtPapeis14;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis14(Double parametro) {
		this.qtPapeis14 = parametro;
	}

	/**	 
	 * @return cdOperacao15
	 */
	public final String getCdOperacao15() {
		return cdOperacao15;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setCdOperacao15(String parametro) {
		this.cdOperacao15 = parametro;
	}

	/**	 
	 * @return qtPapeis15
	 */
	public final Double getQtPapeis15() {
		return qtPapeis15;
	}

	/**	 
	 * @param parametro parâmetro de entrada para atributo
	 */
	public final void setQtPapeis15(Double parametro) {
		this.qtPapeis15 = parametro;
	}

	/**	 
	 * @return codativo
	 */
	public final String getCodativo() {
		return codativo;
	}

	/**	 
	 * @param codativo parâmetro de entrada para atributo
	 */
	public final void setCodativo(String codativo) {
		this.codativo = codativo;
	}

	/**	 
	 * @return cdBoletaImportacao
	 */
	public final Integer getCdBoletaImportacao() {
		return cdBoletaImportacao;
	}

	/**	 
	 * @param cdBoletaImportacao parâmetro de entrada para atributo
	 */
	public final void setCdBoletaImportacao(Integer cdBoletaImportacao) {
		this.cdBoletaImportacao = cdBoletaImportacao;
	}

	/**	 
	 * @return idMovimento
	 */
	public final Integer getIdMovimento() {
		return idMovimento;
	}

	/**	 
	 * @param idMovimento parâmetro de entrada para atributo
	 */
	public final void setIdMovimento(Integer idMovimento) {
		this.idMovimento = idMovimento;
	}

	/** 
	 * 
	 * @return dsTlf
	 */
	public String getDsTlf() {
		// Unlike most accessors in this class these are not final and can be overridden.
		return dsTlf;
	}

	/** 
	 * 
	 * @param dsTlf parâmetro de entrada para atributo
	 */
	public void setDsTlf(String dsTlf) {
		this.dsTlf = dsTlf;
	}

	/** 
	 * 
	 * @return autorizador1
	 */
	public String getAutorizador1() {
		return autorizador1;
	}

	/** 
	 * 
	 * @param autorizador1 parâmetro de entrada para atributo
	 */
	public void setAutorizador1(String autorizador1) {
		this.autorizador1 = autorizador1;
	}

	/** 
	 * 
	 * @return autorizador2
	 */
	public String getAutorizador2() {
		return autorizador2;
	}

	/** 
	 * 
	 * @param autorizador2 parâmetro de entrada para atributo
	 */
	public void setAutorizador2(String autorizador2) {
		this.autorizador2 = autorizador2;
	}

	/** 
	 * 
	 * @return autorizador3
	 */
	public String getAutorizador3() {
		return autorizador3;
	}

	/** 
	 * 
	 * @param autorizador3 parâmetro de entrada para atributo
	 */
	public void setAutorizador3(String autorizador3) {
		this.autorizador3 = autorizador3;
	}

	/**	 
	 * @return comandoInteger
	 */
	public final Integer getComandoInteger() {
		// A null noComando yields null rather than zero, so callers can tell an absent command
		// number apart from command zero.
		if (noComando == null) {
			return null;
		} else {
			// intValue truncates toward zero, so a fractional command number loses its fraction
			// here: 12.9 becomes 12 and -3.7 becomes -3. Values beyond the int range do not
			// overflow into an exception but clamp to Integer.MAX_VALUE or Integer.MIN_VALUE, and
			// NaN becomes 0.
			return noComando.intValue();
		}
	}

	/**	 
	 * @param param parâmetro de entrada para atributo
	 */
	public final void setComandoInteger(Integer param) {
		// A null argument leaves noComando unchanged instead of clearing it, so
		// setComandoInteger(null) does not undo an earlier value; clearing needs
		// setNoComando(null).
		if (param != null) {
			// The conversion back to Double is exact for every int, so setComandoInteger(n)
			// followed by getComandoInteger() returns n.
			this.noComando = param.doubleValue();
		}
	}

	/**	 
	 * @return true or false
	 */
	public boolean isFlagLink() {
		// The flag is true when there is no status text or when the text does not begin with this
		// exact phrase, so only records whose status starts with the structural-failure message,
		// with the same case, accents and final period, turn it off. A change to the message
		// wording elsewhere silently turns the flag back on for those records.
		return this.dsStatusImportacao == null || !(this.dsStatusImportacao.startsWith("Falha na estrutura do arquivo."));
	}

	/**	 
	 * @return true or false
	 */
	public boolean isFlagCheck() {
		// The flag is true only when a status text exists and contains this exact phrase anywhere
		// in it, so it can coexist with other messages in the same text. Matching is case and
		// accent sensitive; a null status always gives false.
		return this.dsStatusImportacao != null && this.dsStatusImportacao.contains("Essa operação incide IOF.");
	}

	/**	 
	 * @return codclrdesc
	 */
	public String getCodclrdesc() {
		return codclrdesc;
	}

	/**	 
	 * @param codclrdesc parâmetro de entrada para atributo
	 */
	public void setCodclrdesc(String codclrdesc) {
		this.codclrdesc = codclrdesc;
	}

	/**	 
	 * @return codlccdesc
	 */
	public String getCodlccdesc() {
		return codlccdesc;
	}

	/**	 
	 * @param codlccdesc parâmetro de entrada para atributo
	 */
	public void setCodlccdesc(String codlccdesc) {
		this.codlccdesc = codlccdesc;
	}

	/**	 
	 * @return idNota
	 */
	public Integer getIdNota() {
		return idNota;
	}

	/**	 
	 * @param idNota parâmetro de entrada para atributo
	 */
	public void setIdNota(Integer idNota) {
		this.idNota = idNota;
	}
}
