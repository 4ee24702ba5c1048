/*
 * Carries one imported row between layers as a plain mutable bean: a no-argument constructor plus
 * a getter and setter per field, with no validation or conversion, so whatever a setter receives,
 * null included, is what the matching getter returns. Fields sit in three groups: a Padrao block
 * largely shared with MargemOutrosImportacaoDTO, an Especificando block with this row's own data,
 * and the nmFav* block. The only logic, isFlagLink, reads nothing but dsStatusImportacao, so
 * whatever was last passed to setDsStatusImportacao decides its answer. Calls can come in any
 * order, since no method depends on another having run first.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lançamento Manual
 */
public class LancamentoManualImportacaoDTO extends AbstractImportacaoDTO implements Serializable {
	/**
	 * Fixed at 1 so instances serialized earlier still deserialize after this class is edited.
	 * Changing it makes those older streams fail with InvalidClassException. Every field type used
	 * here (Integer, String, Date, BigDecimal, Double) is itself Serializable, so instances can be
	 * serialized as they stand.
	 */
	private static final long serialVersionUID = 1L;
	
	//********************** Padrao **************************************/
	private Integer cdImportacao;
	private String cdStatusImportacao;
	/**
	 * Free-text status that isFlagLink inspects by prefix, so the exact wording stored here,
	 * including case and leading spaces, changes what that method returns.
	 */
	private String dsStatusImportacao;
	private String cdUsuario;
	private Date dtAtualizacao;
	private String cdStatusRegistro;
	private Integer idMovimentoBoleta;
	private String icLogLiberado;
	private String sgLogLiberado;
	private Integer idLogLiberado;
	private Integer cdBoletaImportacao;
	private Integer idMovimento; 	
	private String autorizador1;
	private String autorizador2;
	private String autorizador3;
	
	//********************** Especificando **************************************/
	private Date dataliq; 
	private String codcli; 
	private String cdAtivo; 
	private String cdAtivoCc; 
	private String cdContraparte; 
	private String cdPraca; 
	private String cdPrioridade; 
	private String cdSubsegto;     
	private String codativo; 
	private String codclr; 
	private String codDespRec; 
	private String codmoeda; 
	private Integer codtlf;
	private Date datalanc; 
	private String dsObservacao;     
	private String dsTipoLiqFin;
	private Date dtLancLiqparcial; 
	private Date dtPendencia;
	private String flagAjuste;
	private String flagalt; 
	private String flagdel; 
	private String flagliq;
	private String historico;    
	private String histTraduzido;
	private Date horaPartida;
	private String icCetip; 
	private String icFlagProc;
	private String icFlagRetro; 
	private String icIncideCpmf; 
	private String icRecDesp;
	private String icSfb;
	private String icTaxaCdi; 
	private Integer idConta; 
	private Double iddirPc; 
	private Integer idPendencia; 
	private Integer idReferencia;
	private String indexlanc;
	private String localCetip;
	private String numdoc; 
	private String origem;
	private Integer prioridade; 
	private Double qt; 
	private String rvcorCd; 
	private String sgMetodAloc; 
	private String tipo; 
	/**
	 * Amounts mix numeric types: valor and valorcalc are BigDecimal, while valoraux,
	 * vlMoedaCarteira, qt and iddirPc are Double. Arithmetic across them needs an explicit
	 * conversion, and the Double values carry binary rounding; for example, 0.1 + 0.2 as Double is
	 * 0.30000000000000004.
	 */
	private java.math.BigDecimal valor; 
	private Double valoraux; 
	private BigDecimal valorcalc; 
	private Double vlMoedaCarteira;
	
	/**
	 * The nmFav* values are kept as plain Strings with no format check, so leading zeros,
	 * punctuation or spacing are stored exactly as set.
	 */
	private String nmFavorecido;
    private String nmFavCnpjcpf;  
    private String nmFavBanco;   
    private String nmFavAgencia;
    private String nmFavConta;
    private String nmFavDv;	
	
	/**
	 * Every field starts null, so any getter can return null until its setter has run. Callers
	 * must null-check before unboxing the Integer or Double values, or they get a
	 * NullPointerException.
	 */
	public LancamentoManualImportacaoDTO() {}

