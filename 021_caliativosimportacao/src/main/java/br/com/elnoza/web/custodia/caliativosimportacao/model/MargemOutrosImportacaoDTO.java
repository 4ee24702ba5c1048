/*
 * Carries one imported row as a mutable bean laid out like LancamentoManualImportacaoDTO: a Padrao
 * block, an Especificando block, plain getter and setter pairs with no validation, and the same
 * isFlagLink check over dsStatusImportacao. No constructor is declared, so Java supplies a
 * no-argument one and every field starts null. Getters can therefore return null until their
 * setters run.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Margens Outros
 */
public class MargemOutrosImportacaoDTO extends AbstractImportacaoDTO implements Serializable {
	
	/**
	 * Kept at 1 so previously serialized instances still deserialize after edits; changing it
	 * breaks reading them with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	//********************** Padrao **************************************/
	private Integer cdImportacao;
	private String cdStatusImportacao;
	private String dsStatusImportacao;
	
	private String cdStatusRegistro;
	private Integer idMovimentoBoleta;
	private String icLogLiberado;
	private Integer idLogLiberado;
	private Integer cdBoletaImportacao;
	private Integer idMovimento; 	
	/**
	 * idMovimentoPerfil has no counterpart in LancamentoManualImportacaoDTO, which in turn has
	 * cdUsuario, dtAtualizacao and sgLogLiberado that this class lacks. Code that maps both
	 * classes must treat these fields separately.
	 */
	private Integer idMovimentoPerfil;
	private String autorizador1;
	private String autorizador2;
	private String autorizador3;
	
