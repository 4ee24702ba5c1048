package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.util.Date;

/**
 * DTO do registro COMPROMISSADAS IMPORTAÇÃO
 *
 */
public class CompromissadasImportacaoDTO extends
		AbstractImportacaoDTO implements Serializable {
	
	/** Serial UID. */
	private static final long serialVersionUID = 1L;
	
	/** Atributo cdImportacao. */
	private Integer cdImportacao; 
	
	/** Atributo cdCetipSelicParte. */
	private String cdCetipSelicParte;
	
	/** Atributo cdCliente. */
	private String cdCliente;
	
	/** Atributo cdContraparte. */
	private String cdContraparte;
	
	/** Atributo cdContraparteCetipSelic. */
	private String cdContraparteCetipSelic;
	
	/** Atributo cdEmissor. */
	private String cdEmissor;
	
	/** Atributo cdIndexador. */
	private String cdIndexador;
	
	/** Atributo cdIsin. */
	private String cdIsin;
	
	/** Atributo cdLastro. */
	private String cdLastro;
	
	/** Atributo cdMoeda. */
	private String cdMoeda;
	
	/** Atributo cdOperacao. */
	private String cdOperacao;
	
	/** Atributo cdOperacaoVendida. */
	private String cdOperacaoVendida;
	
	/** Atributo cdOptermo. */
	private String cdOptermo;
	
	/** Atributo cdPapel. */
	private String cdPapel;
	
	/** Atributo cdPrioridade. */
	private String cdPrioridade;
	
	/** Atributo cdStatusImportacao. */
	private String cdStatusImportacao;
	
	/** Atributo cdStatusRegistro. */
	private String cdStatusRegistro;
	
	/** Atributo cdSubseg. */
	private String cdSubseg;
	
	/** Atributo cdTipoPapel. */
	private String cdTipoPapel;
	
	/** Atributo cdTpface. */
	private String cdTpface;
	
	/** Atributo cdTpop. */
	private String cdTpop;
	
	/** Atributo cdTpopmercado. */
	private String cdTpopmercado;
	
	/** Atributo codclr. */
	private String codclr;
	
	/** Atributo codlcc. */
	private String codlcc;
	
	/** Atributo deslcc. */
	private String deslcc;
	
	/** Atributo codtlf. */
	private Integer codtlf;
	
	/** Atributo cdCondicaoResgate. */
	private String cdCondicaoResgate;
	
	/** Atributo dtDataLiquidez. */
	private Date dtDataLiquidez;
	
	/** Atributo cdAgencia. */
	private String cdAgencia;
	
	/** Atributo dsContato. */
	private String dsContato;
	
	/** Atributo dsObservacao. */
	private String dsObservacao;
	
	/** Atributo dsRating. */
	private String dsRating;
	
	/** Atributo dsStatusImportacao. */
	private String dsStatusImportacao;
	
	/** Atributo dtEmissao. */
	private Date dtEmissao;
	
	/** Atributo dtEmissaoAdelic. */
	private Date dtEmissaoAdelic;
	
	/** Atributo dtEscalonado1. */
	private Date dtEscalonado1;
	
	/** Atributo dtEscalonado2. */
	private Date dtEscalonado2;
	
	/** Atributo dtEscalonado3. */
	private Date dtEscalonado3;
	
	/** Atributo dtEscalonado4. */
	private Date dtEscalonado4;
	
	/** Atributo dtEscalonado5. */
	private Date dtEscalonado5;
	
	/** Atributo dtEscalonado6. */
	private Date dtEscalonado6;
	
	/** Atributo dtEscalonado7. */
	private Date dtEscalonado7;
	
	/** Atributo dtEscalonado8. */
	private Date dtEscalonado8;
	
	/** Atributo dtEscalonado9. */
	private Date dtEscalonado9;
	
	/** Atributo dtEscalonado10. */
	private Date dtEscalonado10;
	
	/** Atributo dtEscalonado11. */
	private Date dtEscalonado11;
	
	/** Atributo dtEscalonado12. */
	private Date dtEscalonado12;
	
	/** Atributo dtEscalonado13. */
	private Date dtEscalonado13;
	
	/** Atributo dtEscalonado14. */
	private Date dtEscalonado14;
	
	/** Atributo dtEscalonado15. */
	private Date dtEscalonado15;
	
	/** Atributo dtLiquidacao. */
	private Date dtLiquidacao;
	
	/** Atributo dtMovimento. */
	private Date dtMovimento;
	
	/** Atributo dtVencimento. */
	private Date dtVencimento;
	
	/** Atributo dtVenctoAdelic. */
	private Date dtVenctoAdelic;
	
	/** Atributo hrPartida. */
	private Date hrPartida;
	
	/** Atributo icAtivoPassivo. */
	private String icAtivoPassivo;
	
	/** Atributo icCompraVenda. */
	private String icCompraVenda;
	
	/** Atributo icCompromissada. */
	private String icCompromissada;
	
	/** Atributo icForcaCalculoPadronizado. */
	private String icForcaCalculoPadronizado;
	
	/** Atributo icNegVenc. */
	private String icNegVenc;
	
	/** Atributo icPuAberto. */
	private String icPuAberto;
	
	/** Atributo icTaxaCdiIndexador. */
	private String icTaxaCdiIndexador;
	
	/** Atributo icTipoMovimento. */
	private String icTipoMovimento;
	
	/** Atributo idConta. */
	private Integer idConta;
	
	/** Atributo idMovimentoBoleta. */
	private Integer idMovimentoBoleta;
		
	/** Atributo cdCustLiqFin. */
	private String cdCustLiqFin;
	
	/** Atributo noComando. */
	private Double noComando;
	
	/** Atributo noComandoOriginal. */
	private Double noComandoOriginal;
	
	/** Atributo pcEscalonado1. */
	private Double pcEscalonado1;
	
	/** Atributo pcEscalonado2. */
	private Double pcEscalonado2;
	
	/** Atributo pcEscalonado3. */
	private Double pcEscalonado3;
	
	/** Atributo pcEscalonado4. */
	private Double pcEscalonado4;
	
	/** Atributo pcEscalonado5. */
	private Double pcEscalonado5;
	
	/** Atributo pcEscalonado6. */
	private Double pcEscalonado6;
	
	/** Atributo pcEscalonado7. */
	private Double pcEscalonado7;
	
	/** Atributo pcEscalonado8. */
	private Double pcEscalonado8;
	
	/** Atributo pcEscalonado9. */
	private Double pcEscalonado9;
	
	/** Atributo pcEscalonado10. */
	private Double pcEscalonado10;
	
	/** Atributo pcEscalonado11. */
	private Double pcEscalonado11;
	
	/** Atributo pcEscalonado12. */
	private Double pcEscalonado12;
	
	/** Atributo pcEscalonado13. */
	private Double pcEscalonado13;
	
	/** Atributo pcEscalonado14. */
	private Double pcEscalonado14;
	
	/** Atributo pcEscalonado15. */
	private Double pcEscalonado15;
	
	/** Atributo pcIndexador. */
	private Double pcIndexador;
	
	/** Atributo pcJurosEmissao. */
	private Double pcJurosEmissao;
	
	/** Atributo pcMtm. */
	private Double pcMtm;
	
	/** Atributo cdPracaLiquidacao. */
	private String cdPracaLiquidacao;
	
	/** Atributo cdPracaNegociacao. */
	private String cdPracaNegociacao;
	
	/** Atributo cdPracaOrigem. */
	private String cdPracaOrigem;
	
	/** Atributo prazo. */
	private Integer prazo;
	
	/** Atributo puEmissao. */
	private Double puEmissao;
	
	/** Atributo puPapel. */
	private Double puPapel;
	
	/** Atributo puVencimento. */
	private Double puVencimento;
	
	/** Atributo puVoltaAdelic. */
	private Double puVoltaAdelic;
	
	/** Atributo qtPapeis. */
	private Double qtPapeis;
	
	/** Atributo cdRisco. */
	private String cdRisco;
	
	/** Atributo sgMetodAloc. */
	private String sgMetodAloc;                  	
	
	/** Atributo sgMtm. */
	private String sgMtm;                           
	
	/** Atributo sgTipoCaixa. */
	private String sgTipoCaixa;
	
	/** Atributo sgTipoleilao. */
	private Integer sgTipoleilao;
	
	/** Atributo icDayTrade. */
	private String icDayTrade;
	
	/** Atributo icTituloInternacional. */
	private String icTituloInternacional;
	
	/** Atributo vlBruto. */
	private Double vlBruto;
	
	/** Atributo vlFace. */
	private Double vlFace;
	
	/** Atributo vlIof. */
	private Double vlIof;
	
	/** Atributo vlIrrf. */
	private Double vlIrrf;
	
	/** Atributo vlLiquido. */
	private Double vlLiquido;
	
	/** Atributo vlPrevisto. */
	private Double vlPrevisto;
	
	/** Atributo vlVoltaAdelic. */
	private Double vlVoltaAdelic;
	
	/** Atributo cdLivreNeg. */
	private String cdLivreNeg;
	
	/** Atributo cdUnilateralidade. */
	private String cdUnilateralidade;
	
	/** Atributo cdPosNegociacao. */
	private String cdPosNegociacao;
	
	/** Atributo cdOperacao1. */
	private String cdOperacao1;
	
	/** Atributo qtPapeis1. */
	private Double qtPapeis1;
	
	/** Atributo cdOperacao2. */
	private String cdOperacao2;
	
	/** Atributo qtPapeis2. */
	private Double qtPapeis2;
	
	/** Atributo cdOperacao3. */
	private String cdOperacao3;
	
	/** Atributo qtPapeis3. */
	private Double qtPapeis3;
	
	/** Atributo cdOperacao4. */
	private String cdOperacao4;
	
	/** Atributo qtPapeis4. */
	private Double qtPapeis4;
	
	/** Atributo cdOperacao5. */
	private String cdOperacao5;
	
	/** Atributo qtPapeis5. */
	private Double qtPapeis5;
	
	/** Atributo cdOperacao6. */
	private String cdOperacao6;
	
	/** Atributo qtPapeis6. */
	private Double qtPapeis6;
	
	/** Atributo cdOperacao7. */
	private String cdOperacao7;
	
	/** Atributo qtPapeis7. */
	private Double qtPapeis7;
	
	/** Atributo cdOperacao8. */
	private String cdOperacao8;
	
	/** Atributo qtPapeis8. */
	private Double qtPapeis8;
	
	/** Atributo cdOperacao9. */
	private String cdOperacao9;
	
	/** Atributo qtPapeis9. */
	private Double qtPapeis9;
	
	/** Atributo cdOperacao10. */
	private String cdOperacao10;
	
	/** Atributo qtPapeis10. */
	private Double qtPapeis10;
	
	/** Atributo cdOperacao11. */
	private String cdOperacao11;
	
	/** Atributo qtPapeis11. */
	private Double qtPapeis11;
	
	/** Atributo cdOperacao12. */
	private String cdOperacao12;
	
	/** Atributo qtPapeis12. */
	private Double qtPapeis12;
	
	/** Atributo cdOperacao13. */
	private String cdOperacao13;
	
	/** Atributo qtPapeis13. */
	private Double qtPapeis13;
	
	/** Atributo cdOperacao14. */
	private String cdOperacao14;
	
	/** Atributo qtPapeis14. */
	private Double qtPapeis14;
	
	/** Atributo cdOperacao15. */
	private String cdOperacao15;
	
	/** Atributo qtPapeis15. */
	private Double qtPapeis15;

	/** Atributo cdBoletaImportacao. */
	private Integer cdBoletaImportacao;

	/** Atributo idMovimento. */
	private Integer idMovimento;

	/** Atributo autorizador1. */
	private String autorizador1;
	
	/** Atributo autorizador2. */
	private String autorizador2;
	
	/** Atributo autorizador3. */
	private String autorizador3;

	/** Atributo codAtivo. */
	private String codAtivo;
	/**
	 * Get: cdImportacao.
	 *
	 * @return cdImportacao
	 */
	public final Integer getCdImportacao() {
		// Returns null until setCdImportacao is called; the field has no default value.
		return cdImportacao;
	}
	
	/**
	 * Set: cdImportacao.
	 *
	 * @param parametro the cd importacao
	 */
	public final void setCdImportacao(Integer parametro) {
		cdImportacao = parametro;
	}
	
	/**
	 * Get: cdCetipSelicParte.
	 *
	 * @return cdCetipSelicParte
	 */
	public final String getCdCetipSelicParte() {
		return cdCetipSelicParte;
	}
	
	/**
	 * Set: cdCetipSelicParte.
	 *
	 * @param parametro the cd cetip selic parte
	 */
	public final void setCdCetipSelicParte(String parametro) {
		cdCetipSelicParte = parametro;
	}
	
	/**
	 * Get: cdCliente.
	 *
	 * @return cdCliente
	 */
	public final String getCdCliente() {
		return cdCliente;
	}
	
	/**
	 * Set: cdCliente.
	 *
	 * @param parametro the cd cliente
	 */
	public final void setCdCliente(String parametro) {
		cdCliente = parametro;
	}
	
	/**
	 * Get: cdContraparte.
	 *
	 * @return cdContraparte
	 */
	public final String getCdContraparte() {
		return cdContraparte;
	}
	
	/**
	 * Set: cdContraparte.
	 *
	 * @param parametro the cd contraparte
	 */
	public final void setCdContraparte(String parametro) {
		cdContraparte = parametro;
	}
	
	/**
	 * Get: cdContraparteCetipSelic.
	 *
	 * @return cdContraparteCetipSelic
	 */
	public final String getCdContraparteCetipSelic() {
		return cdContraparteCetipSelic;
	}
	
	/**
	 * Set: cdContraparteCetipSelic.
	 *
	 * @param parametro the cd contraparte cetip selic
	 */
	public final void setCdContraparteCetipSelic(String parametro) {
		cdContraparteCetipSelic = parametro;
	}
	
	/**
	 * Get: cdEmissor.
	 *
	 * @return cdEmissor
	 */
	public final String getCdEmissor() {
		return cdEmissor;
	}
	
	/**
	 * Set: cdEmissor.
	 *
	 * @param parametro the cd emissor
	 */
	public final void setCdEmissor(String parametro) {
		cdEmissor = parametro;
	}
	
	/**
	 * Get: cdIndexador.
	 *
	 * @return cdIndexador
	 */
	public final String getCdIndexador() {
		return cdIndexador;
	}
	
	/**
	 * Set: cdIndexador.
	 *
	 * @param parametro the cd indexador
	 */
	public final void setCdIndexador(String parametro) {
		cdIndexador = parametro;
	}
	
	/**
	 * Get: cdIsin.
	 *
	 * @return cdIsin
	 */
	public final String getCdIsin() {
		return cdIsin;
	}
	
	/**
	 * Set: cdIsin.
	 *
	 * @param parametro the cd isin
	 */
	public final void setCdIsin(String parametro) {
		cdIsin = parametro;
	}
	
	/**
	 * Get: cdLastro.
	 *
	 * @return cdLastro
	 */
	public final String getCdLastro() {
		return cdLastro;
	}
	
	/**
	 * Set: cdLastro.
	 *
	 * @param parametro the cd lastro
	 */
	public final void setCdLastro(String parametro) {
		cdLastro = parametro;
	}
	
	/**
	 * Get: cdMoeda.
	 *
	 * @return cdMoeda
	 */
	public final String getCdMoeda() {
		return cdMoeda;
	}
	
	/**
	 * Set: cdMoeda.
	 *
	 * @param parametro the cd moeda
	 */
	public final void setCdMoeda(String parametro) {
		cdMoeda = parametro;
	}
	
	/**
	 * Get: cdOperacao.
	 *
	 * @return cdOperacao
	 */
	public final String getCdOperacao() {
		return cdOperacao;
	}
	
	/**
	 * Set: cdOperacao.
	 *
	 * @param parametro the cd operacao
	 */
	public final void setCdOperacao(String parametro) {
		cdOperacao = parametro;
	}
	
	/**
	 * Get: cdOperacaoVendida.
	 *
	 * @return cdOperacaoVendida
	 */
	public final String getCdOperacaoVendida() {
		return cdOperacaoVendida;
	}
	
	/**
	 * Set: cdOperacaoVendida.
	 *
	 * @param parametro the cd operacao vendida
	 */
	public final void setCdOperacaoVendida(String parametro) {
		cdOperacaoVendida = parametro;
	}
	
	/**
	 * Get: cdOptermo.
	 *
	 * @return cdOptermo
	 */
	public final String getCdOptermo() {
		return cdOptermo;
	}
	
	/**
	 * Set: cdOptermo.
	 *
	 * @param parametro the cd optermo
	 */
	public final void setCdOptermo(String parametro) {
		cdOptermo = parametro;
	}

	/**
	 * Get: cdPapel.
	 *
	 * @return cdPapel
	 */
	public final String getCdPapel() {
		return cdPapel;
	}
	
	/**
	 * Set: cdPapel.
	 *
	 * @param parametro the cd papel
	 */
	public final void setCdPapel(String parametro) {
		cdPapel = parametro;
	}
	
	/**
	 * Get: cdPrioridade.
	 *
	 * @return cdPrioridade
	 */
	public final String getCdPrioridade() {
		return cdPrioridade;
	}
	
	/**
	 * Set: cdPrioridade.
	 *
	 * @param parametro the cd prioridade
	 */
	public final void setCdPrioridade(String parametro) {
		cdPrioridade = parametro;
	}
	
	/**
	 * Get: cdStatusImportacao.
	 *
	 * @return cdStatusImportacao
	 */
	public final String getCdStatusImportacao() {
		return cdStatusImportacao;
	}
	
	/**
	 * Set: cdStatusImportacao.
	 *
	 * @param parametro the cd status importacao
	 */
	public final void setCdStatusImportacao(String parametro) {
		cdStatusImportacao = parametro;
	}
	
	/**
	 * Get: cdStatusRegistro.
	 *
	 * @return cdStatusRegistro
	 */
	public final String getCdStatusRegistro() {
		return cdStatusRegistro;
	}
	
	/**
	 * Set: cdStatusRegistro.
	 *
	 * @param parametro the cd status registro
	 */
	public final void setCdStatusRegistro(String parametro) {
		cdStatusRegistro = parametro;
	}
	
	/**
	 * Get: cdSubseg.
	 *
	 * @return cdSubseg
	 */
	public final String getCdSubseg() {
		return cdSubseg;
	}
	
	/**
	 * Set: cdSubseg.
	 *
	 * @param parametro the cd subseg
	 */
	public final void setCdSubseg(String parametro) {
		cdSubseg = parametro;
	}
	
	/**
	 * Get: cdTipoPapel.
	 *
	 * @return cdTipoPapel
	 */
	public final String getCdTipoPapel() {
		return cdTipoPapel;
	}
	
	/**
	 * Set: cdTipoPapel.
	 *
	 * @param parametro the cd tipo papel
	 */
	public final void setCdTipoPapel(String parametro) {
		cdTipoPapel = parametro;
	}
	
	/**
	 * Get: cdTpface.
	 *
	 * @return cdTpface
	 */
	public final String getCdTpface() {
		return cdTpface;
	}
	
	/**
	 * Set: cdTpface.
	 *
	 * @param parametro the cd tpface
	 */
	public final void setCdTpface(String parametro) {
		cdTpface = parametro;
	}
	
	/**
	 * Get: cdTpop.
	 *
	 * @return cdTpop
	 */
	public final String getCdTpop() {
		return cdTpop;
	}
	
	/**
	 * Set: cdTpop.
	 *
	 * @param parametro the cd tpop
	 */
	public final void setCdTpop(String parametro) {
		cdTpop = parametro;
	}
	
	/**
	 * Get: cdTpopmercado.
	 *
	 * @return cdTpopmercado
	 */
	public final String getCdTpopmercado() {
		return cdTpopmercado;
	}
	
	/**
	 * Set: cdTpopmercado.
	 *
	 * @param parametro the cd tpopmercado
	 */
	public final void setCdTpopmercado(String parametro) {
		cdTpopmercado = parametro;
	}
	
	/**
	 * Get: codclr.
	 *
	 * @return codclr
	 */
	public final String getCodclr() {
		return codclr;
	}
	
	/**
	 * Set: codclr.
	 *
	 * @param parametro the codclr
	 */
	public final void setCodclr(String parametro) {
		codclr = parametro;
	}
	
	/**
	 * Get: codlcc.
	 *
	 * @return codlcc
	 */
	public final String getCodlcc() {
		return codlcc;
	}
	
	/**
	 * Set: codlcc.
	 *
	 * @param parametro the codlcc
	 */
	public final void setCodlcc(String parametro) {
		codlcc = parametro;
	}
	
	/**
	 * Get: deslcc.
	 *
	 * @return deslcc
	 */
	public final String getDeslcc() {
		return deslcc;
	}
	
	/**
	 * Set: deslcc.
	 *
	 * @param parametro the deslcc
	 */
	public final void setDeslcc(String parametro) {
		deslcc = parametro;
	}
	
	/**
	 * Get: codtlf.
	 *
	 * @return codtlf
	 */
	public final Integer getCodtlf() {
		return codtlf;
	}
	
	/**
	 * Set: codtlf.
	 *
	 * @param parametro the codtlf
	 */
	public final void setCodtlf(Integer parametro) {
		codtlf = parametro;
	}
	
	/**
	 * Get: cdCondicaoResgate.
	 *
	 * @return cdCondicaoResgate
	 */
	public final String getCdCondicaoResgate() {
		return cdCondicaoResgate;
	}
	
	/**
	 * Set: cdCondicaoResgate.
	 *
	 * @param parametro the cd condicao resgate
	 */
	public final void setCdCondicaoResgate(String parametro) {
		cdCondicaoResgate = parametro;
	}
	
	
	/**
	 * Get: dtDataLiquidez.
	 *
	 * @return dtDataLiquidez
	 */
	public final Date getDtDataLiquidez() {
		return dtDataLiquidez;
	}
	
	/**
	 * Set: dtDataLiquidez.
	 *
	 * @param parametro the dt data liquidez
	 */
	public final void setDtDataLiquidez(Date parametro) {
		dtDataLiquidez = parametro;
	}
	
	/**
	 * Get: cdAgencia.
	 *
	 * @return cdAgencia
	 */
	public final String getCdAgencia() {
		return cdAgencia;
	}
	
	/**
	 * Set: cdAgencia.
	 *
	 * @param parametro the cd agencia
	 */
	public final void setCdAgencia(String parametro) {
		cdAgencia = parametro;
	}
	
	/**
	 * Get: dsContato.
	 *
	 * @return dsContato
	 */
	public final String getDsContato() {
		return dsContato;
	}
	
	/**
	 * Set: dsContato.
	 *
	 * @param parametro the ds contato
	 */
	public final void setDsContato(String parametro) {
		dsContato = parametro;
	}
	
	/**
	 * Get: dsObservacao.
	 *
	 * @return dsObservacao
	 */
	public final String getDsObservacao() {
		return dsObservacao;
	}
	
	/**
	 * Set: dsObservacao.
	 *
	 * @param parametro the ds observacao
	 */
	public final void setDsObservacao(String parametro) {
		dsObservacao = parametro;
	}
	
	/**
	 * Get: dsRating.
	 *
	 * @return dsRating
	 */
	public final String getDsRating() {
		return dsRating;
	}
	
	/**
	 * Set: dsRating.
	 *
	 * @param parametro the ds rating
	 */
	public final void setDsRating(String parametro) {
		dsRating = parametro;
	}
	
	/**
	 * Get: dsStatusImportacao.
	 *
	 * @return dsStatusImportacao
	 */
	@Override
	public final String getDsStatusImportacao() {
		// This getter overrides a method of AbstractImportacaoDTO and is final, so the status text
		// seen through the base type always comes from this field, the same one isFlagLink and
		// isFlagCheck test.
		return dsStatusImportacao;
	}
	
	/**
	 * Set: dsStatusImportacao.
	 *
	 * @param parametro the ds status importacao
	 */
	public final void setDsStatusImportacao(String parametro) {
		// Changing the status text also changes what isFlagLink and isFlagCheck return, because
		// both read this field directly.
		dsStatusImportacao = parametro;
	}
	
	/**
	 * Get: dtEmissao.
	 *
	 * @return dtEmissao
	 */
	public final Date getDtEmissao() {
		return dtEmissao;
	}
	
	/**
	 * Set: dtEmissao.
	 *
	 * @param parametro the dt emissao
	 */
	public final void setDtEmissao(Date parametro) {
		dtEmissao = parametro;
	}
	
	/**
	 * Get: dtEmissaoAdelic.
	 *
	 * @return dtEmissaoAdelic
	 */
	public final Date getDtEmissaoAdelic() {
		return dtEmissaoAdelic;
	}
	
	/**
	 * Set: dtEmissaoAdelic.
	 *
	 * @param parametro the dt emissao adelic
	 */
	public final void setDtEmissaoAdelic(Date parametro) {
		dtEmissaoAdelic = parametro;
	}
	
	/**
	 * Get: dtEscalonado1.
	 *
	 * @return dtEscalonado1
	 */
	public final Date getDtEscalonado1() {
		return dtEscalonado1;
	}
	
	/**
	 * Set: dtEscalonado1.
	 *
	 * @param parametro the dt escalonado1
	 */
	public final void setDtEscalonado1(Date parametro) {
		dtEscalonado1 = parametro;
	}
	
	/**
	 * Get: dtEscalonado2.
	 *
	 * @return dtEscalonado2
	 */
	public final Date getDtEscalonado2() {
		return dtEscalonado2;
	}
	
	/**
	 * Set: dtEscalonado2.
	 *
	 * @param parametro the dt escalonado2
	 */
	public final void setDtEscalonado2(Date parametro) {
		dtEscalonado2 = parametro;
	}
	
	/**
	 * Get: dtEscalonado3.
	 *
	 * @return dtEscalonado3
	 */
	public final Date getDtEscalonado3() {
		return dtEscalonado3;
	}
	
	/**
	 * Set: dtEscalonado3.
	 *
	 * @param parametro the dt escalonado3
	 */
	public final void setDtEscalonado3(Date parametro) {
		dtEscalonado3 = parametro;
	}
	
	/**
	 * Get: dtEscalonado4.
	 *
	 * @return dtEscalonado4
	 */
	public final Date getDtEscalonado4() {
		return dtEscalonado4;
	}
	
	/**
	 * Set: dtEscalonado4.
	 *
	 * @param parametro the dt escalonado4
	 */
	public final void setDtEscalonado4(Date parametro) {
		dtEscalonado4 = parametro;
	}
	
	/**
	 * Get: dtEscalonado5.
	 *
	 * @return dtEscalonado5
	 */
	public final Date getDtEscalonado5() {
		return dtEscalonado5;
	}
	
	/**
	 * Set: dtEscalonado5.
	 *
	 * @param parametro the dt escalonado5
	 */
	public final void setDtEscalonado5(Date parametro) {
		dtEscalonado5 = parametro;
	}
	
	/**
	 * Get: dtEscalonado6.
	 *
	 * @return dtEscalonado6
	 */
	public final Date getDtEscalonado6() {
		return dtEscalonado6;
	}
	
	/**
	 * Set: dtEscalonado6.
	 *
	 * @param parametro the dt escalonado6
	 */
	public final void setDtEscalonado6(Date parametro) {
		dtEscalonado6 = parametro;
	}
	
	/**
	 * Get: dtEscalonado7.
	 *
	 * @return dtEscalonado7
	 */
	public final Date getDtEscalonado7() {
		return dtEscalonado7;
	}
	
	/**
	 * Set: dtEscalonado7.
	 *
	 * @param parametro the dt escalonado7
	 */
	public final void setDtEscalonado7(Date parametro) {
		dtEscalonado7 = parametro;
	}
	
	/**
	 * Get: dtEscalonado8.
	 *
	 * @return dtEscalonado8
	 */
	public final Date getDtEscalonado8() {
		return dtEscalonado8;
	}
	
	/**
	 * Set: dtEscalonado8.
	 *
	 * @param parametro the dt escalonado8
	 */
	public final void setDtEscalonado8(Date parametro) {
		dtEscalonado8 = parametro;
	}
	
	/**
	 * Get: dtEscalonado9.
	 *
	 * @return dtEscalonado9
	 */
	public final Date getDtEscalonado9() {
		return dtEscalonado9;
	}
	
	/**
	 * Set: dtEscalonado9.
	 *
	 * @param parametro the dt escalonado9
	 */
	public final void setDtEscalonado9(Date parametro) {
		dtEscalonado9 = parametro;
	}
	
	/**
	 * Get: dtEscalonado10.
	 *
	 * @return dtEscalonado10
	 */
	public final Date getDtEscalonado10() {
		return dtEscalonado10;
	}
	
	/**
	 * Set: dtEscalonado10.
	 *
	 * @param parametro the dt escalonado10
	 */
	public final void setDtEscalonado10(Date parametro) {
		dtEscalonado10 = parametro;
	}
	
	/**
	 * Get: dtEscalonado11.
	 *
	 * @return dtEscalonado11
	 */
	public final Date getDtEscalonado11() {
		return dtEscalonado11;
	}
	
	/**
	 * Set: dtEscalonado11.
	 *
	 * @param parametro the dt escalonado11
	 */
	public final void setDtEscalonado11(Date parametro) {
		dtEscalonado11 = parametro;
	}
	
	/**
	 * Get: dtEscalonado12.
	 *
	 * @return dtEscalonado12
	 */
	public final Date getDtEscalonado12() {
		return dtEscalonado12;
	}
	
	/**
	 * Set: dtEscalonado12.
	 *
	 * @param parametro the dt escalonado12
	 */
	public final void setDtEscalonado12(Date parametro) {
		dtEscalonado12 = parametro;
	}
	
	/**
	 * Get: dtEscalonado13.
	 *
	 * @return dtEscalonado13
	 */
	public final Date getDtEscalonado13() {
		return dtEscalonado13;
	}
	
	/**
	 * Set: dtEscalonado13.
	 *
	 * @param parametro the dt escalonado13
	 */
	public final void setDtEscalonado13(Date parametro) {
		dtEscalonado13 = parametro;
	}
	
	/**
	 * Get: dtEscalonado14.
	 *
	 * @return dtEscalonado14
	 */
	public final Date getDtEscalonado14() {
		return dtEscalonado14;
	}
	
	/**
	 * Set: dtEscalonado14.
	 *
	 * @param parametro the dt escalonado14
	 */
	public final void setDtEscalonado14(Date parametro) {
		dtEscalonado14 = parametro;
	}
	
	/**
	 * Get: dtEscalonado15.
	 *
	 * @return dtEscalonado15
	 */
	public final Date getDtEscalonado15() {
		return dtEscalonado15;
	}
	
	/**
	 * Set: dtEscalonado15.
	 *
	 * @param parametro the dt escalonado15
	 */
	public final void setDtEscalonado15(Date parametro) {
		dtEscalonado15 = parametro;
	}
	
	/**
	 * Get: dtLiquidacao.
	 *
	 * @return dtLiquidacao
	 */
	public final Date getDtLiquidacao() {
		return dtLiquidacao;
	}
	
	/**
	 * Set: dtLiquidacao.
	 *
	 * @param parametro the dt liquidacao
	 */
	public final void setDtLiquidacao(Date parametro) {
		dtLiquidacao = parametro;
	}
	
	/**
	 * Get: dtMovimento.
	 *
	 * @return dtMovimento
	 */
	public final Date getDtMovimento() {
		return dtMovimento;
	}
	
	/**
	 * Set: dtMovimento.
	 *
	 * @param parametro the dt movimento
	 */
	public final void setDtMovimento(Date parametro) {
		dtMovimento = parametro;
	}
	
	/**
	 * Get: dtVencimento.
	 *
	 * @return dtVencimento
	 */
	public final Date getDtVencimento() {
		return dtVencimento;
	}
	
	/**
	 * Set: dtVencimento.
	 *
	 * @param parametro the dt vencimento
	 */
	public final void setDtVencimento(Date parametro) {
		dtVencimento = parametro;
	}
	
	/**
	 * Get: dtVenctoAdelic.
	 *
	 * @return dtVenctoAdelic
	 */
	public final Date getDtVenctoAdelic() {
		return dtVenctoAdelic;
	}
	
	/**
	 * Set: dtVenctoAdelic.
	 *
	 * @param parametro the dt vencto adelic
	 */
	public final void setDtVenctoAdelic(Date parametro) {
		dtVenctoAdelic = parametro;
	}
	
	/**
	 * Get: hrPartida.
	 *
	 * @return hrPartida
	 */
	public final Date getHrPartida() {
		return hrPartida;
	}
	
	/**
	 * Set: hrPartida.
	 *
	 * @param parametro the hr partida
	 */
	public final void setHrPartida(Date parametro) {
		hrPartida = parametro;
	}
	
	/**
	 * Get: icAtivoPassivo.
	 *
	 * @return icAtivoPassivo
	 */
	public final String getIcAtivoPassivo() {
		return icAtivoPassivo;
	}
	
	/**
	 * Set: icAtivoPassivo.
	 *
	 * @param parametro the ic ativo passivo
	 */
	public final void setIcAtivoPassivo(String parametro) {
		icAtivoPassivo = parametro;
	}
	
	/**
	 * Get: icCompraVenda.
	 *
	 * @return icCompraVenda
	 */
	public final String getIcCompraVenda() {
		return icCompraVenda;
	}
	
	/**
	 * Set: icCompraVenda.
	 *
	 * @param parametro the ic compra venda
	 */
	public final void setIcCompraVenda(String parametro) {
		icCompraVenda = parametro;
	}
	
	/**
	 * Get: icCompromissada.
	 *
	 * @return icCompromissada
	 */
	public final String getIcCompromissada() {
		return icCompromissada;
	}
	
	/**
	 * Set: icCompromissada.
	 *
	 * @param parametro the ic compromissada
	 */
	public final void setIcCompromissada(String parametro) {
		icCompromissada = parametro;
	}
	
	/**
	 * Get: icForcaCalculoPadronizado.
	 *
	 * @return icForcaCalculoPadronizado
	 */
	public final String getIcForcaCalculoPadronizado() {
		return icForcaCalculoPadronizado;
	}
	
	/**
	 * Set: icForcaCalculoPadronizado.
	 *
	 * @param parametro the ic forca calculo padronizado
	 */
	public final void setIcForcaCalculoPadronizado(String parametro) {
		icForcaCalculoPadronizado = parametro;
	}
	
	/**
	 * Get: icNegVenc.
	 *
	 * @return icNegVenc
	 */
	public final String getIcNegVenc() {
		return icNegVenc;
	}
	
	/**
	 * Set: icNegVenc.
	 *
	 * @param parametro the ic neg venc
	 */
	public final void setIcNegVenc(String parametro) {
		icNegVenc = parametro;
	}
	
	/**
	 * Get: icPuAberto.
	 *
	 * @return icPuAberto
	 */
	public final String getIcPuAberto() {
		return icPuAberto;
	}
	
	/**
	 * Set: icPuAberto.
	 *
	 * @param parametro the ic pu aberto
	 */
	public final void setIcPuAberto(String parametro) {
		icPuAberto = parametro;
	}
	
	/**
	 * Get: icTaxaCdiIndexador.
	 *
	 * @return icTaxaCdiIndexador
	 */
	public final String getIcTaxaCdiIndexador() {
		return icTaxaCdiIndexador;
	}
	
	/**
	 * Set: icTaxaCdiIndexador.
	 *
	 * @param parametro the ic taxa cdi indexador
	 */
	public final void setIcTaxaCdiIndexador(String parametro) {
		icTaxaCdiIndexador = parametro;
	}
	
	/**
	 * Get: icTipoMovimento.
	 *
	 * @return icTipoMovimento
	 */
	public final String getIcTipoMovimento() {
		return icTipoMovimento;
	}
	
	/**
	 * Set: icTipoMovimento.
	 *
	 * @param parametro the ic tipo movimento
	 */
	public final void setIcTipoMovimento(String parametro) {
		icTipoMovimento = parametro;
	}
	
	/**
	 * Get: idConta.
	 *
	 * @return idConta
	 */
	public final Integer getIdConta() {
		return idConta;
	}
	
	/**
	 * Set: idConta.
	 *
	 * @param parametro the id conta
	 */
	public final void setIdConta(Integer parametro) {
		idConta = parametro;
	}
	
	/**
	 * Get: idMovimentoBoleta.
	 *
	 * @return idMovimentoBoleta
	 */
	public final Integer getIdMovimentoBoleta() {
		return idMovimentoBoleta;
	}
	
	/**
	 * Set: idMovimentoBoleta.
	 *
	 * @param parametro the id movimento boleta
	 */
	public final void setIdMovimentoBoleta(Integer parametro) {
		idMovimentoBoleta = parametro;
	}
	
	/**
	 * Get: cdCustLiqFin.
	 *
	 * @return cdCustLiqFin
	 */
	public final String getCdCustLiqFin() {
		return cdCustLiqFin;
	}
	
	/**
	 * Set: cdCustLiqFin.
	 *
	 * @param parametro the cd cust liq fin
	 */
	public final void setCdCustLiqFin(String parametro) {
		cdCustLiqFin = parametro;
	}
	
	/**
	 * Get: noComando.
	 *
	 * @return noComando
	 */
	public final Double getNoComando() {
		// This returns the same field that getComandoInteger truncates to an Integer and that
		// setComandoInteger writes.
		return noComando;
	}
	
	/**
	 * Set: noComando.
	 *
	 * @param parametro the no comando
	 */
	public final void setNoComando(Double parametro) {
		// Unlike setComandoInteger, this setter accepts null and clears the command number.
		noComando = parametro;
	}
	
	/**
	 * Get: noComandoOriginal.
	 *
	 * @return noComandoOriginal
	 */
	public final Double getNoComandoOriginal() {
		// noComandoOriginal is a separate field; setting noComando never copies or changes it.
		return noComandoOriginal;
	}
	
	/**
	 * Set: noComandoOriginal.
	 *
	 * @param parametro the no comando original
	 */
	public final void setNoComandoOriginal(Double parametro) {
		noComandoOriginal = parametro;
	}
	
	/**
	 * Get: pcEscalonado1.
	 *
	 * @return pcEscalonado1
	 */
	public final Double getPcEscalonado1() {
		return pcEscalonado1;
	}
	
	/**
	 * Set: pcEscalonado1.
	 *
	 * @param parametro the pc escalonado1
	 */
	public final void setPcEscalonado1(Double parametro) {
		pcEscalonado1 = parametro;
	}
	
	/**
	 * Get: pcEscalonado2.
	 *
	 * @return pcEscalonado2
	 */
	public final Double getPcEscalonado2() {
		return pcEscalonado2;
	}
	
	/**
	 * Set: pcEscalonado2.
	 *
	 * @param parametro the pc escalonado2
	 */
	public final void setPcEscalonado2(Double parametro) {
		pcEscalonado2 = parametro;
	}
	
	/**
	 * Get: pcEscalonado3.
	 *
	 * @return pcEscalonado3
	 */
	public final Double getPcEscalonado3() {
		return pcEscalonado3;
	}
	
	/**
	 * Set: pcEscalonado3.
	 *
	 * @param parametro the pc escalonado3
	 */
	public final void setPcEscalonado3(Double parametro) {
		pcEscalonado3 = parametro;
	}
	
	/**
	 * Get: pcEscalonado4.
	 *
	 * @return pcEscalonado4
	 */
	public final Double getPcEscalonado4() {
		return pcEscalonado4;
	}
	
	/**
	 * Set: pcEscalonado4.
	 *
	 * @param parametro the pc escalonado4
	 */
	public final void setPcEscalonado4(Double parametro) {
		pcEscalonado4 = parametro;
	}
	
	/**
	 * Get: pcEscalonado5.
	 *
	 * @return pcEscalonado5
	 */
	public final Double getPcEscalonado5() {
		return pcEscalonado5;
	}
	
	/**
	 * Set: pcEscalonado5.
	 *
	 * @param parametro the pc escalonado5
	 */
	public final void setPcEscalonado5(Double parametro) {
		pcEscalonado5 = parametro;
	}
	
	/**
	 * Get: pcEscalonado6.
	 *
	 * @return pcEscalonado6
	 */
	public final Double getPcEscalonado6() {
		return pcEscalonado6;
	}
	
	/**
	 * Set: pcEscalonado6.
	 *
	 * @param parametro the pc escalonado6
	 */
	public final void setPcEscalonado6(Double parametro) {
		pcEscalonado6 = parametro;
	}
	
	/**
	 * Get: pcEscalonado7.
	 *
	 * @return pcEscalonado7
	 */
	public final Double getPcEscalonado7() {
		return pcEscalonado7;
	}
	
	/**
	 * Set: pcEscalonado7.
	 *
	 * @param parametro the pc escalonado7
	 */
	public final void setPcEscalonado7(Double parametro) {
		pcEscalonado7 = parametro;
	}
	
	/**
	 * Get: pcEscalonado8.
	 *
	 * @return pcEscalonado8
	 */
	public final Double getPcEscalonado8() {
		return pcEscalonado8;
	}
	
	/**
	 * Set: pcEscalonado8.
	 *
	 * @param parametro the pc escalonado8
	 */
	public final void setPcEscalonado8(Double parametro) {
		pcEscalonado8 = parametro;
	}
	
	/**
	 * Get: pcEscalonado9.
	 *
	 * @return pcEscalonado9
	 */
	public final Double getPcEscalonado9() {
		return pcEscalonado9;
	}
	
	/**
	 * Set: pcEscalonado9.
	 *
	 * @param parametro the pc escalonado9
	 */
	public final void setPcEscalonado9(Double parametro) {
		pcEscalonado9 = parametro;
	}
	
	/**
	 * Get: pcEscalonado10.
	 *
	 * @return pcEscalonado10
	 */
	public final Double getPcEscalonado10() {
		return pcEscalonado10;
	}
	
	/**
	 * Set: pcEscalonado10.
	 *
	 * @param parametro the pc escalonado10
	 */
	public final void setPcEscalonado10(Double parametro) {
		pcEscalonado10 = parametro;
	}
	
	/**
	 * Get: pcEscalonado11.
	 *
	 * @return pcEscalonado11
	 */
	public final Double getPcEscalonado11() {
		return pcEscalonado11;
	}
	
	/**
	 * Set: pcEscalonado11.
	 *
	 * @param parametro the pc escalonado11
	 */
	public final void setPcEscalonado11(Double parametro) {
		pcEscalonado11 = parametro;
	}
	
	/**
	 * Get: pcEscalonado12.
	 *
	 * @return pcEscalonado12
	 */
	public final Double getPcEscalonado12() {
		return pcEscalonado12;
	}
	
	/**
	 * Set: pcEscalonado12.
	 *
	 * @param parametro the pc escalonado12
	 */
	public final void setPcEscalonado12(Double parametro) {
		pcEscalonado12 = parametro;
	}
	
	/**
	 * Get: pcEscalonado13.
	 *
	 * @return pcEscalonado13
	 */
	public final Double getPcEscalonado13() {
		return pcEscalonado13;
	}
	
	/**
	 * Set: pcEscalonado13.
	 *
	 * @param parametro the pc escalonado13
	 */
	public final void setPcEscalonado13(Double parametro) {
		pcEscalonado13 = parametro;
	}
	
	/**
	 * Get: pcEscalonado14.
	 *
	 * @return pcEscalonado14
	 */
	public final Double getPcEscalonado14() {
		return pcEscalonado14;
	}
	
	/**
	 * Set: pcEscalonado14.
	 *
	 * @param parametro the pc escalonado14
	 */
	public final void setPcEscalonado14(Double parametro) {
		pcEscalonado14 = parametro;
	}
	
	/**
	 * Get: pcEscalonado15.
	 *
	 * @return pcEscalonado15
	 */
	public final Double getPcEscalonado15() {
		return pcEscalonado15;
	}
	
	/**
	 * Set: pcEscalonado15.
	 *
	 * @param parametro the pc escalonado15
	 */
	public final void setPcEscalonado15(Double parametro) {
		pcEscalonado15 = parametro;
	}
	
	/**
	 * Get: pcIndexador.
	 *
	 * @return pcIndexador
	 */
	public final Double getPcIndexador() {
		return pcIndexador;
	}
	
	/**
	 * Set: pcIndexador.
	 *
	 * @param parametro the pc indexador
	 */
	public final void setPcIndexador(Double parametro) {
		pcIndexador = parametro;
	}
	
	/**
	 * Get: pcJurosEmissao.
	 *
	 * @return pcJurosEmissao
	 */
	public final Double getPcJurosEmissao() {
		return pcJurosEmissao;
	}
	
	/**
	 * Set: pcJurosEmissao.
	 *
	 * @param parametro the pc juros emissao
	 */
	public final void setPcJurosEmissao(Double parametro) {
		pcJurosEmissao = parametro;
	}
	
	/**
	 * Get: pcMtm.
	 *
	 * @return pcMtm
	 */
	public final Double getPcMtm() {
		return pcMtm;
	}
	
	/**
	 * Set: pcMtm.
	 *
	 * @param parametro the pc mtm
	 */
	public final void setPcMtm(Double parametro) {
		pcMtm = parametro;
	}
	
	/**
	 * Get: cdPracaLiquidacao.
	 *
	 * @return cdPracaLiquidacao
	 */
	public final String getCdPracaLiquidacao() {
		return cdPracaLiquidacao;
	}
	
	/**
	 * Set: cdPracaLiquidacao.
	 *
	 * @param parametro the cd praca liquidacao
	 */
	public final void setCdPracaLiquidacao(String parametro) {
		cdPracaLiquidacao = parametro;
	}
	
	/**
	 * Get: cdPracaNegociacao.
	 *
	 * @return cdPracaNegociacao
	 */
	public final String getCdPracaNegociacao() {
		return cdPracaNegociacao;
	}
	
	/**
	 * Set: cdPracaNegociacao.
	 *
	 * @param parametro the cd praca negociacao
	 */
	public final void setCdPracaNegociacao(String parametro) {
		cdPracaNegociacao = parametro;
	}
	
	/**
	 * Get: cdPracaOrigem.
	 *
	 * @return cdPracaOrigem
	 */
	public final String getCdPracaOrigem() {
		return cdPracaOrigem;
	}
	
	/**
	 * Set: cdPracaOrigem.
	 *
	 * @param parametro the cd praca origem
	 */
	public final void setCdPracaOrigem(String parametro) {
		cdPracaOrigem = parametro;
	}
	
	/**
	 * Get: prazo.
	 *
	 * @return prazo
	 */
	public final Integer getPrazo() {
		return prazo;
	}
	
	/**
	 * Set: prazo.
	 *
	 * @param parametro the prazo
	 */
	public final void setPrazo(Integer parametro) {
		prazo = parametro;
	}
	
	/**
	 * Get: puEmissao.
	 *
	 * @return puEmissao
	 */
	public final Double getPuEmissao() {
		return puEmissao;
	}
	
	/**
	 * Set: puEmissao.
	 *
	 * @param parametro the pu emissao
	 */
	public final void setPuEmissao(Double parametro) {
		puEmissao = parametro;
	}
	
	/**
	 * Get: puPapel.
	 *
	 * @return puPapel
	 */
	public final Double getPuPapel() {
		return puPapel;
	}
	
	/**
	 * Set: puPapel.
	 *
	 * @param parametro the pu papel
	 */
	public final void setPuPapel(Double parametro) {
		puPapel = parametro;
	}
	
	/**
	 * Get: puVencimento.
	 *
	 * @return puVencimento
	 */
	public final Double getPuVencimento() {
		return puVencimento;
	}
	
	/**
	 * Set: puVencimento.
	 *
	 * @param parametro the pu vencimento
	 */
	public final void setPuVencimento(Double parametro) {
		puVencimento = parametro;
	}
	
	/**
	 * Get: puVoltaAdelic.
	 *
	 * @return puVoltaAdelic
	 */
	public final Double getPuVoltaAdelic() {
		return puVoltaAdelic;
	}
	
	/**
	 * Set: puVoltaAdelic.
	 *
	 * @param parametro the pu volta adelic
	 */
	public final void setPuVoltaAdelic(Double parametro) {
		puVoltaAdelic = parametro;
	}
	
	/**
	 * Get: qtPapeis.
	 *
	 * @return qtPapeis
	 */
	public final Double getQtPapeis() {
		return qtPapeis;
	}
	
	/**
	 * Set: qtPapeis.
	 *
	 * @param parametro the qt papeis
	 */
	public final void setQtPapeis(Double parametro) {
		qtPapeis = parametro;
	}
	
	/**
	 * Get: cdRisco.
	 *
	 * @return cdRisco
	 */
	public final String getCdRisco() {
		return cdRisco;
	}
	
	/**
	 * Set: cdRisco.
	 *
	 * @param parametro the cd risco
	 */
	public final void setCdRisco(String parametro) {
		cdRisco = parametro;
	}
	
	/**
	 * Get: sgMetodAloc.
	 *
	 * @return sgMetodAloc
	 */
	public final String getSgMetodAloc() {
		return sgMetodAloc;
	}
	
	/**
	 * Set: sgMetodAloc.
	 *
	 * @param parametro the sg metod aloc
	 */
	public final void setSgMetodAloc(String parametro) {
		sgMetodAloc = parametro;
	}
	
	/**
	 * Get: sgMtm.
	 *
	 * @return sgMtm
	 */
	public final String getSgMtm() {
		return sgMtm;
	}
	
	/**
	 * Set: sgMtm.
	 *
	 * @param parametro the sg mtm
	 */
	public final void setSgMtm(String parametro) {
		sgMtm = parametro;
	}
	
	/**
	 * Get: sgTipoCaixa.
	 *
	 * @return sgTipoCaixa
	 */
	public final String getSgTipoCaixa() {
		return sgTipoCaixa;
	}
	
	/**
	 * Set: sgTipoCaixa.
	 *
	 * @param parametro the sg tipo caixa
	 */
	public final void setSgTipoCaixa(String parametro) {
		sgTipoCaixa = parametro;
	}
	
	/**
	 * Get: sgTipoleilao.
	 *
	 * @return sgTipoleilao
	 */
	public final Integer getSgTipoleilao() {
		return sgTipoleilao;
	}
	
	/**
	 * Set: sgTipoleilao.
	 *
	 * @param parametro the sg tipoleilao
	 */
	public final void setSgTipoleilao(Integer parametro) {
		sgTipoleilao = parametro;
	}
	
	/**
	 * Get: icDayTrade.
	 *
	 * @return icDayTrade
	 */
	public final String getIcDayTrade() {
		return icDayTrade;
	}
	
	/**
	 * Set: icDayTrade.
	 *
	 * @param parametro the ic day trade
	 */
	public final void setIcDayTrade(String parametro) {
		icDayTrade = parametro;
	}
	
	/**
	 * Get: icTituloInternacional.
	 *
	 * @return icTituloInternacional
	 */
	public final String getIcTituloInternacional() {
		return icTituloInternacional;
	}
	
	/**
	 * Set: icTituloInternacional.
	 *
	 * @param parametro the ic titulo internacional
	 */
	public final void setIcTituloInternacional(String parametro) {
		icTituloInternacional = parametro;
	}
	
	/**
	 * Get: vlBruto.
	 *
	 * @return vlBruto
	 */
	public final Double getVlBruto() {
		return vlBruto;
	}
	
	/**
	 * Set: vlBruto.
	 *
	 * @param parametro the vl bruto
	 */
	public final void setVlBruto(Double parametro) {
		vlBruto = parametro;
	}
	
	/**
	 * Get: vlFace.
	 *
	 * @return vlFace
	 */
	public final Double getVlFace() {
		return vlFace;
	}
	
	/**
	 * Set: vlFace.
	 *
	 * @param parametro the vl face
	 */
	public final void setVlFace(Double parametro) {
		vlFace = parametro;
	}
	
	/**
	 * Get: vlIof.
	 *
	 * @return vlIof
	 */
	public final Double getVlIof() {
		return vlIof;
	}
	
	/**
	 * Set: vlIof.
	 *
	 * @param parametro the vl iof
	 */
	public final void setVlIof(Double parametro) {
		vlIof = parametro;
	}
	
	/**
	 * Get: vlIrrf.
	 *
	 * @return vlIrrf
	 */
	public final Double getVlIrrf() {
		return vlIrrf;
	}
	
	/**
	 * Set: vlIrrf.
	 *
	 * @param parametro the vl irrf
	 */
	public final void setVlIrrf(Double parametro) {
		vlIrrf = parametro;
	}
	
	/**
	 * Get: vlLiquido.
	 *
	 * @return vlLiquido
	 */
	public final Double getVlLiquido() {
		return vlLiquido;
	}
	
	/**
	 * Set: vlLiquido.
	 *
	 * @param parametro the vl liquido
	 */
	public final void setVlLiquido(Double parametro) {
		vlLiquido = parametro;
	}
	
	/**
	 * Get: vlPrevisto.
	 *
	 * @return vlPrevisto
	 */
	public final Double getVlPrevisto() {
		return vlPrevisto;
	}
	
	/**
	 * Set: vlPrevisto.
	 *
	 * @param parametro the vl previsto
	 */
	public final void setVlPrevisto(Double parametro) {
		vlPrevisto = parametro;
	}
	
	/**
	 * Get: vlVoltaAdelic.
	 *
	 * @return vlVoltaAdelic
	 */
	public final Double getVlVoltaAdelic() {
		return vlVoltaAdelic;
	}
	
	/**
	 * Set: vlVoltaAdelic.
	 *
	 * @param parametro the vl volta adelic
	 */
	public final void setVlVoltaAdelic(Double parametro) {
		vlVoltaAdelic = parametro;
	}
	
	/**
	 * Get: cdLivreNeg.
	 *
	 * @return cdLivreNeg
	 */
	public final String getCdLivreNeg() {
		return cdLivreNeg;
	}
	
	/**
	 * Set: cdLivreNeg.
	 *
	 * @param parametro the cd livre neg
	 */
	public final void setCdLivreNeg(String parametro) {
		cdLivreNeg = parametro;
	}
	
	/**
	 * Get: cdUnilateralidade.
	 *
	 * @return cdUnilateralidade
	 */
	public final String getCdUnilateralidade() {
		return cdUnilateralidade;
	}
	
	/**
	 * Set: cdUnilateralidade.
	 *
	 * @param parametro the cd unilateralidade
	 */
	public final void setCdUnilateralidade(String parametro) {
		cdUnilateralidade = parametro;
	}
	
	/**
	 * Get: cdPosNegociacao.
	 *
	 * @return cdPosNegociacao
	 */
	public final String getCdPosNegociacao() {
		return cdPosNegociacao;
	}
	
	/**
	 * Set: cdPosNegociacao.
	 *
	 * @param parametro the cd pos negociacao
	 */
	public final void setCdPosNegociacao(String parametro) {
		cdPosNegociacao = parametro;
	}
	
	/**
	 * Get: cdOperacao1.
	 *
	 * @return cdOperacao1
	 */
	public final String getCdOperacao1() {
		return cdOperacao1;
	}
	
	/**
	 * Set: cdOperacao1.
	 *
	 * @param parametro the cd operacao1
	 */
	public final void setCdOperacao1(String parametro) {
		cdOperacao1 = parametro;
	}
	
	/**
	 * Get: qtPapeis1.
	 *
	 * @return qtPapeis1
	 */
	public final Double getQtPapeis1() {
		return qtPapeis1;
	}
	
	/**
	 * Set: qtPapeis1.
	 *
	 * @param parametro the qt papeis1
	 */
	public final void setQtPapeis1(Double parametro) {
		qtPapeis1 = parametro;
	}
	
	/**
	 * Get: cdOperacao2.
	 *
	 * @return cdOperacao2
	 */
	public final String getCdOperacao2() {
		return cdOperacao2;
	}
	
	/**
	 * Set: cdOperacao2.
	 *
	 * @param parametro the cd operacao2
	 */
	public final void setCdOperacao2(String parametro) {
		cdOperacao2 = parametro;
	}
	
	/**
	 * Get: qtPapeis2.
	 *
	 * @return qtPapeis2
	 */
	public final Double getQtPapeis2() {
		return qtPapeis2;
	}
	
	/**
	 * Set: qtPapeis2.
	 *
	 * @param parametro the qt papeis2
	 */
	public final void setQtPapeis2(Double parametro) {
		qtPapeis2 = parametro;
	}
	
	/**
	 * Get: cdOperacao3.
	 *
	 * @return cdOperacao3
	 */
	public final String getCdOperacao3() {
		return cdOperacao3;
	}
	
	/**
	 * Set: cdOperacao3.
	 *
	 * @param parametro the cd operacao3
	 */
	public final void setCdOperacao3(String parametro) {
		cdOperacao3 = parametro;
	}
	
	/**
	 * Get: qtPapeis3.
	 *
	 * @return qtPapeis3
	 */
	public final Double getQtPapeis3() {
		return qtPapeis3;
	}
	
	/**
	 * Set: qtPapeis3.
	 *
	 * @param parametro the qt papeis3
	 */
	public final void setQtPapeis3(Double parametro) {
		qtPapeis3 = parametro;
	}
	
	/**
	 * Get: cdOperacao4.
	 *
	 * @return cdOperacao4
	 */
	public final String getCdOperacao4() {
		return cdOperacao4;
	}
	
	/**
	 * Set: cdOperacao4.
	 *
	 * @param parametro the cd operacao4
	 */
	public final void setCdOperacao4(String parametro) {
		cdOperacao4 = parametro;
	}
	
	/**
	 * Get: qtPapeis4.
	 *
	 * @return qtPapeis4
	 */
	public final Double getQtPapeis4() {
		return qtPapeis4;
	}
	
	/**
	 * Set: qtPapeis4.
	 *
	 * @param parametro the qt papeis4
	 */
	public final void setQtPapeis4(Double parametro) {
		qtPapeis4 = parametro;
	}
	
	/**
	 * Get: cdOperacao5.
	 *
	 * @return cdOperacao5
	 */
	public final String getCdOperacao5() {
		return cdOperacao5;
	}
	
	/**
	 * Set: cdOperacao5.
	 *
	 * @param parametro the cd operacao5
	 */
	public final void setCdOperacao5(String parametro) {
		cdOperacao5 = parametro;
	}
	
	/**
	 * Get: qtPapeis5.
	 *
	 * @return qtPapeis5
	 */
	public final Double getQtPapeis5() {
		return qtPapeis5;
	}
	
	/**
	 * Set: qtPapeis5.
	 *
	 * @param parametro the qt papeis5
	 */
	public final void setQtPapeis5(Double parametro) {
		qtPapeis5 = parametro;
	}
	
	/**
	 * Get: cdOperacao6.
	 *
	 * @return cdOperacao6
	 */
	public final String getCdOperacao6() {
		return cdOperacao6;
	}
	
	/**
	 * Set: cdOperacao6.
	 *
	 * @param parametro the cd operacao6
	 */
	public final void setCdOperacao6(String parametro) {
		cdOperacao6 = parametro;
	}
	
	/**
	 * Get: qtPapeis6.
	 *
	 * @return qtPapeis6
	 */
	public final Double getQtPapeis6() {
		return qtPapeis6;
	}
	
	/**
	 * Set: qtPapeis6.
	 *
	 * @param parametro the qt papeis6
	 */
	public final void setQtPapeis6(Double parametro) {
		qtPapeis6 = parametro;
	}
	
	/**
	 * Get: cdOperacao7.
	 *
	 * @return cdOperacao7
	 */
	public final String getCdOperacao7() {
		return cdOperacao7;
	}
	
	/**
	 * Set: cdOperacao7.
	 *
	 * @param parametro the cd operacao7
	 */
	public final void setCdOperacao7(String parametro) {
		cdOperacao7 = parametro;
	}
	
	/**
	 * Get: qtPapeis7.
	 *
	 * @return qtPapeis7
	 */
	public final Double getQtPapeis7() {
		return qtPapeis7;
	}
	
	/**
	 * Set: qtPapeis7.
	 *
	 * @param parametro the qt papeis7
	 */
	public final void setQtPapeis7(Double parametro) {
		qtPapeis7 = parametro;
	}
	
	/**
	 * Get: cdOperacao8.
	 *
	 * @return cdOperacao8
	 */
	public final String getCdOperacao8() {
		return cdOperacao8;
	}
	
	/**
	 * Set: cdOperacao8.
	 *
	 * @param parametro the cd operacao8
	 */
	public final void setCdOperacao8(String parametro) {
		cdOperacao8 = parametro;
	}
	
	/**
	 * Get: qtPapeis8.
	 *
	 * @return qtPapeis8
	 */
	public final Double getQtPapeis8() {
		return qtPapeis8;
	}
	
	/**
	 * Set: qtPapeis8.
	 *
	 * @param parametro the qt papeis8
	 */
	public final void setQtPapeis8(Double parametro) {
		qtPapeis8 = parametro;
	}
	
	/**
	 * Get: cdOperacao9.
	 *
	 * @return cdOperacao9
	 */
	public final String getCdOperacao9() {
		return cdOperacao9;
	}
	
	/**
	 * Set: cdOperacao9.
	 *
	 * @param parametro the cd operacao9
	 */
	public final void setCdOperacao9(String parametro) {
		cdOperacao9 = parametro;
	}
	
	/**
	 * Get: qtPapeis9.
	 *
	 * @return qtPapeis9
	 */
	public final Double getQtPapeis9() {
		return qtPapeis9;
	}
	
	/**
	 * Set: qtPapeis9.
	 *
	 * @param parametro the qt papeis9
	 */
	public final void setQtPapeis9(Double parametro) {
		qtPapeis9 = parametro;
	}
	
	/**
	 * Get: cdOperacao10.
	 *
	 * @return cdOperacao10
	 */
	public final String getCdOperacao10() {
		return cdOperacao10;
	}
	
	/**
	 * Set: cdOperacao10.
	 *
	 * @param parametro the cd operacao10
	 */
	public final void setCdOperacao10(String parametro) {
		cdOperacao10 = parametro;
	}
	
	/**
	 * Get: qtPapeis10.
	 *
	 * @return qtPapeis10
	 */
	public final Double getQtPapeis10() {
		return qtPapeis10;
	}
	
	/**
	 * Set: qtPapeis10.
	 *
	 * @param parametro the qt papeis10
	 */
	public final void setQtPapeis10(Double parametro) {
		qtPapeis10 = parametro;
	}
	
	/**
	 * Get: cdOperacao11.
	 *
	 * @return cdOperacao11
	 */
	public final String getCdOperacao11() {
		return cdOperacao11;
	}
	
	/**
	 * Set: cdOperacao11.
	 *
	 * @param parametro the cd operacao11
	 */
	public final void setCdOperacao11(String parametro) {
		cdOperacao11 = parametro;
	}
	
	/**
	 * Get: qtPapeis11.
	 *
	 * @return qtPapeis11
	 */
	public final Double getQtPapeis11() {
		return qtPapeis11;
	}
	
	/**
	 * Set: qtPapeis11.
	 *
	 * @param parametro the qt papeis11
	 */
	public final void setQtPapeis11(Double parametro) {
		qtPapeis11 = parametro;
	}
	
	/**
	 * Get: cdOperacao12.
	 *
	 * @return cdOperacao12
	 */
	public final String getCdOperacao12() {
		return cdOperacao12;
	}
	
	/**
	 * Set: cdOperacao12.
	 *
	 * @param parametro the cd operacao12
	 */
	public final void setCdOperacao12(String parametro) {
		cdOperacao12 = parametro;
	}
	
	/**
	 * Get: qtPapeis12.
	 *
	 * @return qtPapeis12
	 */
	public final Double getQtPapeis12() {
		return qtPapeis12;
	}
	
	/**
	 * Set: qtPapeis12.
	 *
	 * @param parametro the qt papeis12
	 */
	public final void setQtPapeis12(Double parametro) {
		qtPapeis12 = parametro;
	}
	
	/**
	 * Get: cdOperacao13.
	 *
	 * @return cdOperacao13
	 */
	public final String getCdOperacao13() {
		return cdOperacao13;
	}
	
	/**
	 * Set: cdOperacao13.
	 *
	 * @param parametro the cd operacao13
	 */
	public final void setCdOperacao13(String parametro) {
		cdOperacao13 = parametro;
	}
	
	/**
	 * Get: qtPapeis13.
	 *
	 * @return qtPapeis13
	 */
	public final Double getQtPapeis13() {
		return qtPapeis13;
	}
	
	/**
	 * Set: qtPapeis13.
	 *
	 * @param parametro the qt papeis13
	 */
	public final void setQtPapeis13(Double parametro) {
		qtPapeis13 = parametro;
	}
	
	/**
	 * Get: cdOperacao14.
	 *
	 * @return cdOperacao14
	 */
	public final String getCdOperacao14() {
		return cdOperacao14;
	}
	
	/**
	 * Set: cdOperacao14.
	 *
	 * @param parametro the cd operacao14
	 */
	public final void setCdOperacao14(String parametro) {
		cdOperacao14 = parametro;
	}
	
	/**
	 * Get: qtPapeis14.
	 *
	 * @return qtPapeis14
	 */
	public final Double getQtPapeis14() {
		return qtPapeis14;
	}
	
	/**
	 * Set: qtPapeis14.
	 *
	 * @param parametro the qt papeis14
	 */
	public final void setQtPapeis14(Double parametro) {
		qtPapeis14 = parametro;
	}
	
	/**
	 * Get: cdOperacao15.
	 *
	 * @return cdOperacao15
	 */
	public final String getCdOperacao15() {
		return cdOperacao15;
	}
	
	/**
	 * Set: cdOperacao15.
	 *
	 * @param parametro the cd operacao15
	 */
	public final void setCdOperacao15(String parametro) {
		cdOperacao15 = parametro;
	}
	
	/**
	 * Get: qtPapeis15.
	 *
	 * @return qtPapeis15
	 */
	public final Double getQtPapeis15() {
		return qtPapeis15;
	}
	
	/**
	 * Set: qtPapeis15.
	 *
	 * @param parametro the qt papeis15
	 */
	public final void setQtPapeis15(Double parametro) {
		qtPapeis15 = parametro;
	}

	
	/**
 * Get: cdBoletaImportacao.
 *
 * @return cdBoletaImportacao
 */
public final Integer getCdBoletaImportacao() {
		// This accessor and the other final ones cannot be overridden, so subclasses always get
		// the field value directly.
		return cdBoletaImportacao;
	}
	
	/**
	 * Set: cdBoletaImportacao.
	 *
	 * @param cdBoletaImportacao the cd boleta importacao
	 */
	public final void setCdBoletaImportacao(Integer cdBoletaImportacao) {
		this.cdBoletaImportacao = cdBoletaImportacao;
	}
	
	/**
	 * Get: idMovimento.
	 *
	 * @return idMovimento
	 */
	public final Integer getIdMovimento() {
		return idMovimento;
	}
	
	/**
	 * Set: idMovimento.
	 *
	 * @param idMovimento the id movimento
	 */
	public final void setIdMovimento(Integer idMovimento) {
		this.idMovimento = idMovimento;
	}
	  
	/**
	 * Get: autorizador1.
	 *
	 * @return autorizador1
	 */
	public String getAutorizador1() {
		// The autorizador accessors are not final, unlike most accessors in this class, so
		// subclasses may override them.
		return autorizador1;
	}

	/**
	 * Set: autorizador1.
	 *
	 * @param autorizador1 the autorizador1
	 */
	public void setAutorizador1(String autorizador1) {
		this.autorizador1 = autorizador1;
	}

	/**
	 * Get: autorizador2.
	 *
	 * @return autorizador2
	 */
	public String getAutorizador2() {
		return autorizador2;
	}

	/**
	 * Set: autorizador2.
	 *
	 * @param autorizador2 the autorizador2
	 */
	public void setAutorizador2(String autorizador2) {
		this.autorizador2 = autorizador2;
	}

	/**
	 * Get: autorizador3.
	 *
	 * @return autorizador3
	 */
	public String getAutorizador3() {
		return autorizador3;
	}

	/**
	 * Set: autorizador3.
	 *
	 * @param autorizador3 the autorizador3
	 */
	public void setAutorizador3(String autorizador3) {
		this.autorizador3 = autorizador3;
	}

	/**
	 * Get: comandoInteger.
	 *
	 * @return comandoInteger
	 */
	public final Integer getComandoInteger() {
		// A null noComando yields null rather than throwing, so callers binding this value can
		// show an empty field for a record without a command number.
		if (noComando == null) {
			return null;
		} else {
			// intValue() truncates toward zero, so a stored 1234.9 is returned as 1234 and -7.5 as
			// -7; values beyond the int range are clamped to Integer.MAX_VALUE or MIN_VALUE.
			return noComando.intValue();
		} 
	}
	
	/**
	 * Set: comandoInteger.
	 *
	 * @param param the comando integer
	 */
	public final void setComandoInteger(Double param) {
		// A null argument is ignored instead of clearing noComando, so once a command number is
		// set it can only be replaced by another non-null value through this setter; use
		// setNoComando(null) to clear it.
		if (param != null) {
			// This writes the same field that getNoComando and getComandoInteger read, so the
			// three accessors always share one value.
			this.noComando = param;
		} 
	}
	
	/**
	 * *
	 * 
	 * c.1 Quando dsStatusImportacao (DS_STATUS_IMPORTACAO) vier preenchido diferente de "Falha na estrutura do arquivo." e
     * flag "checkbox" deve ser habilitado caso contrário desabilitado. Para os demais dados do registro todas as linha devem ser
     * desabilitadas e habilitadas somente ao clicar no botão "Alterar".
	 *
	 * @return true, if is flag link
	 */
	public boolean isFlagLink() {
		// nomenclatura: cima - bloco superior, direita - lado direito.
		final String startsWithFalhaCima = "Falha na estrutura do arquivo.";
		
	   // The link is enabled only when both conditions hold: the status does not start with the
	   // structure-failure text, and isFlagCheck is false. A null status counts as "not a
	   // failure", so a record with no status gets the link unless isFlagCheck says otherwise.
	   return  (this.dsStatusImportacao==null 
				|| !this.dsStatusImportacao.startsWith(startsWithFalhaCima)) 
			 && this.isFlagCheck() == false;
	}
	
	/**
	 * *
	 * c.3 Quando o DS_STATUS_IMPORTACAO (DS_STATUS_IMPORTACAO) contém o texto "Essa operação incide IOF." Comando deve ser um link (flag_link) caso
     * contrário comando deve ser um label (flag checkbox):
	 *
	 * @return true, if is flag check
	 */
	public boolean isFlagCheck() {
		// nomenclatura: cima - bloco superior, direita - lado direito.
		final String containsEssaOpera = "Essa operação incide IOF.";
		// The null check comes first so that a record with no status returns false rather than
		// throwing from contains.
		return this.dsStatusImportacao!=null && this.dsStatusImportacao.contains(containsEssaOpera);
	}

	  /**
	   * Unlike most accessors in this class, this one is not final, so a subclass may override it.
	   */
	  public String getCodAtivo() {
	        return this.codAtivo;
	    }

	    public void setCodAtivo(String codAtivo) {
	        this.codAtivo = codAtivo;
	    }
	    
	    /**
	     * taxa is declared among the methods rather than with the other fields, but it is still
	     * part of the serialized state of this Serializable class.
	     */
	    private Double taxa;
	    
	    /**
	     * Returns null until setTaxa is called; no default rate is assigned here.
	     */
	    public Double getTaxa() {
	    	return this.taxa;
	    }
	    
	    /**
	     * Stores the value as given, including null; no range check is made.
	     */
	    public void setTaxa(Double taxa) {
	    	this.taxa = taxa;
	    }
	    

}
