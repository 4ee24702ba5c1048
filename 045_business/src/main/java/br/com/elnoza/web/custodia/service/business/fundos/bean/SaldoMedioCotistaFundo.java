package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean que representa o saldo medio de um cotista de um fundo em um período.
 */
public class SaldoMedioCotistaFundo implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6864329339411986304L;
    
    /** cotista. */
    private Cotista cotista;
    
    /** fundo. */
    private Fundo fundo;

    /** dataInicial. */
    private Date dataInicial;
    
    /** dataFinal. */
    private Date dataFinal;
    
    /** dias. */
    private Integer dias;
    
    /** ano. */
    private Integer ano;
    
    /** valorSaldoMedio. */
    private BigDecimal valorSaldoMedio;

    /** valorCorrigido. */
    private BigDecimal valorCorrigido;

    /** meses. */
    private Meses meses;

    /**
     * Método get para o atributo cotista.
     * @return cotista
     */
    public Cotista getCotista() {
        // All fields may be null until set.
        return cotista;
    }

    /**
     * Método set para o atributo cotista.
     * @param pCotista cotista
     */
    public void setCotista(Cotista pCotista) {
        cotista = pCotista;
    }

    /**
     * Método get para o atributo fundo.
     * @return fundo
     */
    public Fundo getFundo() {
        return fundo;
    }

    /**
     * Método set para o atributo fundo.
     * @param pFundo fundo
     */
    public void setFundo(Fundo pFundo) {
        fundo = pFundo;
    }

    /**
     * Método get para o atributo dataInicial.
     * @return dataInicial
     */
    public Date getDataInicial() {
        return dataInicial;
    }

    /**
     * Método set para o atributo dataInicial.
     * @param pDataInicial dataInicial
     */
    public void setDataInicial(Date pDataInicial) {
        dataInicial = pDataInicial;
    }

    /**
     * Método get para o atributo dataFinal.
     * @return dataFinal
     */
    public Date getDataFinal() {
        return dataFinal;
    }

    /**
     * Método set para o atributo dataFinal.
     * @param pDataFinal dataFinal
     */
    public void setDataFinal(Date pDataFinal) {
        dataFinal = pDataFinal;
    }

    /**
     * Método get para o atributo dias.
     * @return dias
     */
    public Integer getDias() {
        // dias and ano are Integer wrappers, so they can be null, and unboxing a null throws
        // NullPointerException.
        return dias;
    }

    /**
     * Método set para o atributo dias.
     * @param pDias dias
     */
    public void setDias(Integer pDias) {
        dias = pDias;
    }

    /**
     * Método get para o atributo valorSaldoMedio.
     * @return valorSaldoMedio
     */
    public BigDecimal getValorSaldoMedio() {
        // The average balance and the corrected value are stored independently. This bean computes
        // neither.
        return valorSaldoMedio;
    }

    /**
     * Método set para o atributo valorSaldoMedio.
     * @param pValorSaldoMedio valorSaldoMedio
     */
    public void setValorSaldoMedio(BigDecimal pValorSaldoMedio) {
        valorSaldoMedio = pValorSaldoMedio;
    }

    /**
     * Método get para o atributo valorCorrigido.
     * @return valorCorrigido
     */
    public BigDecimal getValorCorrigido() {
        return valorCorrigido;
    }

    /**
     * Método set para o atributo valorCorrigido.
     * @param pValorCorrigido valorCorrigido
     */
    public void setValorCorrigido(BigDecimal pValorCorrigido) {
        valorCorrigido = pValorCorrigido;
    }

    /**
     * Método get para o atributo meses.
     * @return meses
     */
    public Meses getMeses() {
        // Holds a Meses value alongside ano. The two are not cross-checked against dataInicial or
        // dataFinal.
        return meses;
    }

    /**
     * Método set para o atributo meses.
     * @param pMeses meses
     */
    public void setMeses(Meses pMeses) {
        meses = pMeses;
    }

    /**
     * Método get para o atributo ano.
     * @return ano
     */
    public Integer getAno() {
        return ano;
    }

    /**
     * Método set para o atributo ano.
     * @param pAno ano
     */
    public void setAno(Integer pAno) {
        ano = pAno;
    }
}
