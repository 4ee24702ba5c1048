package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * MovimentoCetip.
 * 
 */
public class MovimentoCetip 
	extends MovimentoCarteira
	implements Serializable{

    /**
     * MovimentoCetip
     * 
     */
    public MovimentoCetip()
    {
        // Plain no-argument constructor; the fields start as null or zero until the setters fill
        // them.
        super();
    }

    /**
	 * long serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * String.
	 * */
	private String nomeCetipParticipante;

	/**
	 * String.
	 * */
	private String codigoCetipParticipante;

	/**
	 * String.
	 * */
	private String sistemaCetip;

	/**
	 * String.
	 * */
	private String tipoInstrumentoFinanceiro;

	/**
	 * String.
	 * */
	private String instrumentoFinanceiro;

	/**
	 * String.
	 * */
	private String isinCetip;

	/**
	 * String.
	 * */
	private String identificadorTituloCetip;

	/**
	 * String.
	 * */
	private String emissorRegistrador;

	/**
	 * Date.
	 * */
	private Date dataEmissao;

	/**
	 * Date.
	 * */
	private Date dataVencimento;

	/**
	 * BigDecimal.
	 * */
	private BigDecimal valorfir;

	/**
	 * long.
	 * */
	private long tipoPosicaoCustodia;

	/**
	 * BigDecimal.
	 * */
	private BigDecimal quantidadeCarteira;

	/**
	 * BigDecimal.
	 * */
	private BigDecimal valorNominal;

	/**
	 * BigDecimal.
	 * */
	private BigDecimal valorPuCurva;


	/**
	 * Date.
	 * */
	private Date dataCurva;

	/**
	 * BigDecimal.
	 * */
	private BigDecimal valorJurosVencidosNaoPagos ;

	/**
	 * BigDecimal.
	 * */
	private BigDecimal valorJurosProRata;

	/**
	 * Date.
	 * */
	private Date dataResgate;

	/**
	 * String.
	 * */
	private String condicaoResgAntecipado;

	/**
	 * Date.
	 * */
	private Date dataInicioResgateAntecipado;


	/**
	 * @return the nomeCetipParticipante
	 * @return String String
	 */
	public String getNomeCetipParticipante() {
		// Every field below is a plain property with no validation, so nulls pass through
		// unchanged.
		return nomeCetipParticipante;
	}

	/**
	 * @param nomeCetipParticipante the nomeCetipParticipante to set
	 * @param pNomeCetipParticipante String
	 */
	public void setNomeCetipParticipante(String pNomeCetipParticipante) {
		this.nomeCetipParticipante = pNomeCetipParticipante;
	}

	/**
	 * @return the codigoCetipParticipante
	 * @return String String
	 */
	public String getCodigoCetipParticipante() {
		return codigoCetipParticipante;
	}

	/**
	 * @param codigoCetipParticipante the codigoCetipParticipante to set
	 * @param pCodigoCetipParticipante String
	 */
	public void setCodigoCetipParticipante(String pCodigoCetipParticipante) {
		this.codigoCetipParticipante = pCodigoCetipParticipante;
	}

	/**
	 * @return the sistemaCetip
	 * @return String String
	 */
	public String getSistemaCetip() {
		return sistemaCetip;
	}

	/**
	 * @param sistemaCetip the sistemaCetip to set
	 * @param pSistemaCetip String
	 */
	public void setSistemaCetip(String pSistemaCetip) {
		this.sistemaCetip = pSistemaCetip;
	}

	/**
	 * @return the tipoInstrumentoFinanceiro
	 * @return String String
	 */
	public String getTipoInstrumentoFinanceiro() {
		return tipoInstrumentoFinanceiro;
	}

	/**
	 * @param tipoInstrumentoFinanceiro the tipoInstrumentoFinanceiro to set
	 * @param pTipoInstrumentoFinanceiro String
	 */
	public void setTipoInstrumentoFinanceiro(String pTipoInstrumentoFinanceiro) {
		this.tipoInstrumentoFinanceiro = pTipoInstrumentoFinanceiro;
	}

	/**
	 * @return the instrumentoFinanceiro
	 * @return String String
	 */
	public String getInstrumentoFinanceiro() {
		return instrumentoFinanceiro;
	}

	/**
	 * @param instrumentoFinanceiro the instrumentoFinanceiro to set
	 * @param pInstrumentoFinanceiro String
	 */
	public void setInstrumentoFinanceiro(String pInstrumentoFinanceiro) {
		this.instrumentoFinanceiro = pInstrumentoFinanceiro;
	}

	/**
	 * @return the isinCetip
	 * @return String String
	 */
	public String getIsinCetip() {
		return isinCetip;
	}

	/**
	 * @param isinCetip the isinCetip to set
	 * @param pIsinCetip String
	 */
	public void setIsinCetip(String pIsinCetip) {
		this.isinCetip = pIsinCetip;
	}

	/**
	 * @return the identificadorTituloCetip
	 * @return String String
	 */
	public String getIdentificadorTituloCetip() {
		return identificadorTituloCetip;
	}

	/**
	 * @param identificadorTituloCetip the identificadorTituloCetip to set
	 * @param pIdentificadorTituloCetip String
	 */
	public void setIdentificadorTituloCetip(String pIdentificadorTituloCetip) {
		this.identificadorTituloCetip = pIdentificadorTituloCetip;
	}

	/**
	 * @return the emissorRegistrador
	 * @return String String
	 */
	public String getEmissorRegistrador() {
		return emissorRegistrador;
	}

	/**
	 * @param emissorRegistrador the emissorRegistrador to set
	 * @param pEmissorRegistrador String
	 */
	public void setEmissorRegistrador(String pEmissorRegistrador) {
		this.emissorRegistrador = pEmissorRegistrador;
	}


	/**
	 * @return the dataEmissao
	 * @return Date Date
	 */
	public Date getDataEmissao() {
		return dataEmissao;
	}

	/**
	 * @param dataEmissao the dataEmissao to set
	 * @param pDataEmissao Date
	 */
	public void setDataEmissao(Date pDataEmissao) {
		this.dataEmissao = pDataEmissao;
	}

	/**
	 * @return the dataVencimento
	 * @return Date Date
	 */
	public Date getDataVencimento() {
		return dataVencimento;
	}

	/**
	 * @param dataVencimento the dataVencimento to set
	 * @param pDataVencimento Date
	 */
	public void setDataVencimento(Date pDataVencimento) {
		this.dataVencimento = pDataVencimento;
	}

	/**
	 * @return the valorfir
	 * @return BigDecimal BigDecimal
	 */
	public BigDecimal getValorfir() {
		return valorfir;
	}

	/**
	 * @param valorfir the valorfir to set
	 * @param pValorfir BigDecimal
	 */
	public void setValorfir(BigDecimal pValorfir) {
		this.valorfir = pValorfir;
	}

	/**
	 * @return the tipoPosicaoCustodia
	 * @return long long
	 */
	public long getTipoPosicaoCustodia() {
		// Primitive long, so an unset position type reads as 0 rather than null.
		return tipoPosicaoCustodia;
	}

	/**
	 * @param tipoPosicaoCustodia the tipoPosicaoCustodia to set
	 * @param pTipoPosicaoCustodia long
	 */
	public void setTipoPosicaoCustodia(long pTipoPosicaoCustodia) {
		this.tipoPosicaoCustodia = pTipoPosicaoCustodia;
	}

	/**
	 * @return the quantidadeCarteira
	 * @return BigDecimal BigDecimal
	 */
	public BigDecimal getQuantidadeCarteira() {
		// Quantity is a BigDecimal, so scale and precision come from whatever the caller stores
		// here.
		return quantidadeCarteira;
	}

	/**
	 * @param quantidadeCarteira the quantidadeCarteira to set
	 * @param pQuantidadeCarteira BigDecimal
	 */
	public void setQuantidadeCarteira(BigDecimal pQuantidadeCarteira) {
		this.quantidadeCarteira = pQuantidadeCarteira;
	}

	/**
	 * @return the valorNominal
	 * @return BigDecimal BigDecimal
	 */
	public BigDecimal getValorNominal() {
		return valorNominal;
	}

	/**
	 * @param valorNominal the valorNominal to set
	 * @param pValorNominal BigDecimal
	 */
	public void setValorNominal(BigDecimal pValorNominal) {
		this.valorNominal = pValorNominal;
	}

	/**
	 * @return the valorPuCurva
	 * @return BigDecimal BigDecimal
	 */
	public BigDecimal getValorPuCurva() {
		return valorPuCurva;
	}

	/**
	 * @param valorPuCurva the valorPuCurva to set
	 * @param pValorPuCurva BigDecimal
	 */
	public void setValorPuCurva(BigDecimal pValorPuCurva) {
		this.valorPuCurva = pValorPuCurva;
	}

	/**
	 * @return the dataCurva
	 * @return Date Date
	 */
	public Date getDataCurva() {
		return dataCurva;
	}

	/**
	 * @param dataCurva the dataCurva to set
	 * @param pDataCurva Date
	 */
	public void setDataCurva(Date pDataCurva) {
		this.dataCurva = pDataCurva;
	}

	/**
	 * @return the valorJurosVencidosNaoPagos
	 * @return BigDecimal BigDecimal
	 */
	public BigDecimal getValorJurosVencidosNaoPagos() {
		return valorJurosVencidosNaoPagos;
	}

	/**
	 * @param valorJurosVencidosNaoPagos the valorJurosVencidosNaoPagos to set
	 * @param pValorJurosVencidosNaoPagos BigDecimal
	 */
	public void setValorJurosVencidosNaoPagos(BigDecimal pValorJurosVencidosNaoPagos) {
		this.valorJurosVencidosNaoPagos = pValorJurosVencidosNaoPagos;
	}

	/**
	 * @return the valorJurosProRata
	 * @return BigDecimal BigDecimal
	 */
	public BigDecimal getValorJurosProRata() {
		return valorJurosProRata;
	}

	/**
	 * @param valorJurosProRata the valorJurosProRata to set
	 * @param pValorJurosProRata BigDecimal
	 */
	public void setValorJurosProRata(BigDecimal pValorJurosProRata) {
		this.valorJurosProRata = pValorJurosProRata;
	}

	/**
	 * @return the dataResgate
	 * @return Date Date
	 */
	public Date getDataResgate() {
		return dataResgate;
	}

	/**
	 * @param dataResgate the dataResgate to set
	 * @param pDataResgate Date
	 */
	public void setDataResgate(Date pDataResgate) {
		this.dataResgate = pDataResgate;
	}

	/**
	 * @return the condicaoResgAntecipado
	 * @return String String
	 */
	public String getCondicaoResgAntecipado() {
		return condicaoResgAntecipado;
	}

	/**
	 * @param condicaoResgAntecipado the condicaoResgAntecipado to set
	 * @param pCondicaoResgAntecipado String
	 */
	public void setCondicaoResgAntecipado(String pCondicaoResgAntecipado) {
		this.condicaoResgAntecipado = pCondicaoResgAntecipado;
	}

	/**
	 * @return the dataInicioResgateAntecipado
	 * @return Date Date
	 */
	public Date getDataInicioResgateAntecipado() {
		return dataInicioResgateAntecipado;
	}

	/**
	 * @param dataInicioResgateAntecipado the dataInicioResgateAntecipado to set
	 * @param pDataInicioResgateAntecipado Date
	 */
	public void setDataInicioResgateAntecipado(Date pDataInicioResgateAntecipado) {
		this.dataInicioResgateAntecipado = pDataInicioResgateAntecipado;
	}

}