	/**
	 * Accessors are final, so subclasses cannot change how these values are stored or read. In
	 * this class only the three autorizador pairs and isFlagLink are left overridable.
	 */
	public final Integer getCdImportacao(){
		return cdImportacao;
	}
	public final void setCdImportacao(Integer parametro){
		this.cdImportacao = parametro;
	}
	/**
	 * Date values are stored and returned by reference, not copied. Calling setTime on a returned
	 * Date, or on one passed in earlier, changes this object's value too.
	 */
	public final Date getDataliq(){
		return dataliq;
	}
	public final void setDataliq(Date parametro){
		this.dataliq = parametro;
	}
	public final String getCodcli(){
		return codcli;
	}
	public final void setCodcli(String parametro){
		this.codcli = parametro;
	}
	public final String getCdAtivo(){
		return cdAtivo;
	}
	public final void setCdAtivo(String parametro){
		this.cdAtivo = parametro;
	}
	public final String getCdAtivoCc(){
		return cdAtivoCc;
	}
	public final void setCdAtivoCc(String parametro){
		this.cdAtivoCc = parametro;
	}
	public final String getCdContraparte(){
		return cdContraparte;
	}
	public final void setCdContraparte(String parametro){
		this.cdContraparte = parametro;
	}
	public final String getCdPraca(){
		return cdPraca;
	}
	public final void setCdPraca(String parametro){
		this.cdPraca = parametro;
	}
	public final String getCdPrioridade(){
		return cdPrioridade;
	}
	public final void setCdPrioridade(String parametro){
		this.cdPrioridade = parametro;
	}
	public final String getCdStatusImportacao(){
		return cdStatusImportacao;
	}
	public final void setCdStatusImportacao(String parametro){
		this.cdStatusImportacao = parametro;
	}
	public final String getCdStatusRegistro(){
		return cdStatusRegistro;
	}
	public final void setCdStatusRegistro(String parametro){
		this.cdStatusRegistro = parametro;
	}
	public final String getCdSubsegto(){
		return cdSubsegto;
	}
	public final void setCdSubsegto(String parametro){
		this.cdSubsegto = parametro;
	}
	public final String getCdUsuario(){
		return cdUsuario;
	}
	public final void setCdUsuario(String parametro){
		this.cdUsuario = parametro;
	}
	public final String getCodativo(){
		return codativo;
	}
	public final void setCodativo(String parametro){
		this.codativo = parametro;
	}
	public final String getCodclr(){
		return codclr;
	}
	public final void setCodclr(String parametro){
		this.codclr = parametro;
	}
	public final String getCodDespRec(){
		return codDespRec;
	}
	public final void setCodDespRec(String parametro){
		this.codDespRec = parametro;
	}
	public final String getCodmoeda(){
		return codmoeda;
	}
	public final void setCodmoeda(String parametro){
		this.codmoeda = parametro;
	}
	public final Integer getCodtlf(){
		return codtlf;
	}
	public final void setCodtlf(Integer parametro){
		this.codtlf = parametro;
	}
	public final Date getDatalanc(){
		return datalanc;
	}
	public final void setDatalanc(Date parametro){
		this.datalanc = parametro;
	}
	public final String getDsObservacao(){
		return dsObservacao;
	}
	public final void setDsObservacao(String parametro){
		this.dsObservacao = parametro;
	}
	@Override
	public final String getDsStatusImportacao(){
		return dsStatusImportacao;
	}
	public final void setDsStatusImportacao(String parametro){
		this.dsStatusImportacao = parametro;
	}
	public final String getDsTipoLiqFin(){
		return dsTipoLiqFin;
	}
	public final void setDsTipoLiqFin(String parametro){
		this.dsTipoLiqFin = parametro;
	}
	public final Date getDtAtualizacao(){
		return dtAtualizacao;
	}
	public final void setDtAtualizacao(Date parametro){
		this.dtAtualizacao = parametro;
	}
	public final Date getDtLancLiqparcial(){
		return dtLancLiqparcial;
	}
	public final void setDtLancLiqparcial(Date parametro){
		this.dtLancLiqparcial = parametro;
	}
	public final Date getDtPendencia(){
		return dtPendencia;
	}
	public final void setDtPendencia(Date parametro){
		this.dtPendencia = parametro;
	}
	public final String getFlagAjuste(){
		return flagAjuste;
	}
	public final void setFlagAjuste(String parametro){
		this.flagAjuste = parametro;
	}
	public final String getFlagalt(){
		return flagalt;
	}
	public final void setFlagalt(String parametro){
		this.flagalt = parametro;
	}
	public final String getFlagdel(){
		return flagdel;
	}
	public final void setFlagdel(String parametro){
		this.flagdel = parametro;
	}
	public final String getFlagliq(){
		return flagliq;
	}
	public final void setFlagliq(String parametro){
		this.flagliq = parametro;
	}
	public final String getHistorico(){
		return historico;
	}
	public final void setHistorico(String parametro){
		this.historico = parametro;
	}
	public final String getHistTraduzido(){
		return histTraduzido;
	}
	public final void setHistTraduzido(String parametro){
		this.histTraduzido = parametro;
	}
	public final Date getHoraPartida(){
		return horaPartida;
	}
	public final void setHoraPartida(Date parametro){
		this.horaPartida = parametro;
	}
	public final String getIcCetip(){
		return icCetip;
	}
	public final void setIcCetip(String parametro){
		this.icCetip = parametro;
	}
	public final String getIcFlagProc(){
		return icFlagProc;
	}
	public final void setIcFlagProc(String parametro){
		this.icFlagProc = parametro;
	}
	public final String getIcFlagRetro(){
		return icFlagRetro;
	}
	public final void setIcFlagRetro(String parametro){
		this.icFlagRetro = parametro;
	}
	public final String getIcIncideCpmf(){
		return icIncideCpmf;
	}
	public final void setIcIncideCpmf(String parametro){
		this.icIncideCpmf = parametro;
	}
	public final String getIcLogLiberado(){
		return icLogLiberado;
	}
	public final void setIcLogLiberado(String parametro){
		this.icLogLiberado = parametro;
	}
	public final String getIcRecDesp(){
		return icRecDesp;
	}
	public final void setIcRecDesp(String parametro){
		this.icRecDesp = parametro;
	}
	public final String getIcSfb(){
		return icSfb;
	}
	public final void setIcSfb(String parametro){
		this.icSfb = parametro;
	}
	public final String getIcTaxaCdi(){
		return icTaxaCdi;
	}
	public final void setIcTaxaCdi(String parametro){
		this.icTaxaCdi = parametro;
	}
	public final Integer getIdConta(){
		return idConta;
	}
	public final void setIdConta(Integer parametro){
		this.idConta = parametro;
	}
	public final Double getIddirPc(){
		return iddirPc;
	}
	public final void setIddirPc(Double parametro){
		this.iddirPc = parametro;
	}
	
