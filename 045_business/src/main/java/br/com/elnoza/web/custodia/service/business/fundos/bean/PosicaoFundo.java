package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean que representa a posição do fundo em uma determinada data.
 */
public class PosicaoFundo implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 7470870128520173622L;

    /** fundo */
    private Fundo fundo;

    /** dataPosicao. */
    private Date dataPosicao;

    /** aberto. */
    private Boolean aberto;

    /** valorCotaAbertura. */
    private BigDecimal valorCotaAbertura;

    /** valorCotaFechamento. */
    private BigDecimal valorCotaFechamento;

    /** posicaoNota */
    private List<PosicaoNota> posicaoNota;

    /** valorCotaPrePfee. */
    private BigDecimal valorCotaPrePfee;

    /**
     * Método get para o atributo fundo.
     * 
     * @return fundo
     */
    public Fundo getFundo() {
        // The fund is kept by reference and may be null.
        return fundo;
    }

    /**
     * Método set para o atributo fundo.
     * 
     * @param pFundo fundo
     */
    public void setFundo(Fundo pFundo) {
        fundo = pFundo;

    }

    /**
     * Método get para o atributo dataPosicao.
     * 
     * @return dataPosicao
     */
    public Date getDataPosicao() {
        // The Date is returned as the same mutable object that was set.
        return dataPosicao;
    }

    /**
     * Método set para o atributo dataPosicao.
     * 
     * @param pDataPosicao dataPosicao
     */
    public void setDataPosicao(Date pDataPosicao) {
        dataPosicao = pDataPosicao;
    }

    /**
     * Método get para o atributo aberto.
     * 
     * @return aberto
     */
    public Boolean getAberto() {
        // This is a Boolean wrapper, so it can be null as well as true or false. Unboxing it in a
        // condition throws NullPointerException when it is null.
        return aberto;
    }

    /**
     * Método set para o atributo aberto.
     * 
     * @param pAberto aberto
     */
    public void setAberto(Boolean pAberto) {
        aberto = pAberto;
    }

    /**
     * Método get para o atributo valorCotaAbertura.
     * 
     * @return valorCotaAbertura
     */
    public BigDecimal getValorCotaAbertura() {
        return valorCotaAbertura;
    }

    /**
     * Método set para o atributo valorCotaAbertura.
     * 
     * @param pValorCotaAbertura valorCotaAbertura
     */
    public void setValorCotaAbertura(BigDecimal pValorCotaAbertura) {
        valorCotaAbertura = pValorCotaAbertura;
    }

    /**
     * Método get para o atributo valorCotaFechamento.
     * 
     * @return valorCotaFechamento
     */
    public BigDecimal getValorCotaFechamento() {
        return valorCotaFechamento;
    }

    /**
     * Método set para o atributo valorCotaFechamento.
     * 
     * @param pValorCotaFechamento valorCotaFechamento
     */
    public void setValorCotaFechamento(BigDecimal pValorCotaFechamento) {
        valorCotaFechamento = pValorCotaFechamento;
    }

    /**
     * Método get para o atributo posicaoNota.
     * 
     * @return posicaoNota
     */
    public List<PosicaoNota> getPosicaoNota() {
        // The list is returned without a copy and is null until set.
        return posicaoNota;
    }

    /**
     * Método set para o atributo posicaoNota.
     * 
     * @param pPosicaoNota posicaoNota
     */
    public void setPosicaoNota(List<PosicaoNota> pPosicaoNota) {
        posicaoNota = pPosicaoNota;
    }

    /**
     * Método get para o atributo valorCotaPrePfee.
     * 
     * @return valorCotaPrePfee
     */
    public BigDecimal getValorCotaPrePfee() {
        // The pre-fee quota value is kept here as well as in PerformanceFee's accumulated and
        // redeemed fields.
        return valorCotaPrePfee;
    }

    /**
     * Método set para o atributo valorCotaPrePfee.
     * 
     * @param pValorCotaPrePfee valorCotaPrePfee
     */
    public void setValorCotaPrePfee(BigDecimal pValorCotaPrePfee) {
        valorCotaPrePfee = pValorCotaPrePfee;
    }

}
