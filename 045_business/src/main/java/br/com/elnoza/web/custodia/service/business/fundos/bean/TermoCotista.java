package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean que representa o termo do cotista no fundo.
 */
public class TermoCotista implements Serializable {

    /** serialVersionUID. */
    private static final long serialVersionUID = -7637635717825278642L;

    /** cotista. */
    private Cotista cotista;

    /** fundo. */
    private Fundo fundo;

    /** empresa. */
    private Empresa empresa;

    /** dataInicioValidade. */
    private Date dataInicioValidade;

    /** dataFimValidade. */
    private Date dataFimValidade;

    /** posicaoTermo. */
    private String posicaoTermo;

    /** pendenteAdesaoTermoFundo. */
    private Boolean pendenteAdesaoTermoFundo;

    /**
     * Método get para o atributo cotista.
     * 
     * @return cotista
     */
    public Cotista getCotista() {
        // All fields may be null until set.
        return cotista;
    }

    /**
     * Método set para o atributo cotista.
     * 
     * @param pCotista cotista
     */
    public void setCotista(Cotista pCotista) {
        cotista = pCotista;
    }

    /**
     * Método get para o atributo fundo.
     * 
     * @return fundo
     */
    public Fundo getFundo() {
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
     * Método get para o atributo dataInicioValidade.
     * 
     * @return dataInicioValidade
     */
    public Date getDataInicioValidade() {
        return dataInicioValidade;
    }

    /**
     * Método set para o atributo dataInicioValidade.
     * 
     * @param pDataInicioValidade dataInicioValidade
     */
    public void setDataInicioValidade(Date pDataInicioValidade) {
        dataInicioValidade = pDataInicioValidade;
    }

    /**
     * Método get para o atributo dataFimValidade.
     * 
     * @return dataFimValidade
     */
    public Date getDataFimValidade() {
        // The start and end validity dates are stored as mutable Dates without a copy. Nothing
        // checks that the start comes before the end.
        return dataFimValidade;
    }

    /**
     * Método set para o atributo dataFimValidade.
     * 
     * @param pDataFimValidade dataFimValidade
     */
    public void setDataFimValidade(Date pDataFimValidade) {
        dataFimValidade = pDataFimValidade;
    }

    /**
     * Método get para o atributo posicaoTermo.
     * 
     * @return posicaoTermo
     */
    public String getPosicaoTermo() {
        // posicaoTermo is a free String that is not validated.
        return posicaoTermo;
    }

    /**
     * Método set para o atributo posicaoTermo.
     * 
     * @param pPosicaoTermo posicaoTermo
     */
    public void setPosicaoTermo(String pPosicaoTermo) {
        posicaoTermo = pPosicaoTermo;
    }

    /**
     * Método get para o atributo empresa.
     * 
     * @return empresa
     */
    public Empresa getEmpresa() {
        return empresa;
    }

    /**
     * Método set para o atributo empresa.
     * 
     * @param pEmpresa empresa
     */
    public void setEmpresa(Empresa pEmpresa) {
        empresa = pEmpresa;
    }

    /**
     * Método get para o atributo pendenteAdesaoTermoFundo.
     * 
     * @return pendenteAdesaoTermoFundo
     */
    public Boolean getPendenteAdesaoTermoFundo() {
        // This is a Boolean wrapper that can be null. Unboxing a null throws NullPointerException.
        return pendenteAdesaoTermoFundo;
    }

    /**
     * Método set para o atributo pendenteAdesaoTermoFundo.
     * 
     * @param pPendenteAdesaoTermoFundo pendenteAdesaoTermoFundo
     */
    public void setPendenteAdesaoTermoFundo(Boolean pPendenteAdesaoTermoFundo) {
        pendenteAdesaoTermoFundo = pPendenteAdesaoTermoFundo;
    }

}
