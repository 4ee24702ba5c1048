package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean que representa a posição do cotista no fundo em uma determinada data.
 */
public class PosicaoCotistaFundo implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3904915331231387310L;

    /** posicaoFundo. */
    private PosicaoFundo posicaoFundo;

    /** valorSaldoInicial. */
    private BigDecimal valorSaldoInicial;

    /** valorSaldoFinal. */
    private BigDecimal valorSaldoFinal;

    /** percentoParticipacao. */
    private BigDecimal percentoParticipacao;

    /** valorTotalBrutoCotistaFundo. */
    private BigDecimal valorTotalBrutoCotistaFundo;

    /** valorTotalLiquidoCotistaFundo. */
    private BigDecimal valorTotalLiquidoCotistaFundo;

    /** quantidadeTotalCotasCotistaFundo. */
    private BigDecimal quantidadeTotalCotasCotistaFundo;

    /** valorTotalCotasCotistaBloqueio. */
    private BigDecimal valorTotalCotasCotistaBloqueio;

    /** quantidadeTotalCotasCotistaBloqueio. */
    private BigDecimal quantidadeTotalCotasCotistaBloqueio;

    /** provento. */
    private Provento provento;

    /**
     * Método get para o atributo valorSaldoInicial.
     * 
     * @return valorSaldoInicial
     */
    public BigDecimal getValorSaldoInicial() {
        // All BigDecimal fields start as null, so arithmetic over them must handle null values.
        return valorSaldoInicial;
    }

    /**
     * Método set para o atributo valorSaldoInicial.
     * 
     * @param pValorSaldoInicial valorSaldoInicial
     */
    public void setValorSaldoInicial(BigDecimal pValorSaldoInicial) {
        valorSaldoInicial = pValorSaldoInicial;
    }

    /**
     * Método get para o atributo valorSaldoFinal.
     * 
     * @return valorSaldoFinal
     */
    public BigDecimal getValorSaldoFinal() {
        return valorSaldoFinal;
    }

    /**
     * Método set para o atributo valorSaldoFinal.
     * 
     * @param pValorSaldoFinal valorSaldoFinal
     */
    public void setValorSaldoFinal(BigDecimal pValorSaldoFinal) {
        valorSaldoFinal = pValorSaldoFinal;
    }

    /**
     * Método get para o atributo percentoParticipacao.
     * 
     * @return percentoParticipacao
     */
    public BigDecimal getPercentoParticipacao() {
        // The participation percentage is stored as given and is never checked against the
        // balances or the quota totals.
        return percentoParticipacao;
    }

    /**
     * Método set para o atributo percentoParticipacao.
     * 
     * @param pPercentoParticipacao percentoParticipacao
     */
    public void setPercentoParticipacao(BigDecimal pPercentoParticipacao) {
        percentoParticipacao = pPercentoParticipacao;
    }

    /**
     * Método get para o atributo posicaoFundo.
     * 
     * @return posicaoFundo
     */
    public PosicaoFundo getPosicaoFundo() {
        // The posicaoFundo is kept by reference, so one PosicaoFundo may be shared by many cotista
        // positions.
        return posicaoFundo;
    }

    /**
     * Método set para o atributo posicaoFundo.
     * 
     * @param pPosicaoFundo posicaoFundo
     */
    public void setPosicaoFundo(PosicaoFundo pPosicaoFundo) {
        posicaoFundo = pPosicaoFundo;
    }

    /**
     * Método get para o atributo valorTotalBrutoCotistaFundo.
     * 
     * @return valorTotalBrutoCotistaFundo
     */
    public BigDecimal getValorTotalBrutoCotistaFundo() {
        // The gross and net totals are independent fields, and no relation between them is
        // enforced here.
        return valorTotalBrutoCotistaFundo;
    }

    /**
     * Método set para o atributo valorTotalBrutoCotistaFundo.
     * 
     * @param pValorTotalBrutoCotistaFundo valorTotalBrutoCotistaFundo
     */
    public void setValorTotalBrutoCotistaFundo(BigDecimal pValorTotalBrutoCotistaFundo) {
        valorTotalBrutoCotistaFundo = pValorTotalBrutoCotistaFundo;
    }

    /**
     * Método get para o atributo valorTotalLiquidoCotistaFundo.
     * 
     * @return valorTotalLiquidoCotistaFundo
     */
    public BigDecimal getValorTotalLiquidoCotistaFundo() {
        return valorTotalLiquidoCotistaFundo;
    }

    /**
     * Método set para o atributo valorTotalLiquidoCotistaFundo.
     * 
     * @param pValorTotalLiquidoCotistaFundo valorTotalLiquidoCotistaFundo
     */
    public void setValorTotalLiquidoCotistaFundo(BigDecimal pValorTotalLiquidoCotistaFundo) {
        valorTotalLiquidoCotistaFundo = pValorTotalLiquidoCotistaFundo;
    }

    /**
     * Método get para o atributo quantidadeTotalCotasCotistaFundo.
     * 
     * @return quantidadeTotalCotasCotistaFundo
     */
    public BigDecimal getQuantidadeTotalCotasCotistaFundo() {
        return quantidadeTotalCotasCotistaFundo;
    }

    /**
     * Método set para o atributo quantidadeTotalCotasCotistaFundo.
     * 
     * @param pQuantidadeTotalCotasCotistaFundo quantidadeTotalCotasCotistaFundo
     */
    public void setQuantidadeTotalCotasCotistaFundo(BigDecimal pQuantidadeTotalCotasCotistaFundo) {
        quantidadeTotalCotasCotistaFundo = pQuantidadeTotalCotasCotistaFundo;
    }

    /**
     * Método get para o atributo valorTotalCotasCotistaBloqueio.
     * 
     * @return valorTotalCotasCotistaBloqueio
     */
    public BigDecimal getValorTotalCotasCotistaBloqueio() {
        // Blocked-quota value and quantity are kept apart from the overall totals. Nothing here
        // checks that they are consistent.
        return valorTotalCotasCotistaBloqueio;
    }

    /**
     * Método set para o atributo valorTotalCotasCotistaBloqueio.
     * 
     * @param pValorTotalCotasCotistaBloqueio valorTotalCotasCotistaBloqueio
     */
    public void setValorTotalCotasCotistaBloqueio(BigDecimal pValorTotalCotasCotistaBloqueio) {
        valorTotalCotasCotistaBloqueio = pValorTotalCotasCotistaBloqueio;
    }

    /**
     * Método get para o atributo quantidadeTotalCotasCotistaBloqueio.
     * 
     * @return quantidadeTotalCotasCotistaBloqueio
     */
    public BigDecimal getQuantidadeTotalCotasCotistaBloqueio() {
        return quantidadeTotalCotasCotistaBloqueio;
    }

    /**
     * Método set para o atributo quantidadeTotalCotasCotistaBloqueio.
     * 
     * @param pQuantidadeTotalCotasCotistaBloqueio quantidadeTotalCotasCotistaBloqueio
     */
    public void setQuantidadeTotalCotasCotistaBloqueio(BigDecimal pQuantidadeTotalCotasCotistaBloqueio) {
        quantidadeTotalCotasCotistaBloqueio = pQuantidadeTotalCotasCotistaBloqueio;
    }

    /**
     * Método get para o atributo provento.
     * 
     * @return provento
     */
    public Provento getProvento() {
        // The provento is kept by reference and may be null.
        return provento;
    }

    /**
     * Método set para o atributo provento.
     * 
     * @param pProvento provento
     */
    public void setProvento(Provento pProvento) {
        provento = pProvento;
    }

}