	public final Integer getIdLogLiberado(){
		return idLogLiberado;
	}
	public final void setIdLogLiberado(Integer parametro){
		this.idLogLiberado = parametro;
	}
	public final Integer getIdMovimentoBoleta(){
		return idMovimentoBoleta;
	}
	public final void setIdMovimentoBoleta(Integer parametro){
		this.idMovimentoBoleta = parametro;
	}	
	public final Integer getIdPendencia(){
		return idPendencia;
	}
	public final void setIdPendencia(Integer parametro){
		this.idPendencia = parametro;
	}
	public final Integer getIdReferencia(){
		return idReferencia;
	}
	public final void setIdReferencia(Integer parametro){
		this.idReferencia = parametro;
	}
	public final String getIndexlanc(){
		return indexlanc;
	}
	public final void setIndexlanc(String parametro){
		this.indexlanc = parametro;
	}
	public final String getLocalCetip(){
		return localCetip;
	}
	public final void setLocalCetip(String parametro){
		this.localCetip = parametro;
	}
	public final String getNumdoc(){
		return numdoc;
	}
	public final void setNumdoc(String parametro){
		this.numdoc = parametro;
	}
	public final String getOrigem(){
		return origem;
	}
	public final void setOrigem(String parametro){
		this.origem = parametro;
	}
	/**
	 * Two priority fields coexist: prioridade as an Integer and cdPrioridade as a String. They are
	 * independent, and setting one leaves the other unchanged.
	 */
	public final Integer getPrioridade(){
		return prioridade;
	}
	public final void setPrioridade(Integer parametro){
		this.prioridade = parametro;
	}
	public final Double getQt(){
		return qt;
	}
	public final void setQt(Double parametro){
		this.qt = parametro;
	}
	public final String getRvcorCd(){
		return rvcorCd;
	}
	public final void setRvcorCd(String parametro){
		this.rvcorCd = parametro;
	}
	public final String getSgLogLiberado(){
		return sgLogLiberado;
	}
	public final void setSgLogLiberado(String parametro){
		this.sgLogLiberado = parametro;
	}	
	public final String getSgMetodAloc(){
		return sgMetodAloc;
	}
	public final void setSgMetodAloc(String parametro){
		this.sgMetodAloc = parametro;
	}
	public final String getTipo(){
		return tipo;
	}
	public final void setTipo(String parametro){
		this.tipo = parametro;
	}
	/**
	 * The fully qualified java.math.BigDecimal is the same type as the imported BigDecimal used
	 * for valorcalc. The spelling differs, but the behavior does not.
	 */
	public final java.math.BigDecimal getValor(){
		return valor;
	}
	public final void setValor(java.math.BigDecimal parametro){
		this.valor = parametro;
	}
	public final Double getValoraux(){
		return valoraux;
	}
	public final void setValoraux(Double parametro){
		this.valoraux = parametro;
	}
	public final BigDecimal getValorcalc(){
		return valorcalc;
	}
	public final void setValorcalc(BigDecimal parametro){
		this.valorcalc = parametro;
	}
	public final Double getVlMoedaCarteira(){
		return vlMoedaCarteira;
	}
	public final void setVlMoedaCarteira(Double parametro){
		this.vlMoedaCarteira = parametro;
	}

