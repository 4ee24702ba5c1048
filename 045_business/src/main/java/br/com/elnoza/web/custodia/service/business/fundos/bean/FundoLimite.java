package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Representa os limites de um Fundo
 *
 */
public class FundoLimite implements Serializable {

    private static final long serialVersionUID = -762837432515161111L;

    /**
     * Validity dates are not checked against each other, so an end before the start is accepted.
     */
    private Date inicioValidade;

    private Date fimValidade;

    /**
     * Minimum and maximum pairs are not cross-checked; a minimum above the maximum is stored as
     * given, and any bound may be null.
     */
    private BigDecimal aplicacaoValorMinimo;

    private BigDecimal aplicacaoValorMaximo;

    private BigDecimal aplicacaoValorInicialMinimo;

    /**
     * Redemption limits follow the same rule: no check that the minimum is at most the maximum.
     */
    private BigDecimal resgateValorMinimo;

    private BigDecimal resgateValorMaximo;

    private BigDecimal resgateSaldoMinimo;

    /**
     * Back reference to the owning fund; not kept in step with Fundo.fundoLimite automatically.
     */
    private Fundo fundo;

    /**
     * Deprecated. Utilizar o atributo possuiLimiteAplicacaoGlobal da entidade Fundo.
     */
    @Deprecated
    private Boolean possuiLimiteAplicacaoGlobal;

    /**
     * @return the inicioValidade
     */
    public Date getInicioValidade() {
        return inicioValidade;
    }

    /**
     * @param pInicioValidade the inicioValidade to set
     */
    public void setInicioValidade(Date pInicioValidade) {
        inicioValidade = pInicioValidade;
    }

    /**
     * @return the fimValidade
     */
    public Date getFimValidade() {
        return fimValidade;
    }

    /**
     * @param pFimValidade the fimValidade to set
     */
    public void setFimValidade(Date pFimValidade) {
        fimValidade = pFimValidade;
    }

    /**
     * @return the aplicacaoValorMinimo
     */
    public BigDecimal getAplicacaoValorMinimo() {
        return aplicacaoValorMinimo;
    }

    /**
     * @param pAplicacaoValorMinimo the aplicacaoValorMinimo to set
     */
    public void setAplicacaoValorMinimo(BigDecimal pAplicacaoValorMinimo) {
        aplicacaoValorMinimo = pAplicacaoValorMinimo;
    }

    /**
     * @return the aplicacaoValorMaximo
     */
    public BigDecimal getAplicacaoValorMaximo() {
        return aplicacaoValorMaximo;
    }

    /**
     * @param pAplicacaoValorMaximo the aplicacaoValorMaximo to set
     */
    public void setAplicacaoValorMaximo(BigDecimal pAplicacaoValorMaximo) {
        aplicacaoValorMaximo = pAplicacaoValorMaximo;
    }

    /**
     * @return the aplicacaoValorInicialMinimo
     */
    public BigDecimal getAplicacaoValorInicialMinimo() {
        return aplicacaoValorInicialMinimo;
    }

    /**
     * @param pAplicacaoValorInicialMinimo the aplicacaoValorInicialMinimo to set
     */
    public void setAplicacaoValorInicialMinimo(BigDecimal pAplicacaoValorInicialMinimo) {
        aplicacaoValorInicialMinimo = pAplicacaoValorInicialMinimo;
    }

    /**
     * @return the resgateValorMinimo
     */
    public BigDecimal getResgateValorMinimo() {
        return resgateValorMinimo;
    }

    /**
     * @param pResgateValorMinimo the resgateValorMinimo to set
     */
    public void setResgateValorMinimo(BigDecimal pResgateValorMinimo) {
        resgateValorMinimo = pResgateValorMinimo;
    }

    /**
     * @return the resgateValorMaximo
     */
    public BigDecimal getResgateValorMaximo() {
        return resgateValorMaximo;
    }

    /**
     * @param pResgateValorMaximo the resgateValorMaximo to set
     */
    public void setResgateValorMaximo(BigDecimal pResgateValorMaximo) {
        resgateValorMaximo = pResgateValorMaximo;
    }

    /**
     * @return the resgateSaldoMinimo
     */
    public BigDecimal getResgateSaldoMinimo() {
        return resgateSaldoMinimo;
    }

    /**
     * @param pResgateSaldoMinimo the resgateSaldoMinimo to set
     */
    public void setResgateSaldoMinimo(BigDecimal pResgateSaldoMinimo) {
        resgateSaldoMinimo = pResgateSaldoMinimo;
    }

    /**
     * @return the fundo
     */
    public Fundo getFundo() {
        return fundo;
    }

    /**
     * @param pFundo the fundo to set
     */
    public void setFundo(Fundo pFundo) {
        fundo = pFundo;
    }

    /**
     * Deprecated. Utilizar o atributo possuiLimiteAplicacaoGlobal da entidade Fundo.
     * @return the possuiLimiteAplicacaoGlobal
     */
    @Deprecated
    public Boolean getPossuiLimiteAplicacaoGlobal() {
        return possuiLimiteAplicacaoGlobal;
    }

    /**
     * Deprecated. Utilizar o atributo possuiLimiteAplicacaoGlobal da entidade Fundo.
     * @param pPossuiLimiteAplicacaoGlobal the possuiLimiteAplicacaoGlobal to set
     */
    @Deprecated
    public void setPossuiLimiteAplicacaoGlobal(Boolean pPossuiLimiteAplicacaoGlobal) {
        possuiLimiteAplicacaoGlobal = pPossuiLimiteAplicacaoGlobal;
    }

}
