/*
 * Holds one block record as a serializable bean with no behaviour of its own: every field starts
 * null and changes only through its plain setter, with no validation, defaulting or
 * cross-checking. The record ties a Movimento, Fundo, Cotista and PosicaoCotistaFundo to the block
 * and unblock dates, a TipoBloqueio and a FormaBloqueio, three BigDecimal amounts and judicial
 * data. The setters store the references they are given, so if a caller later mutates a Date or a
 * referenced bean, what this record holds changes too.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Bloqueio implements Serializable {
	
	/**
	 * Fixed so that serialized instances stay readable across builds; changing it makes previously
	 * serialized Bloqueio data fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 7013530839675118840L;

	private Integer idBloqueio;
	
	private Movimento movimento;
	
	private Fundo fundo;
	
	private Cotista cotista;
	
	private Date dataBloqueio;
	
	/**
	 * May stay null while the block is still in place, and nothing here requires it to fall after
	 * dataBloqueio.
	 */
	private Date dataDesbloqueio;
	
	private String nomeFavorecido;
	
	private String descricaoMotivo;
	
	private TipoBloqueio tipoBloqueio;
	
	/**
	 * Holds one of the FormaBloqueio constants; nothing here checks that it matches which of the
	 * three amount fields below is filled, so callers must keep them consistent.
	 */
	private FormaBloqueio formaBloqueio;
	
	/**
	 * All amounts are BigDecimal, whose equals also compares scale: 10 and 10.00 are not equal
	 * there, so use compareTo when checking these values.
	 */
	private BigDecimal quantidadeDeCotasBloqueio;
	
	private BigDecimal valorCotasBloqueio;
 	
	private BigDecimal valorBrutoBloqueio;
	
	/**
	 * Stored as BigDecimal rather than a string, so leading zeros are not kept, and scale matters
	 * for equals just as with the amounts above.
	 */
	private BigDecimal protocoloJudicial;
	
	private Integer sequenciaJudicial;
	
	/**
	 * This field and the Boolean fields below may be null as well as true or false, so unboxing an
	 * unset one in a condition throws NullPointerException.
	 */
	private Boolean transferenciaJudicial;
	
	private String tipoMotivo;
	
	private String descricaoMotivoDesbloqueio;
	
	private String observacaoBloqueio;
	
	private PosicaoCotistaFundo posicaoCotistaFundo;
	
	/**
	 * Set by callers independently of bloqueioVencido and of dataDesbloqueio; this class neither
	 * derives nor reconciles either flag.
	 */
	private Boolean bloqueioVigente;
	
	private Boolean bloqueioVencido;
	
	

	public Integer getIdBloqueio() {
		return idBloqueio;
	}

	public void setIdBloqueio(Integer pIdBloqueio) {
		this.idBloqueio = pIdBloqueio;
	}

	public Movimento getMovimento() {
		return movimento;
	}

	public void setMovimento(Movimento pMovimento) {
		this.movimento = pMovimento;
	}

	public Fundo getFundo() {
		return fundo;
	}

	public void setFundo(Fundo pFundo) {
		this.fundo = pFundo;
	}

	public Cotista getCotista() {
		return cotista;
	}

	public void setCotista(Cotista pCotista) {
		this.cotista = pCotista;
	}

	public Date getDataBloqueio() {
		return dataBloqueio;
	}

	public void setDataBloqueio(Date pDataBloqueio) {
		this.dataBloqueio = pDataBloqueio;
	}

	public Date getDataDesbloqueio() {
		return dataDesbloqueio;
	}

	public void setDataDesbloqueio(Date pDataDesbloqueio) {
		this.dataDesbloqueio = pDataDesbloqueio;
	}

	public String getNomeFavorecido() {
		return nomeFavorecido;
	}

	public void setNomeFavorecido(String pNomeFavorecido) {
		this.nomeFavorecido = pNomeFavorecido;
	}

	public String getDescricaoMotivo() {
		return descricaoMotivo;
	}

	public void setDescricaoMotivo(String pDescricaoMotivo) {
		this.descricaoMotivo = pDescricaoMotivo;
	}

	public TipoBloqueio getTipoBloqueio() {
		return tipoBloqueio;
	}

	public void setTipoBloqueio(TipoBloqueio pTipoBloqueio) {
		this.tipoBloqueio = pTipoBloqueio;
	}

	public FormaBloqueio getFormaBloqueio() {
		return formaBloqueio;
	}

	public void setFormaBloqueio(FormaBloqueio pFormaBloqueio) {
		this.formaBloqueio = pFormaBloqueio;
	}

	public BigDecimal getQuantidadeDeCotasBloqueio() {
		return quantidadeDeCotasBloqueio;
	}

	public void setQuantidadeDeCotasBloqueio(BigDecimal pQuantidadeDeCotasBloqueio) {
		this.quantidadeDeCotasBloqueio = pQuantidadeDeCotasBloqueio;
	}

	public BigDecimal getValorCotasBloqueio() {
		return valorCotasBloqueio;
	}

	public void setValorCotasBloqueio(BigDecimal pValorCotasBloqueio) {
		this.valorCotasBloqueio = pValorCotasBloqueio;
	}

	public BigDecimal getValorBrutoBloqueio() {
		return valorBrutoBloqueio;
	}

	public void setValorBrutoBloqueio(BigDecimal pValorBrutoBloqueio) {
		this.valorBrutoBloqueio = pValorBrutoBloqueio;
	}

	public BigDecimal getProtocoloJudicial() {
		return protocoloJudicial;
	}

	public void setProtocoloJudicial(BigDecimal pProtocoloJudicial) {
		this.protocoloJudicial = pProtocoloJudicial;
	}

	public Integer getSequenciaJudicial() {
		return sequenciaJudicial;
	}

	public void setSequenciaJudicial(Integer pSequenciaJudicial) {
		this.sequenciaJudicial = pSequenciaJudicial;
	}

	public Boolean getTransferenciaJudicial() {
		return transferenciaJudicial;
	}

	public void setTransferenciaJudicial(Boolean pTransferenciaJudicial) {
		this.transferenciaJudicial = pTransferenciaJudicial;
	}

	public String getTipoMotivo() {
		return tipoMotivo;
	}

	public void setTipoMotivo(String pTipoMotivo) {
		this.tipoMotivo = pTipoMotivo;
	}

	public String getDescricaoMotivoDesbloqueio() {
		return descricaoMotivoDesbloqueio;
	}

	public void setDescricaoMotivoDesbloqueio(String pDescricaoMotivoDesbloqueio) {
		this.descricaoMotivoDesbloqueio = pDescricaoMotivoDesbloqueio;
	}

	public String getObservacaoBloqueio() {
		return observacaoBloqueio;
	}

	public void setObservacaoBloqueio(String pObservacaoBloqueio) {
		this.observacaoBloqueio = pObservacaoBloqueio;
	}

	public PosicaoCotistaFundo getPosicaoCotistaFundo() {
		return posicaoCotistaFundo;
	}

	public void setPosicaoCotistaFundo(PosicaoCotistaFundo pPosicaoCotistaFundo) {
		this.posicaoCotistaFundo = pPosicaoCotistaFundo;
	}

	public Boolean getBloqueioVigente() {
		return bloqueioVigente;
	}

	public void setBloqueioVigente(Boolean pBloqueioVigente) {
		this.bloqueioVigente = pBloqueioVigente;
	}

	public Boolean getBloqueioVencido() {
		return bloqueioVencido;
	}

	public void setBloqueioVencido(Boolean pBloqueioVencido) {
		this.bloqueioVencido = pBloqueioVencido;
	}

}
