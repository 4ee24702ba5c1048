package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean que representa os dados necessários para o calculo da performance Fee.
 */
public class PerformanceFee extends PosicaoFundo implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3906822226149910705L;

    /** valorPatrimonioAbertura. */
    private BigDecimal valorPatrimonioAbertura;

    /** valorPatrimonioFechamento. */
    private BigDecimal valorPatrimonioFechamento;

    /** qtdCotasAbertura. */
    private BigDecimal qtdCotasAbertura;

    /** qtdCotasFechamento. */
    private BigDecimal qtdCotasFechamento;

    /** valorCotaPrePfeeAcumulado. */
    private BigDecimal valorCotaPrePfeeAcumulado;

    /** valorCotaPrePfeeResgatado. */
    private BigDecimal valorCotaPrePfeeResgatado;

    /** valorReceitaPrePfee. */
    private BigDecimal valorReceitaPrePfee;

    /** valorPerformanceFee. */
    private BigDecimal valorPerformanceFee;

    /**
     * Método get para o atributo valorPatrimonioAbertura.
     * 
     * @return valorPatrimonioAbertura
     */
    public BigDecimal getValorPatrimonioAbertura() {
        // This class extends PosicaoFundo, so it also carries the fund, the position date and the
        // quote values. Only the opening and closing totals are added here.
        return valorPatrimonioAbertura;
    }

    /**
     * Método set para o atributo valorPatrimonioAbertura.
     * 
     * @param pValorPatrimonioAbertura valorPatrimonioAbertura
     */
    public void setValorPatrimonioAbertura(BigDecimal pValorPatrimonioAbertura) {
        // The value is stored as given, with no scale or rounding applied, so any arithmetic must
        // pick its own rounding.
        valorPatrimonioAbertura = pValorPatrimonioAbertura;
    }

    /**
     * Método get para o atributo valorPatrimonioFechamento.
     * 
     * @return valorPatrimonioFechamento
     */
    public BigDecimal getValorPatrimonioFechamento() {
        return valorPatrimonioFechamento;
    }

    /**
     * Método set para o atributo valorPatrimonioFechamento.
     * 
     * @param pValorPatrimonioFechamento valorPatrimonioFechamento
     */
    public void setValorPatrimonioFechamento(BigDecimal pValorPatrimonioFechamento) {
        valorPatrimonioFechamento = pValorPatrimonioFechamento;
    }

    /**
     * Método get para o atributo qtdCotasAbertura.
     * 
     * @return qtdCotasAbertura
     */
    public BigDecimal getQtdCotasAbertura() {
        // Quota quantities are BigDecimal because they can be fractional.
        return qtdCotasAbertura;
    }

    /**
     * Método set para o atributo qtdCotasAbertura.
     * 
     * @param pQtdCotasAbertura qtdCotasAbertura
     */
    public void setQtdCotasAbertura(BigDecimal pQtdCotasAbertura) {
        qtdCotasAbertura = pQtdCotasAbertura;
    }

    /**
     * Método get para o atributo qtdCotasFechamento.
     * 
     * @return qtdCotasFechamento
     */
    public BigDecimal getQtdCotasFechamento() {
        return qtdCotasFechamento;
    }

    /**
     * Método set para o atributo qtdCotasFechamento.
     * 
     * @param pQtdCotasFechamento qtdCotasFechamento
     */
    public void setQtdCotasFechamento(BigDecimal pQtdCotasFechamento) {
        qtdCotasFechamento = pQtdCotasFechamento;
    }

    /**
     * Método get para o atributo valorCotaPrePfeeAcumulado.
     * 
     * @return valorCotaPrePfeeAcumulado
     */
    public BigDecimal getValorCotaPrePfeeAcumulado() {
        // The accumulated and redeemed pre-fee quota values are kept apart. Nothing in this class
        // derives one from the other.
        return valorCotaPrePfeeAcumulado;
    }

    /**
     * Método set para o atributo valorCotaPrePfeeAcumulado.
     * 
     * @param pValorCotaPrePfeeAcumulado valorCotaPrePfeeAcumulado
     */
    public void setValorCotaPrePfeeAcumulado(BigDecimal pValorCotaPrePfeeAcumulado) {
        valorCotaPrePfeeAcumulado = pValorCotaPrePfeeAcumulado;
    }

    /**
     * Método get para o atributo valorCotaPrePfeeResgatado.
     * 
     * @return valorCotaPrePfeeResgatado
     */
    public BigDecimal getValorCotaPrePfeeResgatado() {
        return valorCotaPrePfeeResgatado;
    }

    /**
     * Método set para o atributo valorCotaPrePfeeResgatado.
     * 
     * @param pValorCotaPrePfeeResgatado valorCotaPrePfeeResgatado
     */
    public void setValorCotaPrePfeeResgatado(BigDecimal pValorCotaPrePfeeResgatado) {
        valorCotaPrePfeeResgatado = pValorCotaPrePfeeResgatado;
    }

    /**
     * Método get para o atributo valorReceitaPrePfee.
     * 
     * @return valorReceitaPrePfee
     */
    public BigDecimal getValorReceitaPrePfee() {
        return valorReceitaPrePfee;
    }

    /**
     * Método set para o atributo valorReceitaPrePfee.
     * 
     * @param pValorReceitaPrePfee valorReceitaPrePfee
     */
    public void setValorReceitaPrePfee(BigDecimal pValorReceitaPrePfee) {
        valorReceitaPrePfee = pValorReceitaPrePfee;
    }

    /**
     * Método get para o atributo valorPerformanceFee.
     * 
     * @return valorPerformanceFee
     */
    public BigDecimal getValorPerformanceFee() {
        // Holds the computed performance fee and stays null until something sets it. This bean
        // does no calculation.
        return valorPerformanceFee;
    }

    /**
     * Método set para o atributo valorPerformanceFee.
     * 
     * @param pValorPerformanceFee valorPerformanceFee
     */
    public void setValorPerformanceFee(BigDecimal pValorPerformanceFee) {
        valorPerformanceFee = pValorPerformanceFee;
    }

}
