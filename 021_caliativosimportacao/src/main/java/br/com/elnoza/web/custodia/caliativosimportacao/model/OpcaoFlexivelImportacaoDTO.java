package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Classe para importacao de opcoes flexiveis.
 */
public class OpcaoFlexivelImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

	/**
	 * serialVersion
	 */
	private static final long serialVersionUID = 1L;

	/** dtMovimento */
	private Date dtMovimento;

	/** cdPapel */
	private String cdPapel;

	/** nmPapel */
	private String nmPapel;

	/** cdTipo */
	private String cdTipo;

	/** cdMoeda */
	private String cdMoeda;

	/** icTipoContrato */
	private String icTipoContrato;

	/** icTipoOpcao */
	private String icTipoOpcao;

	/** vlPremio */
	private Double vlPremio;

	/** dtPagtoPremio */
	private Date dtPagtoPremio;

	/** icObjetoOpcao */
	private String icObjetoOpcao;

	/** icPrecoBase */
	private String icPrecoBase;

	/** icDiaPreco */
	private String icDiaPreco;

	/** vlTamanhoContrato */
	private Double vlTamanhoContrato;

	/** dtVencimento */
	private Date dtVencimento;

	/** lotecot */
	private Double lotecot;

	/** vlPrecoExercicio */
	private Double vlPrecoExercicio;

	/** vlBarreiraExercicio */
	private Double vlBarreiraExercicio;

	/** icCalculoEmolumentos */
	private String icCalculoEmolumentos;

	/** vlPercEmolumento */
	private Double vlPercEmolumento;

	/** vlPercCorretagem */
	private Double vlPercCorretagem;

	/** cdBolsa */
	private String cdBolsa;

	/** dsObservacao */
	private String dsObservacao;

	/** vlKnockIn */
	private Double vlKnockIn;

	/** icKnockIn */
	private String icKnockIn;

	/** icPremioKnockIn */
	private String icPremioKnockIn;

	/** vlPremioKnockIn */
	private Double vlPremioKnockIn;

	/** noDiasPgtoKnockIn */
	private Double noDiasPgtoKnockIn;

	/** icPgtoKnockIn */
	private String icPgtoKnockIn;

	/** vlKnockOut */
	private Double vlKnockOut;

	/** icKnockOut */
	private String icKnockOut;

	/** icPremioKnockOut */
	private String icPremioKnockOut;

	/** vlPremioKnockOut */
	private Double vlPremioKnockOut;

	/** noDiaPgtoKnockOut */
	private Double noDiaPgtoKnockOut;

	/** icPgtoKnockOut */
	private String icPgtoKnockOut;

	/** sgMetodAloc */
	private String sgMetodAloc;

	/** autorizador1 */
	private String autorizador1;

	/** autorizador2 */
	private String autorizador2;

	/** autorizador3 */
	private String autorizador3;

	/** dsStatusImportacao */
	private String dsStatusImportacao;

	/** cdBoletaImportacao */
	private Integer cdBoletaImportacao;

	/** idMovimento */
	private Integer idMovimento;

	/** cdCliente */
	private String cdCliente;

	/** icKnockInAcionado */
	private String icKnockInAcionado;

	/** idMovimentoBoleta */
	private Integer idMovimentoBoleta;

	/** balocustCdCodlcc */
	private String balocustCdCodlcc;

	/** cdCorretora */
	private String cdCorretora;

	/** cdCorretoraAgente */
	private String cdCorretoraAgente;

	/** codclr */
	private String codclr;

	/**
	 * @return the dtMovimento
	 */
	public final Date getDtMovimento() {
		// Returns the same mutable Date instance the setter received, not a copy, so a caller that
		// changes it also changes this record.
		return dtMovimento;
	}

	/**
	 * @param parametro the dtMovimento to set
	 */
	public final void setDtMovimento(Date parametro) {
		// Stores the caller's Date reference as is; null is accepted and clears the value, and
		// there is no check against the other dates in this class.
		this.dtMovimento = parametro;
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
	 * @return the nmPapel
	 */
	public final String getNmPapel() {
		return nmPapel;
	}

	/**
	 * @param parametro the nmPapel to set
	 */
	public final void setNmPapel(String parametro) {
		this.nmPapel = parametro;
	}

	/**
	 * @return the cdTipo
	 */
	public final String getCdTipo() {
		return cdTipo;
	}

	/**
	 * @param parametro the cdTipo to set
	 */
	public final void setCdTipo(String parametro) {
		this.cdTipo = parametro;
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
	 * @return the icTipoContrato
	 */
	public final String getIcTipoContrato() {
		return icTipoContrato;
	}

	/**
	 * @param parametro the icTipoContrato to set
	 */
	public final void setIcTipoContrato(String parametro) {
		this.icTipoContrato = parametro;
	}

	/**
	 * @return the icTipoOpcao
	 */
	public final String getIcTipoOpcao() {
		return icTipoOpcao;
	}

	/**
	 * @param parametro the icTipoOpcao to set
	 */
	public final void setIcTipoOpcao(String parametro) {
		this.icTipoOpcao = parametro;
	}

	/**
	 * @return the vlPremio
	 */
	public final Double getVlPremio() {
		// The premium is a Double wrapper and stays null until set; unboxing it into a primitive
		// double while null throws NullPointerException.
		return vlPremio;
	}

	/**
	 * @param parametro the vlPremio to set
	 */
	public final void setVlPremio(Double parametro) {
		// No range check is applied, so zero, negative and NaN values are kept exactly as given.
		this.vlPremio = parametro;
	}

	/**
	 * @return the dtPagtoPremio
	 */
	public final Date getDtPagtoPremio() {
		return dtPagtoPremio;
	}

	/**
	 * @param parametro the dtPagtoPremio to set
	 */
	public final void setDtPagtoPremio(Date parametro) {
		this.dtPagtoPremio = parametro;
	}

	/**
	 * @return the icObjetoOpcao
	 */
	public final String getIcObjetoOpcao() {
		return icObjetoOpcao;
	}

	/**
	 * @param parametro the icObjetoOpcao to set
	 */
	public final void setIcObjetoOpcao(String parametro) {
		this.icObjetoOpcao = parametro;
	}

	/**
	 * @return the icPrecoBase
	 */
	public final String getIcPrecoBase() {
		return icPrecoBase;
	}

	/**
	 * @param parametro the icPrecoBase to set
	 */
	public final void setIcPrecoBase(String parametro) {
		this.icPrecoBase = parametro;
	}

	/**
	 * @return the icDiaPreco
	 */
	public final String getIcDiaPreco() {
		return icDiaPreco;
	}

	/**
	 * @param parametro the icDiaPreco to set
	 */
	public final void setIcDiaPreco(String parametro) {
		this.icDiaPreco = parametro;
	}

	/**
	 * @return the vlTamanhoContrato
	 */
	public final Double getVlTamanhoContrato() {
		return vlTamanhoContrato;
	}

	/**
	 * @param parametro the vlTamanhoContrato to set
	 */
	public final void setVlTamanhoContrato(Double parametro) {
		this.vlTamanhoContrato = parametro;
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
	 * @return the lotecot
	 */
	public final Double getLotecot() {
		// lotecot is held as a Double, so fractional lot sizes such as 0.5 are kept rather than
		// truncated.
		return lotecot;
	}

	/**
	 * @param parametro the lotecot to set
	 */
	public final void setLotecot(Double parametro) {
		this.lotecot = parametro;
	}

	/**
	 * @return the vlPrecoExercicio
	 */
	public final Double getVlPrecoExercicio() {
		return vlPrecoExercicio;
	}

	/**
	 * @param parametro the vlPrecoExercicio to set
	 */
	public final void setVlPrecoExercicio(Double parametro) {
		this.vlPrecoExercicio = parametro;
	}

	/**
	 * @return the vlBarreiraExercicio
	 */
	public final Double getVlBarreiraExercicio() {
		return vlBarreiraExercicio;
	}

	/**
	 * @param parametro the vlBarreiraExercicio to set
	 */
	public final void setVlBarreiraExercicio(Double parametro) {
		this.vlBarreiraExercicio = parametro;
	}

	/**
	 * @return the icCalculoEmolumentos
	 */
	public final String getIcCalculoEmolumentos() {
		return icCalculoEmolumentos;
	}

	/**
	 * @param parametro the icCalculoEmolumentos to set
	 */
	public final void setIcCalculoEmolumentos(String parametro) {
		this.icCalculoEmolumentos = parametro;
	}

	/**
	 * @return the vlPercEmolumento
	 */
	public final Double getVlPercEmolumento() {
		return vlPercEmolumento;
	}

	/**
	 * @param parametro the vlPercEmolumento to set
	 */
	public final void setVlPercEmolumento(Double parametro) {
		this.vlPercEmolumento = parametro;
	}

	/**
	 * @return the vlPercCorretagem
	 */
	public final Double getVlPercCorretagem() {
		return vlPercCorretagem;
	}

	/**
	 * @param parametro the vlPercCorretagem to set
	 */
	public final void setVlPercCorretagem(Double parametro) {
		this.vlPercCorretagem = parametro;
	}

	/**
	 * @return the cdBolsa
	 */
	public final String getCdBolsa() {
		return cdBolsa;
	}

	/**
	 * @param parametro the cdBolsa to set
	 */
	public final void setCdBolsa(String parametro) {
		this.cdBolsa = parametro;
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
	 * @return the vlKnockIn
	 */
	public final Double getVlKnockIn() {
		return vlKnockIn;
	}

	/**
	 * @param parametro the vlKnockIn to set
	 */
	public final void setVlKnockIn(Double parametro) {
		this.vlKnockIn = parametro;
	}

	/**
	 * @return the icKnockIn
	 */
	public final String getIcKnockIn() {
		return icKnockIn;
	}

	/**
	 * @param parametro the icKnockIn to set
	 */
	public final void setIcKnockIn(String parametro) {
		this.icKnockIn = parametro;
	}

	/**
	 * @return the icPremioKnockIn
	 */
	public final String getIcPremioKnockIn() {
		return icPremioKnockIn;
	}

	/**
	 * @param parametro the icPremioKnockIn to set
	 */
	public final void setIcPremioKnockIn(String parametro) {
		this.icPremioKnockIn = parametro;
	}

	/**
	 * @return the vlPremioKnockIn
	 */
	public final Double getVlPremioKnockIn() {
		return vlPremioKnockIn;
	}

	/**
	 * @param parametro the vlPremioKnockIn to set
	 */
	public final void setVlPremioKnockIn(Double parametro) {
		this.vlPremioKnockIn = parametro;
	}

	/**
	 * @return the noDiasPgtoKnockIn
	 */
	public final Double getNoDiasPgtoKnockIn() {
		// The day count is a Double, so 5 comes back as 5.0 and 2.5 is kept as is; callers that
		// need whole days must convert it themselves.
		return noDiasPgtoKnockIn;
	}

	/**
	 * @param parametro the noDiasPgtoKnockIn to set
	 */
	public final void setNoDiasPgtoKnockIn(Double parametro) {
		this.noDiasPgtoKnockIn = parametro;
	}

	/**
	 * @return the icPgtoKnockIn
	 */
	public final String getIcPgtoKnockIn() {
		return icPgtoKnockIn;
	}

	/**
	 * @param parametro the icPgtoKnockIn to set
	 */
	public final void setIcPgtoKnockIn(String parametro) {
		this.icPgtoKnockIn = parametro;
	}

	/**
	 * @return the vlKnockOut
	 */
	public final Double getVlKnockOut() {
		return vlKnockOut;
	}

	/**
	 * @param parametro the vlKnockOut to set
	 */
	public final void setVlKnockOut(Double parametro) {
		this.vlKnockOut = parametro;
	}

	/**
	 * @return the icKnockOut
	 */
	public final String getIcKnockOut() {
		return icKnockOut;
	}

	/**
	 * @param parametro the icKnockOut to set
	 */
	public final void setIcKnockOut(String parametro) {
		this.icKnockOut = parametro;
	}

	/**
	 * @return the icPremioKnockOut
	 */
	public final String getIcPremioKnockOut() {
		return icPremioKnockOut;
	}

	/**
	 * @param parametro the icPremioKnockOut to set
	 */
	public final void setIcPremioKnockOut(String parametro) {
		this.icPremioKnockOut = parametro;
	}

	/**
	 * @return the vlPremioKnockOut
	 */
	public final Double getVlPremioKnockOut() {
		return vlPremioKnockOut;
	}

	/**
	 * @param parametro the vlPremioKnockOut to set
	 */
	public final void setVlPremioKnockOut(Double parametro) {
		this.vlPremioKnockOut = parametro;
	}

	/**
	 * @return the noDiaPgtoKnockOut
	 */
	public final Double getNoDiaPgtoKnockOut() {
		// The property is spelled noDiaPgtoKnockOut, singular, while the knock-in one is
		// noDiasPgtoKnockIn; any mapping by property name has to use each spelling exactly as
		// written.
		return noDiaPgtoKnockOut;
	}

	/**
	 * @param parametro the noDiaPgtoKnockOut to set
	 */
	public final void setNoDiaPgtoKnockOut(Double parametro) {
		this.noDiaPgtoKnockOut = parametro;
	}

	/**
	 * @return the icPgtoKnockOut
	 */
	public final String getIcPgtoKnockOut() {
		return icPgtoKnockOut;
	}

	/**
	 * @param parametro the icPgtoKnockOut to set
	 */
	public final void setIcPgtoKnockOut(String parametro) {
		this.icPgtoKnockOut = parametro;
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
	 * @return the cdBoletaImportacao
	 */
	public final Integer getCdBoletaImportacao() {
		// An Integer that stays null until set, so "not assigned" can be told apart from 0.
		return cdBoletaImportacao;
	}

	/**
	 * @param parametro the cdBoletaImportacao to set
	 */
	public final void setCdBoletaImportacao(Integer parametro) {
		this.cdBoletaImportacao = parametro;
	}

	/**
	 * @return the idMovimento
	 */
	public final Integer getIdMovimento() {
		return idMovimento;
	}

	/**
	 * @param parametro the idMovimento to set
	 */
	public final void setIdMovimento(Integer parametro) {
		this.idMovimento = parametro;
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
	 * @return the icKnockInAcionado
	 */
	public final String getIcKnockInAcionado() {
		// Indicator fields such as this one take any String, including empty or null, with no
		// check against a set of allowed values.
		return icKnockInAcionado;
	}

	/**
	 * @param parametro the icKnockInAcionado to set
	 */
	public final void setIcKnockInAcionado(String parametro) {
		this.icKnockInAcionado = parametro;
	}

	/**
	 * @return the idMovimentoBoleta
	 */
	public final Integer getIdMovimentoBoleta() {
		// Kept separately from idMovimento; no link between the two ids is enforced here.
		return idMovimentoBoleta;
	}

	/**
	 * @param parametro the idMovimentoBoleta to set
	 */
	public final void setIdMovimentoBoleta(Integer parametro) {
		this.idMovimentoBoleta = parametro;
	}

	/**
	 * @return the balocustCdCodlcc
	 */
	public final String getBalocustCdCodlcc() {
		return balocustCdCodlcc;
	}

	/**
	 * @param parametro the balocustCdCodlcc to set
	 */
	public final void setBalocustCdCodlcc(String parametro) {
		this.balocustCdCodlcc = parametro;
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
	 * @return the cdCorretoraAgente
	 */
	public final String getCdCorretoraAgente() {
		return cdCorretoraAgente;
	}

	/**
	 * @param parametro the cdCorretoraAgente to set
	 */
	public final void setCdCorretoraAgente(String parametro) {
		this.cdCorretoraAgente = parametro;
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
		// The setters have no side effects on other fields, so they may be called in any order.
		this.codclr = parametro;
	}

}