	//********************** Especificando **************************************/
	private String bablqCd;     	
	private String bainsCd;	
	private String cdContaDestino;  
	private String cdContaOrigem;   
	private String clcliCd;
	private String codclr;
	private Date dtAplicacao;
	private Date dtMovimento;
	private String ficadCd;
	private Integer fimovId;
	private String icTipo;
	/**
	 * Here qt is a BigDecimal, while the same-named field in LancamentoManualImportacaoDTO is a
	 * Double, so copying between the two classes needs a conversion.
	 */
	private BigDecimal qt;     
	private String rvcorCd;
	private String sgMetodAloc; 	
	private BigDecimal vlBruto;  
	/**
	 * vlPucobertMg is a Double beside the BigDecimal vlBruto, so combining them needs an explicit
	 * conversion and inherits Double rounding.
	 */
	private Double vlPucobertMg; 
	private String dsObservacao;
	private String icMargemDinheiro;
    
	
	public final Integer getCdImportacao() {
		return cdImportacao;
	}
	public final void setCdImportacao(Integer cdImportacao) {
		this.cdImportacao = cdImportacao;
	}
	public final String getDsObservacao() {
		return dsObservacao;
	}
	public final void setDsObservacao(String dsObservacao) {
		this.dsObservacao = dsObservacao;
	}
	public final String getCdStatusImportacao() {
		return cdStatusImportacao;
	}
	public final void setCdStatusImportacao(String cdStatusImportacao) {
		this.cdStatusImportacao = cdStatusImportacao;
	}
	@Override
	public final String getDsStatusImportacao() {
		return dsStatusImportacao;
	}
	public final void setDsStatusImportacao(String dsStatusImportacao) {
		this.dsStatusImportacao = dsStatusImportacao;
	}
	public final String getCdStatusRegistro() {
		return cdStatusRegistro;
	}
	public final void setCdStatusRegistro(String cdStatusRegistro) {
		this.cdStatusRegistro = cdStatusRegistro;
	}
	public final Integer getIdMovimentoBoleta() {
		return idMovimentoBoleta;
	}
	public final void setIdMovimentoBoleta(Integer idMovimentoBoleta) {
		this.idMovimentoBoleta = idMovimentoBoleta;
	}
	public final String getIcLogLiberado() {
		return icLogLiberado;
	}
	public final void setIcLogLiberado(String icLogLiberado) {
		this.icLogLiberado = icLogLiberado;
	}
	public final Integer getIdLogLiberado() {
		return idLogLiberado;
	}
	public final void setIdLogLiberado(Integer idLogLiberado) {
		this.idLogLiberado = idLogLiberado;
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
	public final Integer getIdMovimentoPerfil() {
		return idMovimentoPerfil;
	}
	public final void setIdMovimentoPerfil(Integer idMovimentoPerfil) {
		this.idMovimentoPerfil = idMovimentoPerfil;
	}
	/**
	 * The autorizador accessors are the only field accessors here that are not final, so
	 * subclasses may override them.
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
	public final String getBablqCd() {
		return bablqCd;
	}
	public final void setBablqCd(String bablqCd) {
		this.bablqCd = bablqCd;
	}
	public final String getBainsCd() {
		return bainsCd;
	}
	public final void setBainsCd(String bainsCd) {
		this.bainsCd = bainsCd;
	}
	public final String getCdContaDestino() {
		return cdContaDestino;
	}
	public final void setCdContaDestino(String cdContaDestino) {
		this.cdContaDestino = cdContaDestino;
	}
	public final String getCdContaOrigem() {
		return cdContaOrigem;
	}
	public final void setCdContaOrigem(String cdContaOrigem) {
		this.cdContaOrigem = cdContaOrigem;
	}
	public final String getClcliCd() {
		return clcliCd;
	}
	public final void setClcliCd(String clcliCd) {
		this.clcliCd = clcliCd;
	}
	public final String getCodclr() {
		return codclr;
	}
	public final void setCodclr(String codclr) {
		this.codclr = codclr;
	}
	/**
	 * The Date is stored and returned by reference, so mutating it outside this object also
	 * changes the value held here.
	 */
	public final Date getDtAplicacao() {
		return dtAplicacao;
	}
	public final void setDtAplicacao(Date dtAplicacao) {
		this.dtAplicacao = dtAplicacao;
	}
	public final Date getDtMovimento() {
		return dtMovimento;
	}
	public final void setDtMovimento(Date dtMovimento) {
		this.dtMovimento = dtMovimento;
	}
	public final String getFicadCd() {
		return ficadCd;
	}
	public final void setFicadCd(String ficadCd) {
		this.ficadCd = ficadCd;
	}
	public final Integer getFimovId() {
		return fimovId;
	}
	public final void setFimovId(Integer fimovId) {
		this.fimovId = fimovId;
	}
	public final String getIcTipo() {
		return icTipo;
	}
	public final void setIcTipo(String icTipo) {
		this.icTipo = icTipo;
	}
	public final BigDecimal getQt() {
		return qt;
	}
	public final void setQt(BigDecimal qt) {
		this.qt = qt;
	}
	public final String getRvcorCd() {
		return rvcorCd;
	}
	public final void setRvcorCd(String rvcorCd) {
		this.rvcorCd = rvcorCd;
	}
	public final String getSgMetodAloc() {
		return sgMetodAloc;
	}
	public final void setSgMetodAloc(String sgMetodAloc) {
		this.sgMetodAloc = sgMetodAloc;
	}
	public final BigDecimal getVlBruto() {
		return vlBruto;
	}
	public final void setVlBruto(BigDecimal vlBruto) {
		this.vlBruto = vlBruto;
	}
	public final Double getVlPucobertMg() {
		return vlPucobertMg;
	}
	public final void setVlPucobertMg(Double vlPucobertMg) {
		this.vlPucobertMg = vlPucobertMg;
	}
	public final String getIcMargemDinheiro() {
		return icMargemDinheiro;
	}
	public final void setIcMargemDinheiro(String icMargemDinheiro) {
		this.icMargemDinheiro = icMargemDinheiro;
	}
	/**
	 * Same rule as the other class: true for a null status or any text not starting with the
	 * case-sensitive prefix. So "Falha na estrutura do arquivo." gives false, while "falha na
	 * estrutura do arquivo." gives true.
	 */
	public boolean isFlagLink(){
		return this.dsStatusImportacao==null||!this.dsStatusImportacao.startsWith("Falha na estrutura do arquivo.");
	}
}