    public final String getNmFavorecido() {
        return nmFavorecido;
    }

    public final void setNmFavorecido(String parametro) {
        this.nmFavorecido = parametro;
    }

    public final String getNmFavCnpjcpf() {
        return nmFavCnpjcpf;
    }

    public final void setNmFavCnpjcpf(String parametro) {
        this.nmFavCnpjcpf = parametro;
    }

    public final String getNmFavBanco() {
        return nmFavBanco;
    }

    public final void setNmFavBanco(String parametro) {
        this.nmFavBanco = parametro;
    }

    public final String getNmFavAgencia() {
        return nmFavAgencia;
    }

    public final void setNmFavAgencia(String parametro) {
        this.nmFavAgencia = parametro;
    }

    public final String getNmFavConta() {
        return nmFavConta;
    }

    public final void setNmFavConta(String parametro) {
        this.nmFavConta = parametro;
    }

    public final String getNmFavDv() {
        return nmFavDv;
    }

    public final void setNmFavDv(String parametro) {
        this.nmFavDv = parametro;
    }

	public final Integer getCdBoletaImportacao() {
		return cdBoletaImportacao;
	}

	/**
	 * The parameter has the field's name and shadows it, so the this. qualifier is what makes the
	 * assignment reach the field; without it the value would be lost.
	 */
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
	 * Unlike the other field accessors, the autorizador getters and setters are not final, so a
	 * subclass may override them.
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
	 * Returns true when dsStatusImportacao is null or does not begin with the exact,
	 * case-sensitive prefix "Falha na estrutura do arquivo.". For example, null gives true, "Falha
	 * na estrutura do arquivo. Linha 4" gives false, and the same text with a leading space gives
	 * true because startsWith does not trim. The null test must come first; otherwise startsWith
	 * would throw a NullPointerException on an unset status.
	 */
	public boolean isFlagLink(){
		return this.dsStatusImportacao==null||!this.dsStatusImportacao.startsWith("Falha na estrutura do arquivo.");
	}
}
