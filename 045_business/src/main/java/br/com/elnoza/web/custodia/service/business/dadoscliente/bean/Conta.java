package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import java.io.Serializable;

/**
 * Conta corrente de um cliente: banco, agencia, conta e digito.
 */
public class Conta implements Serializable {

    /**
     * Kept at 1 so instances serialized earlier still read back; change it only when the stored
     * form changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Integer, so the bank code can be null when it was not set.
     */
    private Integer banco;

    private String nomeBanco;

    private String agencia;

    /**
     * Stored apart from its check digit in digitoConta; this bean checks neither value.
     */
    private String conta;

    private String digitoConta;

    /** Conta padrao do cotista para a forma de liquidacao. */
    private boolean padrao;

    /**
     * Null until set; the code used by the procedures comes from TipoConta.getCodigo().
     */
    private TipoConta tipoConta;

    /** Conta interna (true) ou externa (false); null quando nao informado. */
    private Boolean interna;

    /**
     * A primitive, so it is false when never set, unlike interna, which stays null.
     */
    private boolean privada;

    /**
     * @return the banco
     */
    public Integer getBanco() {
        return banco;
    }

    /**
     * @param pBanco the banco to set
     */
    public void setBanco(Integer pBanco) {
        this.banco = pBanco;
    }

    /**
     * @return the nomeBanco
     */
    public String getNomeBanco() {
        return nomeBanco;
    }

    /**
     * @param pNomeBanco the nomeBanco to set
     */
    public void setNomeBanco(String pNomeBanco) {
        this.nomeBanco = pNomeBanco;
    }

    /**
     * @return the agencia
     */
    public String getAgencia() {
        return agencia;
    }

    /**
     * @param pAgencia the agencia to set
     */
    public void setAgencia(String pAgencia) {
        this.agencia = pAgencia;
    }

    /**
     * @return the conta
     */
    public String getConta() {
        return conta;
    }

    /**
     * @param pConta the conta to set
     */
    public void setConta(String pConta) {
        this.conta = pConta;
    }

    /**
     * @return the digitoConta
     */
    public String getDigitoConta() {
        return digitoConta;
    }

    /**
     * @param pDigitoConta the digitoConta to set
     */
    public void setDigitoConta(String pDigitoConta) {
        this.digitoConta = pDigitoConta;
    }

    /**
     * @return the tipoConta
     */
    public TipoConta getTipoConta() {
        return tipoConta;
    }

    /**
     * @param pTipoConta the tipoConta to set
     */
    public void setTipoConta(TipoConta pTipoConta) {
        this.tipoConta = pTipoConta;
    }

    /**
     * @return the interna
     */
    public Boolean getInterna() {
        // May return null; unboxing it into a boolean without a null check throws
        // NullPointerException.
        return interna;
    }

    /**
     * @param pInterna the interna to set
     */
    public void setInterna(Boolean pInterna) {
        this.interna = pInterna;
    }

    /**
     * @return the privada
     */
    public boolean isPrivada() {
        return privada;
    }

    /**
     * @param pPrivada the privada to set
     */
    public void setPrivada(boolean pPrivada) {
        this.privada = pPrivada;
    }


    /**
     * @return se e a conta padrao
     */
    public boolean isPadrao() {
        return padrao;
    }

    /**
     * @param pPadrao se e a conta padrao
     */
    public void setPadrao(boolean pPadrao) {
        this.padrao = pPadrao;
    }
}
