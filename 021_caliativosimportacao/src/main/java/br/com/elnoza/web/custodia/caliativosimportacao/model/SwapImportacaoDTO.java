package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * Classe para importacao de operacoes de swap (operacao nova e antecipacao).
 */
public class SwapImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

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

	/** cdOperacaoSwap */
	private String cdOperacaoSwap;

	/** vlBruto */
	private Double vlBruto;

	/** cdOperacaoRf */
	private String cdOperacaoRf;

	/** dtPartida */
	private Date dtPartida;

	/** dtInicioValorizacao */
	private Date dtInicioValorizacao;

	/** dtVencimento */
	private Date dtVencimento;

	/** cdMoeda */
	private String cdMoeda;

	/** cdCorretora */
	private String cdCorretora;

	/** icGarantia */
	private String icGarantia;

	/** icLiquidacaoFinanceira */
	private String icLiquidacaoFinanceira;

	/** cdContraparte */
	private String cdContraparte;

	/** cdLocalCustodia */
	private String cdLocalCustodia;

	/** icHedge */
	private String icHedge;

	/** codclr */
	private String codclr;

	/** codtlf */
	private Integer codtlf;

	/** iddirCdPassivo */
	private String iddirCdPassivo;

	/** ddDefasagemCmPassivo */
	private Integer ddDefasagemCmPassivo;

	/** icTaxaCdiPassivo */
	private String icTaxaCdiPassivo;

	/** pcIndexadorPassivo */
	private Double pcIndexadorPassivo;

	/** icIndicePassivo */
	private String icIndicePassivo;

	/** pcTaxaPassivo */
	private Double pcTaxaPassivo;

	/** ddBaseJurosPassivo */
	private Integer ddBaseJurosPassivo;

	/** icJurosPassivo */
	private String icJurosPassivo;

	/** icApropriacaoPassivo */
	private String icApropriacaoPassivo;

	/** icDiasPassivo */
	private String icDiasPassivo;

	/** sgMtmPassivo */
	private String sgMtmPassivo;

	/** pcMtmPassivo */
	private Double pcMtmPassivo;

	/** iddirCdAtivo */
	private String iddirCdAtivo;

	/** ddDefasagemCmAtivo */
	private Integer ddDefasagemCmAtivo;

	/** icTaxaCdiAtivo */
	private String icTaxaCdiAtivo;

	/** pcIndexadorAtivo */
	private Double pcIndexadorAtivo;

	/** icIndiceAtivo */
	private String icIndiceAtivo;

	/** pcTaxaAtivo */
	private Double pcTaxaAtivo;

	/** ddBaseJurosAtivo */
	private Integer ddBaseJurosAtivo;

	/** icJurosAtivo */
	private String icJurosAtivo;

	/** icApropriacaoAtivo */
	private String icApropriacaoAtivo;

	/** icDiasAtivo */
	private String icDiasAtivo;

	/** sgMtmAtivo */
	private String sgMtmAtivo;

	/** pcMtmAtivo */
	private Double pcMtmAtivo;

	/** iddirCdFloor */
	private String iddirCdFloor;

	/** ddDefasagemCmFloor */
	private Integer ddDefasagemCmFloor;

	/** icTaxaCdiFloor */
	private String icTaxaCdiFloor;

	/** pcIndexadorFloor */
	private Double pcIndexadorFloor;

	/** icIndiceFloor */
	private String icIndiceFloor;

	/** pcTaxaFloor */
	private Double pcTaxaFloor;

	/** ddBaseJurosFloor */
	private Integer ddBaseJurosFloor;

	/** icJurosFloor */
	private String icJurosFloor;

	/** icApropriacaoFloor */
	private String icApropriacaoFloor;

	/** icDiasFloor */
	private String icDiasFloor;

	/** sgMtmFloor */
	private String sgMtmFloor;

	/** pcMtmFloor */
	private Double pcMtmFloor;

	/** idConta */
	private Integer idConta;

	/** noComando */
	private Double noComando;

	/** cdContrato */
	private String cdContrato;

	/** vlPremio */
	private Double vlPremio;

	/** vlSpotAtivo */
	private BigDecimal vlSpotAtivo;

	/** vlSpotPassivo */
	private BigDecimal vlSpotPassivo;

	/** icMtmRf */
	private String icMtmRf;

	/** icNegVenc */
	private String icNegVenc;

	/** dsObservacao */
	private String dsObservacao;

	/** dtFluxo1 */
	private Date dtFluxo1;

	/** pcFluxo1 */
	private Double pcFluxo1;

	/** evtFluxo1 */
	private String evtFluxo1;

	/** dtFluxo2 */
	private Date dtFluxo2;

	/** pcFluxo2 */
	private Double pcFluxo2;

	/** evtFluxo2 */
	private String evtFluxo2;

	/** dtFluxo3 */
	private Date dtFluxo3;

	/** pcFluxo3 */
	private Double pcFluxo3;

	/** evtFluxo3 */
	private String evtFluxo3;

	/** dtFluxo4 */
	private Date dtFluxo4;

	/** pcFluxo4 */
	private Double pcFluxo4;

	/** evtFluxo4 */
	private String evtFluxo4;

	/** dtFluxo5 */
	private Date dtFluxo5;

	/** pcFluxo5 */
	private Double pcFluxo5;

	/** evtFluxo5 */
	private String evtFluxo5;

	/** dtFluxo6 */
	private Date dtFluxo6;

	/** pcFluxo6 */
	private Double pcFluxo6;

	/** evtFluxo6 */
	private String evtFluxo6;

	/** dtFluxo7 */
	private Date dtFluxo7;

	/** pcFluxo7 */
	private Double pcFluxo7;

	/** evtFluxo7 */
	private String evtFluxo7;

	/** dtFluxo8 */
	private Date dtFluxo8;

	/** pcFluxo8 */
	private Double pcFluxo8;

	/** evtFluxo8 */
	private String evtFluxo8;

	/** dtFluxo9 */
	private Date dtFluxo9;

	/** pcFluxo9 */
	private Double pcFluxo9;

	/** evtFluxo9 */
	private String evtFluxo9;

	/** dtFluxo10 */
	private Date dtFluxo10;

	/** pcFluxo10 */
	private Double pcFluxo10;

	/** evtFluxo10 */
	private String evtFluxo10;

	/** dtFluxo11 */
	private Date dtFluxo11;

	/** pcFluxo11 */
	private Double pcFluxo11;

	/** evtFluxo11 */
	private String evtFluxo11;

	/** dtFluxo12 */
	private Date dtFluxo12;

	/** pcFluxo12 */
	private Double pcFluxo12;

	/** evtFluxo12 */
	private String evtFluxo12;

	/** dtFluxo13 */
	private Date dtFluxo13;

	/** pcFluxo13 */
	private Double pcFluxo13;

	/** evtFluxo13 */
	private String evtFluxo13;

	/** dtFluxo14 */
	private Date dtFluxo14;

	/** pcFluxo14 */
	private Double pcFluxo14;

	/** evtFluxo14 */
	private String evtFluxo14;

	/** dtFluxo15 */
	private Date dtFluxo15;

	/** pcFluxo15 */
	private Double pcFluxo15;

	/** evtFluxo15 */
	private String evtFluxo15;

	/** dtReset1 */
	private Date dtReset1;

	/** dtReset2 */
	private Date dtReset2;

	/** dtReset3 */
	private Date dtReset3;

	/** dtReset4 */
	private Date dtReset4;

	/** dtReset5 */
	private Date dtReset5;

	/** dtReset6 */
	private Date dtReset6;

	/** dtReset7 */
	private Date dtReset7;

	/** dtReset8 */
	private Date dtReset8;

	/** dtReset9 */
	private Date dtReset9;

	/** dtReset10 */
	private Date dtReset10;

	/** dtReset11 */
	private Date dtReset11;

	/** dtReset12 */
	private Date dtReset12;

	/** dtReset13 */
	private Date dtReset13;

	/** dtReset14 */
	private Date dtReset14;

	/** dtReset15 */
	private Date dtReset15;

	/** autorizador1 */
	private String autorizador1;

	/** autorizador2 */
	private String autorizador2;

	/** autorizador3 */
	private String autorizador3;

	/** icCompraVenda */
	private String icCompraVenda;

	/** noContrato */
	private Double noContrato;

	/** vlAntecAtivo */
	private Double vlAntecAtivo;

	/** vlAntecPassivo */
	private Double vlAntecPassivo;

	/** vlLiquido */
	private Double vlLiquido;

	/** vlEmolumento */
	private Double vlEmolumento;

	/** vlIrrf */
	private Double vlIrrf;

	/**
	 * @return the dsStatusImportacao
	 */
	public String getDsStatusImportacao() {
		// Unlike every other accessor in this class, this getter is not final, so a subclass can
		// override it; the matching setter stays final.
		return dsStatusImportacao;
	}

	/**
	 * @param parametro the dsStatusImportacao to set
	 */
	public final void setDsStatusImportacao(String parametro) {
		this.dsStatusImportacao = parametro;
	}

	/**
	 * @return the dtMovimento
	 */
	public final Date getDtMovimento() {
		return dtMovimento;
	}

	/**
	 * @param parametro the dtMovimento to set
	 */
	public final void setDtMovimento(Date parametro) {
		// Stores the caller's Date reference without copying it, so later changes to that Date
		// object show up here.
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
	 * @return the cdOperacaoSwap
	 */
	public final String getCdOperacaoSwap() {
		return cdOperacaoSwap;
	}

	/**
	 * @param parametro the cdOperacaoSwap to set
	 */
	public final void setCdOperacaoSwap(String parametro) {
		this.cdOperacaoSwap = parametro;
	}

	/**
	 * @return the vlBruto
	 */
	public final Double getVlBruto() {
		// The gross value is a Double that may be null; it is not tied to vlLiquido, vlEmolumento
		// or vlIrrf by this class.
		return vlBruto;
	}

	/**
	 * @param parametro the vlBruto to set
	 */
	public final void setVlBruto(Double parametro) {
		this.vlBruto = parametro;
	}

	/**
	 * @return the cdOperacaoRf
	 */
	public final String getCdOperacaoRf() {
		return cdOperacaoRf;
	}

	/**
	 * @param parametro the cdOperacaoRf to set
	 */
	public final void setCdOperacaoRf(String parametro) {
		this.cdOperacaoRf = parametro;
	}

	/**
	 * @return the dtPartida
	 */
	public final Date getDtPartida() {
		return dtPartida;
	}

	/**
	 * @param parametro the dtPartida to set
	 */
	public final void setDtPartida(Date parametro) {
		// No ordering is enforced between dtPartida, dtInicioValorizacao and dtVencimento, so an
		// inconsistent sequence is stored as given.
		this.dtPartida = parametro;
	}

	/**
	 * @return the dtInicioValorizacao
	 */
	public final Date getDtInicioValorizacao() {
		return dtInicioValorizacao;
	}

	/**
	 * @param parametro the dtInicioValorizacao to set
	 */
	public final void setDtInicioValorizacao(Date parametro) {
		this.dtInicioValorizacao = parametro;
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
		// Returns and stores the same mutable Date instance, like the other date fields.
		this.dtVencimento = parametro;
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
	 * @return the cdCorretora
	 */
	public final String getCdCorretora() {
		return cdCorretora;
	}

	/**
	 * @param parametro the cdCorretora to set
	 */
	public final void setCdCorretora(String parametro) {
		this.cdCorretora = parametro;
	}

	/**
	 * @return the icGarantia
	 */
	public final String getIcGarantia() {
		return icGarantia;
	}

	/**
	 * @param parametro the icGarantia to set
	 */
	public final void setIcGarantia(String parametro) {
		this.icGarantia = parametro;
	}

	/**
	 * @return the icLiquidacaoFinanceira
	 */
	public final String getIcLiquidacaoFinanceira() {
		return icLiquidacaoFinanceira;
	}

	/**
	 * @param parametro the icLiquidacaoFinanceira to set
	 */
	public final void setIcLiquidacaoFinanceira(String parametro) {
		this.icLiquidacaoFinanceira = parametro;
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
	 * @return the cdLocalCustodia
	 */
	public final String getCdLocalCustodia() {
		return cdLocalCustodia;
	}

	/**
	 * @param parametro the cdLocalCustodia to set
	 */
	public final void setCdLocalCustodia(String parametro) {
		this.cdLocalCustodia = parametro;
	}

	/**
	 * @return the icHedge
	 */
	public final String getIcHedge() {
		return icHedge;
	}

	/**
	 * @param parametro the icHedge to set
	 */
	public final void setIcHedge(String parametro) {
		this.icHedge = parametro;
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
	 * @return the codtlf
	 */
	public final Integer getCodtlf() {
		// codtlf is an Integer while codclr is a String, so the two codes cannot be compared
		// without conversion.
		return codtlf;
	}

	/**
	 * @param parametro the codtlf to set
	 */
	public final void setCodtlf(Integer parametro) {
		this.codtlf = parametro;
	}

	/**
	 * @return the iddirCdPassivo
	 */
	public final String getIddirCdPassivo() {
		return iddirCdPassivo;
	}

	/**
	 * @param parametro the iddirCdPassivo to set
	 */
	public final void setIddirCdPassivo(String parametro) {
		this.iddirCdPassivo = parametro;
	}

	/**
	 * @return the ddDefasagemCmPassivo
	 */
	public final Integer getDdDefasagemCmPassivo() {
		// The lag is an Integer wrapper, so null (not given) and 0 (no lag) are distinct values.
		return ddDefasagemCmPassivo;
	}

	/**
	 * @param parametro the ddDefasagemCmPassivo to set
	 */
	public final void setDdDefasagemCmPassivo(Integer parametro) {
		this.ddDefasagemCmPassivo = parametro;
	}

	/**
	 * @return the icTaxaCdiPassivo
	 */
	public final String getIcTaxaCdiPassivo() {
		return icTaxaCdiPassivo;
	}

	/**
	 * @param parametro the icTaxaCdiPassivo to set
	 */
	public final void setIcTaxaCdiPassivo(String parametro) {
		this.icTaxaCdiPassivo = parametro;
	}

	/**
	 * @return the pcIndexadorPassivo
	 */
	public final Double getPcIndexadorPassivo() {
		// The percentage is stored as given, with no scale convention enforced, so 100 and 1.0 are
		// both accepted unchanged.
		return pcIndexadorPassivo;
	}

	/**
	 * @param parametro the pcIndexadorPassivo to set
	 */
	public final void setPcIndexadorPassivo(Double parametro) {
		this.pcIndexadorPassivo = parametro;
	}

	/**
	 * @return the icIndicePassivo
	 */
	public final String getIcIndicePassivo() {
		return icIndicePassivo;
	}

	/**
	 * @param parametro the icIndicePassivo to set
	 */
	public final void setIcIndicePassivo(String parametro) {
		this.icIndicePassivo = parametro;
	}

	/**
	 * @return the pcTaxaPassivo
	 */
	public final Double getPcTaxaPassivo() {
		return pcTaxaPassivo;
	}

	/**
	 * @param parametro the pcTaxaPassivo to set
	 */
	public final void setPcTaxaPassivo(Double parametro) {
		this.pcTaxaPassivo = parametro;
	}

	/**
	 * @return the ddBaseJurosPassivo
	 */
	public final Integer getDdBaseJurosPassivo() {
		// Null until set; any day-count arithmetic done with it must handle null before unboxing.
		return ddBaseJurosPassivo;
	}

	/**
	 * @param parametro the ddBaseJurosPassivo to set
	 */
	public final void setDdBaseJurosPassivo(Integer parametro) {
		this.ddBaseJurosPassivo = parametro;
	}

	/**
	 * @return the icJurosPassivo
	 */
	public final String getIcJurosPassivo() {
		return icJurosPassivo;
	}

	/**
	 * @param parametro the icJurosPassivo to set
	 */
	public final void setIcJurosPassivo(String parametro) {
		this.icJurosPassivo = parametro;
	}

	/**
	 * @return the icApropriacaoPassivo
	 */
	public final String getIcApropriacaoPassivo() {
		return icApropriacaoPassivo;
	}

	/**
	 * @param parametro the icApropriacaoPassivo to set
	 */
	public final void setIcApropriacaoPassivo(String parametro) {
		this.icApropriacaoPassivo = parametro;
	}

	/**
	 * @return the icDiasPassivo
	 */
	public final String getIcDiasPassivo() {
		return icDiasPassivo;
	}

	/**
	 * @param parametro the icDiasPassivo to set
	 */
	public final void setIcDiasPassivo(String parametro) {
		this.icDiasPassivo = parametro;
	}

	/**
	 * @return the sgMtmPassivo
	 */
	public final String getSgMtmPassivo() {
		return sgMtmPassivo;
	}

	/**
	 * @param parametro the sgMtmPassivo to set
	 */
	public final void setSgMtmPassivo(String parametro) {
		this.sgMtmPassivo = parametro;
	}

	/**
	 * @return the pcMtmPassivo
	 */
	public final Double getPcMtmPassivo() {
		return pcMtmPassivo;
	}

	/**
	 * @param parametro the pcMtmPassivo to set
	 */
	public final void setPcMtmPassivo(Double parametro) {
		this.pcMtmPassivo = parametro;
	}

	/**
	 * @return the iddirCdAtivo
	 */
	public final String getIddirCdAtivo() {
		// The Passivo, Ativo and Floor groups each hold the same twelve fields (iddirCd through
		// pcMtm); when a field is added to one group, the other two need the same field to keep
		// them parallel.
		return iddirCdAtivo;
	}

	/**
	 * @param parametro the iddirCdAtivo to set
	 */
	public final void setIddirCdAtivo(String parametro) {
		this.iddirCdAtivo = parametro;
	}

	/**
	 * @return the ddDefasagemCmAtivo
	 */
	public final Integer getDdDefasagemCmAtivo() {
		return ddDefasagemCmAtivo;
	}

	/**
	 * @param parametro the ddDefasagemCmAtivo to set
	 */
	public final void setDdDefasagemCmAtivo(Integer parametro) {
		this.ddDefasagemCmAtivo = parametro;
	}

	/**
	 * @return the icTaxaCdiAtivo
	 */
	public final String getIcTaxaCdiAtivo() {
		return icTaxaCdiAtivo;
	}

	/**
	 * @param parametro the icTaxaCdiAtivo to set
	 */
	public final void setIcTaxaCdiAtivo(String parametro) {
		this.icTaxaCdiAtivo = parametro;
	}

	/**
	 * @return the pcIndexadorAtivo
	 */
	public final Double getPcIndexadorAtivo() {
		return pcIndexadorAtivo;
	}

	/**
	 * @param parametro the pcIndexadorAtivo to set
	 */
	public final void setPcIndexadorAtivo(Double parametro) {
		this.pcIndexadorAtivo = parametro;
	}

	/**
	 * @return the icIndiceAtivo
	 */
	public final String getIcIndiceAtivo() {
		return icIndiceAtivo;
	}

	/**
	 * @param parametro the icIndiceAtivo to set
	 */
	public final void setIcIndiceAtivo(String parametro) {
		this.icIndiceAtivo = parametro;
	}

	/**
	 * @return the pcTaxaAtivo
	 */
	public final Double getPcTaxaAtivo() {
		return pcTaxaAtivo;
	}

	/**
	 * @param parametro the pcTaxaAtivo to set
	 */
	public final void setPcTaxaAtivo(Double parametro) {
		this.pcTaxaAtivo = parametro;
	}

	/**
	 * @return the ddBaseJurosAtivo
	 */
	public final Integer getDdBaseJurosAtivo() {
		return ddBaseJurosAtivo;
	}

	/**
	 * @param parametro the ddBaseJurosAtivo to set
	 */
	public final void setDdBaseJurosAtivo(Integer parametro) {
		this.ddBaseJurosAtivo = parametro;
	}

	/**
	 * @return the icJurosAtivo
	 */
	public final String getIcJurosAtivo() {
		return icJurosAtivo;
	}

	/**
	 * @param parametro the icJurosAtivo to set
	 */
	public final void setIcJurosAtivo(String parametro) {
		this.icJurosAtivo = parametro;
	}

	/**
	 * @return the icApropriacaoAtivo
	 */
	public final String getIcApropriacaoAtivo() {
		return icApropriacaoAtivo;
	}

	/**
	 * @param parametro the icApropriacaoAtivo to set
	 */
	public final void setIcApropriacaoAtivo(String parametro) {
		this.icApropriacaoAtivo = parametro;
	}

	/**
	 * @return the icDiasAtivo
	 */
	public final String getIcDiasAtivo() {
		return icDiasAtivo;
	}

	/**
	 * @param parametro the icDiasAtivo to set
	 */
	public final void setIcDiasAtivo(String parametro) {
		this.icDiasAtivo = parametro;
	}

	/**
	 * @return the sgMtmAtivo
	 */
	public final String getSgMtmAtivo() {
		return sgMtmAtivo;
	}

	/**
	 * @param parametro the sgMtmAtivo to set
	 */
	public final void setSgMtmAtivo(String parametro) {
		this.sgMtmAtivo = parametro;
	}

	/**
	 * @return the pcMtmAtivo
	 */
	public final Double getPcMtmAtivo() {
		return pcMtmAtivo;
	}

	/**
	 * @param parametro the pcMtmAtivo to set
	 */
	public final void setPcMtmAtivo(Double parametro) {
		this.pcMtmAtivo = parametro;
	}

	/**
	 * @return the iddirCdFloor
	 */
	public final String getIddirCdFloor() {
		// The Floor group follows the same twelve-field layout as Passivo and Ativo and is
		// independent of them; its values are not checked against either leg.
		return iddirCdFloor;
	}

	/**
	 * @param parametro the iddirCdFloor to set
	 */
	public final void setIddirCdFloor(String parametro) {
		this.iddirCdFloor = parametro;
	}

	/**
	 * @return the ddDefasagemCmFloor
	 */
	public final Integer getDdDefasagemCmFloor() {
		return ddDefasagemCmFloor;
	}

	/**
	 * @param parametro the ddDefasagemCmFloor to set
	 */
	public final void setDdDefasagemCmFloor(Integer parametro) {
		this.ddDefasagemCmFloor = parametro;
	}

	/**
	 * @return the icTaxaCdiFloor
	 */
	public final String getIcTaxaCdiFloor() {
		return icTaxaCdiFloor;
	}

	/**
	 * @param parametro the icTaxaCdiFloor to set
	 */
	public final void setIcTaxaCdiFloor(String parametro) {
		this.icTaxaCdiFloor = parametro;
	}

	/**
	 * @return the pcIndexadorFloor
	 */
	public final Double getPcIndexadorFloor() {
		return pcIndexadorFloor;
	}

	/**
	 * @param parametro the pcIndexadorFloor to set
	 */
	public final void setPcIndexadorFloor(Double parametro) {
		this.pcIndexadorFloor = parametro;
	}

	/**
	 * @return the icIndiceFloor
	 */
	public final String getIcIndiceFloor() {
		return icIndiceFloor;
	}

	/**
	 * @param parametro the icIndiceFloor to set
	 */
	public final void setIcIndiceFloor(String parametro) {
		this.icIndiceFloor = parametro;
	}

	/**
	 * @return the pcTaxaFloor
	 */
	public final Double getPcTaxaFloor() {
		return pcTaxaFloor;
	}

	/**
	 * @param parametro the pcTaxaFloor to set
	 */
	public final void setPcTaxaFloor(Double parametro) {
		this.pcTaxaFloor = parametro;
	}

	/**
	 * @return the ddBaseJurosFloor
	 */
	public final Integer getDdBaseJurosFloor() {
		return ddBaseJurosFloor;
	}

	/**
	 * @param parametro the ddBaseJurosFloor to set
	 */
	public final void setDdBaseJurosFloor(Integer parametro) {
		this.ddBaseJurosFloor = parametro;
	}

	/**
	 * @return the icJurosFloor
	 */
	public final String getIcJurosFloor() {
		return icJurosFloor;
	}

	/**
	 * @param parametro the icJurosFloor to set
	 */
	public final void setIcJurosFloor(String parametro) {
		this.icJurosFloor = parametro;
	}

	/**
	 * @return the icApropriacaoFloor
	 */
	public final String getIcApropriacaoFloor() {
		return icApropriacaoFloor;
	}

	/**
	 * @param parametro the icApropriacaoFloor to set
	 */
	public final void setIcApropriacaoFloor(String parametro) {
		this.icApropriacaoFloor = parametro;
	}

	/**
	 * @return the icDiasFloor
	 */
	public final String getIcDiasFloor() {
		return icDiasFloor;
	}

	/**
	 * @param parametro the icDiasFloor to set
	 */
	public final void setIcDiasFloor(String parametro) {
		this.icDiasFloor = parametro;
	}

	/**
	 * @return the sgMtmFloor
	 */
	public final String getSgMtmFloor() {
		return sgMtmFloor;
	}

	/**
	 * @param parametro the sgMtmFloor to set
	 */
	public final void setSgMtmFloor(String parametro) {
		this.sgMtmFloor = parametro;
	}

	/**
	 * @return the pcMtmFloor
	 */
	public final Double getPcMtmFloor() {
		return pcMtmFloor;
	}

	/**
	 * @param parametro the pcMtmFloor to set
	 */
	public final void setPcMtmFloor(Double parametro) {
		this.pcMtmFloor = parametro;
	}

	/**
	 * @return the idConta
	 */
	public final Integer getIdConta() {
		return idConta;
	}

	/**
	 * @param parametro the idConta to set
	 */
	public final void setIdConta(Integer parametro) {
		this.idConta = parametro;
	}

	/**
	 * @return the noComando
	 */
	public final Double getNoComando() {
		// noComando is a Double, so it can hold fractional values and null.
		return noComando;
	}

	/**
	 * @param parametro the noComando to set
	 */
	public final void setNoComando(Double parametro) {
		this.noComando = parametro;
	}

	/**
	 * @return the cdContrato
	 */
	public final String getCdContrato() {
		return cdContrato;
	}

	/**
	 * @param parametro the cdContrato to set
	 */
	public final void setCdContrato(String parametro) {
		this.cdContrato = parametro;
	}

	/**
	 * @return the vlPremio
	 */
	public final Double getVlPremio() {
		return vlPremio;
	}

	/**
	 * @param parametro the vlPremio to set
	 */
	public final void setVlPremio(Double parametro) {
		this.vlPremio = parametro;
	}

	/**
	 * @return the vlSpotAtivo
	 */
	public final BigDecimal getVlSpotAtivo() {
		// The spot values are BigDecimal, unlike the Double amounts elsewhere, so they keep their
		// decimal digits exactly; compare them with compareTo, because equals also compares scale
		// (2.0 and 2.00 are not equal).
		return vlSpotAtivo;
	}

	/**
	 * @param parametro the vlSpotAtivo to set
	 */
	public final void setVlSpotAtivo(BigDecimal parametro) {
		// BigDecimal is immutable, so keeping the caller's instance cannot let its value change
		// afterwards.
		this.vlSpotAtivo = parametro;
	}

	/**
	 * @return the vlSpotPassivo
	 */
	public final BigDecimal getVlSpotPassivo() {
		return vlSpotPassivo;
	}

	/**
	 * @param parametro the vlSpotPassivo to set
	 */
	public final void setVlSpotPassivo(BigDecimal parametro) {
		// When mixing this with the Double fields, BigDecimal.valueOf(0.1) gives 0.1, while new
		// BigDecimal(0.1) gives the full binary expansion of the double.
		this.vlSpotPassivo = parametro;
	}

	/**
	 * @return the icMtmRf
	 */
	public final String getIcMtmRf() {
		return icMtmRf;
	}

	/**
	 * @param parametro the icMtmRf to set
	 */
	public final void setIcMtmRf(String parametro) {
		this.icMtmRf = parametro;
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
	 * @return the dtFluxo1
	 */
	public final Date getDtFluxo1() {
		// The cash-flow schedule is a fixed set of fifteen numbered slots, each made up of
		// dtFluxoN, pcFluxoN and evtFluxoN; nothing ties the three together, so a slot may be only
		// partly filled.
		return dtFluxo1;
	}

	/**
	 * @param parametro the dtFluxo1 to set
	 */
	public final void setDtFluxo1(Date parametro) {
		this.dtFluxo1 = parametro;
	}

	/**
	 * @return the pcFluxo1
	 */
	public final Double getPcFluxo1() {
		return pcFluxo1;
	}

	/**
	 * @param parametro the pcFluxo1 to set
	 */
	public final void setPcFluxo1(Double parametro) {
		// Each percentage is stored on its own; no total across the fifteen slots is checked.
		this.pcFluxo1 = parametro;
	}

	/**
	 * @return the evtFluxo1
	 */
	public final String getEvtFluxo1() {
		return evtFluxo1;
	}

	/**
	 * @param parametro the evtFluxo1 to set
	 */
	public final void setEvtFluxo1(String parametro) {
		this.evtFluxo1 = parametro;
	}

	/**
	 * @return the dtFluxo2
	 */
	public final Date getDtFluxo2() {
		return dtFluxo2;
	}

	/**
	 * @param parametro the dtFluxo2 to set
	 */
	public final void setDtFluxo2(Date parametro) {
		this.dtFluxo2 = parametro;
	}

	/**
	 * @return the pcFluxo2
	 */
	public final Double getPcFluxo2() {
		return pcFluxo2;
	}

	/**
	 * @param parametro the pcFluxo2 to set
	 */
	public final void setPcFluxo2(Double parametro) {
		this.pcFluxo2 = parametro;
	}

	/**
	 * @return the evtFluxo2
	 */
	public final String getEvtFluxo2() {
		return evtFluxo2;
	}

	/**
	 * @param parametro the evtFluxo2 to set
	 */
	public final void setEvtFluxo2(String parametro) {
		this.evtFluxo2 = parametro;
	}

	/**
	 * @return the dtFluxo3
	 */
	public final Date getDtFluxo3() {
		return dtFluxo3;
	}

	/**
	 * @param parametro the dtFluxo3 to set
	 */
	public final void setDtFluxo3(Date parametro) {
		this.dtFluxo3 = parametro;
	}

	/**
	 * @return the pcFluxo3
	 */
	public final Double getPcFluxo3() {
		return pcFluxo3;
	}

	/**
	 * @param parametro the pcFluxo3 to set
	 */
	public final void setPcFluxo3(Double parametro) {
		this.pcFluxo3 = parametro;
	}

	/**
	 * @return the evtFluxo3
	 */
	public final String getEvtFluxo3() {
		return evtFluxo3;
	}

	/**
	 * @param parametro the evtFluxo3 to set
	 */
	public final void setEvtFluxo3(String parametro) {
		this.evtFluxo3 = parametro;
	}

	/**
	 * @return the dtFluxo4
	 */
	public final Date getDtFluxo4() {
		return dtFluxo4;
	}

	/**
	 * @param parametro the dtFluxo4 to set
	 */
	public final void setDtFluxo4(Date parametro) {
		this.dtFluxo4 = parametro;
	}

	/**
	 * @return the pcFluxo4
	 */
	public final Double getPcFluxo4() {
		return pcFluxo4;
	}

	/**
	 * @param parametro the pcFluxo4 to set
	 */
	public final void setPcFluxo4(Double parametro) {
		this.pcFluxo4 = parametro;
	}

	/**
	 * @return the evtFluxo4
	 */
	public final String getEvtFluxo4() {
		return evtFluxo4;
	}

	/**
	 * @param parametro the evtFluxo4 to set
	 */
	public final void setEvtFluxo4(String parametro) {
		this.evtFluxo4 = parametro;
	}

	/**
	 * @return the dtFluxo5
	 */
	public final Date getDtFluxo5() {
		return dtFluxo5;
	}

	/**
	 * @param parametro the dtFluxo5 to set
	 */
	public final void setDtFluxo5(Date parametro) {
		this.dtFluxo5 = parametro;
	}

	/**
	 * @return the pcFluxo5
	 */
	public final Double getPcFluxo5() {
		return pcFluxo5;
	}

	/**
	 * @param parametro the pcFluxo5 to set
	 */
	public final void setPcFluxo5(Double parametro) {
		this.pcFluxo5 = parametro;
	}

	/**
	 * @return the evtFluxo5
	 */
	public final String getEvtFluxo5() {
		return evtFluxo5;
	}

	/**
	 * @param parametro the evtFluxo5 to set
	 */
	public final void setEvtFluxo5(String parametro) {
		this.evtFluxo5 = parametro;
	}

	/**
	 * @return the dtFluxo6
	 */
	public final Date getDtFluxo6() {
		return dtFluxo6;
	}

	/**
	 * @param parametro the dtFluxo6 to set
	 */
	public final void setDtFluxo6(Date parametro) {
		this.dtFluxo6 = parametro;
	}

	/**
	 * @return the pcFluxo6
	 */
	public final Double getPcFluxo6() {
		return pcFluxo6;
	}

	/**
	 * @param parametro the pcFluxo6 to set
	 */
	public final void setPcFluxo6(Double parametro) {
		this.pcFluxo6 = parametro;
	}

	/**
	 * @return the evtFluxo6
	 */
	public final String getEvtFluxo6() {
		return evtFluxo6;
	}

	/**
	 * @param parametro the evtFluxo6 to set
	 */
	public final void setEvtFluxo6(String parametro) {
		this.evtFluxo6 = parametro;
	}

	/**
	 * @return the dtFluxo7
	 */
	public final Date getDtFluxo7() {
		return dtFluxo7;
	}

	/**
	 * @param parametro the dtFluxo7 to set
	 */
	public final void setDtFluxo7(Date parametro) {
		this.dtFluxo7 = parametro;
	}

	/**
	 * @return the pcFluxo7
	 */
	public final Double getPcFluxo7() {
		return pcFluxo7;
	}

	/**
	 * @param parametro the pcFluxo7 to set
	 */
	public final void setPcFluxo7(Double parametro) {
		this.pcFluxo7 = parametro;
	}

	/**
	 * @return the evtFluxo7
	 */
	public final String getEvtFluxo7() {
		return evtFluxo7;
	}

	/**
	 * @param parametro the evtFluxo7 to set
	 */
	public final void setEvtFluxo7(String parametro) {
		this.evtFluxo7 = parametro;
	}

	/**
	 * @return the dtFluxo8
	 */
	public final Date getDtFluxo8() {
		return dtFluxo8;
	}

	/**
	 * @param parametro the dtFluxo8 to set
	 */
	public final void setDtFluxo8(Date parametro) {
		this.dtFluxo8 = parametro;
	}

	/**
	 * @return the pcFluxo8
	 */
	public final Double getPcFluxo8() {
		return pcFluxo8;
	}

	/**
	 * @param parametro the pcFluxo8 to set
	 */
	public final void setPcFluxo8(Double parametro) {
		this.pcFluxo8 = parametro;
	}

	/**
	 * @return the evtFluxo8
	 */
	public final String getEvtFluxo8() {
		return evtFluxo8;
	}

	/**
	 * @param parametro the evtFluxo8 to set
	 */
	public final void setEvtFluxo8(String parametro) {
		this.evtFluxo8 = parametro;
	}

	/**
	 * @return the dtFluxo9
	 */
	public final Date getDtFluxo9() {
		return dtFluxo9;
	}

	/**
	 * @param parametro the dtFluxo9 to set
	 */
	public final void setDtFluxo9(Date parametro) {
		this.dtFluxo9 = parametro;
	}

	/**
	 * @return the pcFluxo9
	 */
	public final Double getPcFluxo9() {
		return pcFluxo9;
	}

	/**
	 * @param parametro the pcFluxo9 to set
	 */
	public final void setPcFluxo9(Double parametro) {
		this.pcFluxo9 = parametro;
	}

	/**
	 * @return the evtFluxo9
	 */
	public final String getEvtFluxo9() {
		return evtFluxo9;
	}

	/**
	 * @param parametro the evtFluxo9 to set
	 */
	public final void setEvtFluxo9(String parametro) {
		this.evtFluxo9 = parametro;
	}

	/**
	 * @return the dtFluxo10
	 */
	public final Date getDtFluxo10() {
		return dtFluxo10;
	}

	/**
	 * @param parametro the dtFluxo10 to set
	 */
	public final void setDtFluxo10(Date parametro) {
		this.dtFluxo10 = parametro;
	}

	/**
	 * @return the pcFluxo10
	 */
	public final Double getPcFluxo10() {
		return pcFluxo10;
	}

	/**
	 * @param parametro the pcFluxo10 to set
	 */
	public final void setPcFluxo10(Double parametro) {
		this.pcFluxo10 = parametro;
	}

	/**
	 * @return the evtFluxo10
	 */
	public final String getEvtFluxo10() {
		return evtFluxo10;
	}

	/**
	 * @param parametro the evtFluxo10 to set
	 */
	public final void setEvtFluxo10(String parametro) {
		this.evtFluxo10 = parametro;
	}

	/**
	 * @return the dtFluxo11
	 */
	public final Date getDtFluxo11() {
		return dtFluxo11;
	}

	/**
	 * @param parametro the dtFluxo11 to set
	 */
	public final void setDtFluxo11(Date parametro) {
		this.dtFluxo11 = parametro;
	}

	/**
	 * @return the pcFluxo11
	 */
	public final Double getPcFluxo11() {
		return pcFluxo11;
	}

	/**
	 * @param parametro the pcFluxo11 to set
	 */
	public final void setPcFluxo11(Double parametro) {
		this.pcFluxo11 = parametro;
	}

	/**
	 * @return the evtFluxo11
	 */
	public final String getEvtFluxo11() {
		return evtFluxo11;
	}

	/**
	 * @param parametro the evtFluxo11 to set
	 */
	public final void setEvtFluxo11(String parametro) {
		this.evtFluxo11 = parametro;
	}

	/**
	 * @return the dtFluxo12
	 */
	public final Date getDtFluxo12() {
		return dtFluxo12;
	}

	/**
	 * @param parametro the dtFluxo12 to set
	 */
	public final void setDtFluxo12(Date parametro) {
		this.dtFluxo12 = parametro;
	}

	/**
	 * @return the pcFluxo12
	 */
	public final Double getPcFluxo12() {
		return pcFluxo12;
	}

	/**
	 * @param parametro the pcFluxo12 to set
	 */
	public final void setPcFluxo12(Double parametro) {
		this.pcFluxo12 = parametro;
	}

	/**
	 * @return the evtFluxo12
	 */
	public final String getEvtFluxo12() {
		return evtFluxo12;
	}

	/**
	 * @param parametro the evtFluxo12 to set
	 */
	public final void setEvtFluxo12(String parametro) {
		this.evtFluxo12 = parametro;
	}

	/**
	 * @return the dtFluxo13
	 */
	public final Date getDtFluxo13() {
		return dtFluxo13;
	}

	/**
	 * @param parametro the dtFluxo13 to set
	 */
	public final void setDtFluxo13(Date parametro) {
		this.dtFluxo13 = parametro;
	}

	/**
	 * @return the pcFluxo13
	 */
	public final Double getPcFluxo13() {
		return pcFluxo13;
	}

	/**
	 * @param parametro the pcFluxo13 to set
	 */
	public final void setPcFluxo13(Double parametro) {
		this.pcFluxo13 = parametro;
	}

	/**
	 * @return the evtFluxo13
	 */
	public final String getEvtFluxo13() {
		return evtFluxo13;
	}

	/**
	 * @param parametro the evtFluxo13 to set
	 */
	public final void setEvtFluxo13(String parametro) {
		this.evtFluxo13 = parametro;
	}

	/**
	 * @return the dtFluxo14
	 */
	public final Date getDtFluxo14() {
		return dtFluxo14;
	}

	/**
	 * @param parametro the dtFluxo14 to set
	 */
	public final void setDtFluxo14(Date parametro) {
		this.dtFluxo14 = parametro;
	}

	/**
	 * @return the pcFluxo14
	 */
	public final Double getPcFluxo14() {
		return pcFluxo14;
	}

	/**
	 * @param parametro the pcFluxo14 to set
	 */
	public final void setPcFluxo14(Double parametro) {
		this.pcFluxo14 = parametro;
	}

	/**
	 * @return the evtFluxo14
	 */
	public final String getEvtFluxo14() {
		return evtFluxo14;
	}

	/**
	 * @param parametro the evtFluxo14 to set
	 */
	public final void setEvtFluxo14(String parametro) {
		this.evtFluxo14 = parametro;
	}

	/**
	 * @return the dtFluxo15
	 */
	public final Date getDtFluxo15() {
		// Slot 15 is the last one; there are no fields for a sixteenth flow.
		return dtFluxo15;
	}

	/**
	 * @param parametro the dtFluxo15 to set
	 */
	public final void setDtFluxo15(Date parametro) {
		this.dtFluxo15 = parametro;
	}

	/**
	 * @return the pcFluxo15
	 */
	public final Double getPcFluxo15() {
		return pcFluxo15;
	}

	/**
	 * @param parametro the pcFluxo15 to set
	 */
	public final void setPcFluxo15(Double parametro) {
		this.pcFluxo15 = parametro;
	}

	/**
	 * @return the evtFluxo15
	 */
	public final String getEvtFluxo15() {
		return evtFluxo15;
	}

	/**
	 * @param parametro the evtFluxo15 to set
	 */
	public final void setEvtFluxo15(String parametro) {
		this.evtFluxo15 = parametro;
	}

	/**
	 * @return the dtReset1
	 */
	public final Date getDtReset1() {
		// The reset dates form a separate list of fifteen slots; this class does not enforce that
		// dtResetN matches dtFluxoN.
		return dtReset1;
	}

	/**
	 * @param parametro the dtReset1 to set
	 */
	public final void setDtReset1(Date parametro) {
		this.dtReset1 = parametro;
	}

	/**
	 * @return the dtReset2
	 */
	public final Date getDtReset2() {
		return dtReset2;
	}

	/**
	 * @param parametro the dtReset2 to set
	 */
	public final void setDtReset2(Date parametro) {
		this.dtReset2 = parametro;
	}

	/**
	 * @return the dtReset3
	 */
	public final Date getDtReset3() {
		return dtReset3;
	}

	/**
	 * @param parametro the dtReset3 to set
	 */
	public final void setDtReset3(Date parametro) {
		this.dtReset3 = parametro;
	}

	/**
	 * @return the dtReset4
	 */
	public final Date getDtReset4() {
		return dtReset4;
	}

	/**
	 * @param parametro the dtReset4 to set
	 */
	public final void setDtReset4(Date parametro) {
		this.dtReset4 = parametro;
	}

	/**
	 * @return the dtReset5
	 */
	public final Date getDtReset5() {
		return dtReset5;
	}

	/**
	 * @param parametro the dtReset5 to set
	 */
	public final void setDtReset5(Date parametro) {
		this.dtReset5 = parametro;
	}

	/**
	 * @return the dtReset6
	 */
	public final Date getDtReset6() {
		return dtReset6;
	}

	/**
	 * @param parametro the dtReset6 to set
	 */
	public final void setDtReset6(Date parametro) {
		this.dtReset6 = parametro;
	}

	/**
	 * @return the dtReset7
	 */
	public final Date getDtReset7() {
		return dtReset7;
	}

	/**
	 * @param parametro the dtReset7 to set
	 */
	public final void setDtReset7(Date parametro) {
		this.dtReset7 = parametro;
	}

	/**
	 * @return the dtReset8
	 */
	public final Date getDtReset8() {
		return dtReset8;
	}

	/**
	 * @param parametro the dtReset8 to set
	 */
	public final void setDtReset8(Date parametro) {
		this.dtReset8 = parametro;
	}

	/**
	 * @return the dtReset9
	 */
	public final Date getDtReset9() {
		return dtReset9;
	}

	/**
	 * @param parametro the dtReset9 to set
	 */
	public final void setDtReset9(Date parametro) {
		this.dtReset9 = parametro;
	}

	/**
	 * @return the dtReset10
	 */
	public final Date getDtReset10() {
		return dtReset10;
	}

	/**
	 * @param parametro the dtReset10 to set
	 */
	public final void setDtReset10(Date parametro) {
		this.dtReset10 = parametro;
	}

	/**
	 * @return the dtReset11
	 */
	public final Date getDtReset11() {
		return dtReset11;
	}

	/**
	 * @param parametro the dtReset11 to set
	 */
	public final void setDtReset11(Date parametro) {
		this.dtReset11 = parametro;
	}

	/**
	 * @return the dtReset12
	 */
	public final Date getDtReset12() {
		return dtReset12;
	}

	/**
	 * @param parametro the dtReset12 to set
	 */
	public final void setDtReset12(Date parametro) {
		this.dtReset12 = parametro;
	}

	/**
	 * @return the dtReset13
	 */
	public final Date getDtReset13() {
		return dtReset13;
	}

	/**
	 * @param parametro the dtReset13 to set
	 */
	public final void setDtReset13(Date parametro) {
		this.dtReset13 = parametro;
	}

	/**
	 * @return the dtReset14
	 */
	public final Date getDtReset14() {
		return dtReset14;
	}

	/**
	 * @param parametro the dtReset14 to set
	 */
	public final void setDtReset14(Date parametro) {
		this.dtReset14 = parametro;
	}

	/**
	 * @return the dtReset15
	 */
	public final Date getDtReset15() {
		// Reset slot 15 is the last one available.
		return dtReset15;
	}

	/**
	 * @param parametro the dtReset15 to set
	 */
	public final void setDtReset15(Date parametro) {
		this.dtReset15 = parametro;
	}

	/**
	 * @return the autorizador1
	 */
	public final String getAutorizador1() {
		// The three autorizador fields are independent; nothing here requires them to be distinct
		// or to be filled in order.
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
	 * @return the icCompraVenda
	 */
	public final String getIcCompraVenda() {
		// This field takes any String, including empty or null, with no check against allowed
		// values.
		return icCompraVenda;
	}

	/**
	 * @param parametro the icCompraVenda to set
	 */
	public final void setIcCompraVenda(String parametro) {
		this.icCompraVenda = parametro;
	}

	/**
	 * @return the noContrato
	 */
	public final Double getNoContrato() {
		// The contract number is held as a Double, so a large number such as 1234567890123 can be
		// returned in exponent notation when converted with toString.
		return noContrato;
	}

	/**
	 * @param parametro the noContrato to set
	 */
	public final void setNoContrato(Double parametro) {
		this.noContrato = parametro;
	}

	/**
	 * @return the vlAntecAtivo
	 */
	public final Double getVlAntecAtivo() {
		// The early-termination amounts for the two legs are stored independently of the leg
		// fields above.
		return vlAntecAtivo;
	}

	/**
	 * @param parametro the vlAntecAtivo to set
	 */
	public final void setVlAntecAtivo(Double parametro) {
		this.vlAntecAtivo = parametro;
	}

	/**
	 * @return the vlAntecPassivo
	 */
	public final Double getVlAntecPassivo() {
		return vlAntecPassivo;
	}

	/**
	 * @param parametro the vlAntecPassivo to set
	 */
	public final void setVlAntecPassivo(Double parametro) {
		this.vlAntecPassivo = parametro;
	}

	/**
	 * @return the vlLiquido
	 */
	public final Double getVlLiquido() {
		// The net value is never derived here: with vlBruto 1000, vlEmolumento 5 and vlIrrf 15,
		// vlLiquido holds whatever was set, not 980.
		return vlLiquido;
	}

	/**
	 * @param parametro the vlLiquido to set
	 */
	public final void setVlLiquido(Double parametro) {
		this.vlLiquido = parametro;
	}

	/**
	 * @return the vlEmolumento
	 */
	public final Double getVlEmolumento() {
		return vlEmolumento;
	}

	/**
	 * @param parametro the vlEmolumento to set
	 */
	public final void setVlEmolumento(Double parametro) {
		this.vlEmolumento = parametro;
	}

	/**
	 * @return the vlIrrf
	 */
	public final Double getVlIrrf() {
		// Null until set, like every wrapper field in this class.
		return vlIrrf;
	}

	/**
	 * @param parametro the vlIrrf to set
	 */
	public final void setVlIrrf(Double parametro) {
		this.vlIrrf = parametro;
	}

}
