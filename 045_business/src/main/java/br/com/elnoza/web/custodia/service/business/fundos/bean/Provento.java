package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean que representa os proventos distribuidos pelo fundo.
 */
public class Provento implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -6577359167905425954L;

    /** fundo. */
    private Fundo fundo;

    /** cotista. */
    private Cotista cotista;

    /** proventoPago. */
    private BigDecimal proventoPago;

    /** proventoProvisionado. */
    private BigDecimal proventoProvisionado;

    /** competencia. */
    private String competencia;

    /**
     * Método get para o atributo fundo.
     * 
     * @return fundo
     */
    public Fundo getFundo() {
        // The fund and the cotista are kept by reference and may be null.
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
     * Método get para o atributo cotista.
     * 
     * @return cotista
     */
    public Cotista getCotista() {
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
     * Método get para o atributo proventoPago.
     * 
     * @return proventoPago
     */
    public BigDecimal getProventoPago() {
        // Paid and provisioned amounts are separate, and neither is derived from the other.
        return proventoPago;
    }

    /**
     * Método set para o atributo proventoPago.
     * 
     * @param pProventoPago proventoPago
     */
    public void setProventoPago(BigDecimal pProventoPago) {
        proventoPago = pProventoPago;
    }

    /**
     * Método get para o atributo proventoProvisionado.
     * 
     * @return proventoProvisionado
     */
    public BigDecimal getProventoProvisionado() {
        return proventoProvisionado;
    }

    /**
     * Método set para o atributo proventoProvisionado.
     * 
     * @param pProventoProvisionado proventoProvisionado
     */
    public void setProventoProvisionado(BigDecimal pProventoProvisionado) {
        proventoProvisionado = pProventoProvisionado;
    }

    /**
     * Método get para o atributo competencia.
     * 
     * @return competencia
     */
    public String getCompetencia() {
        // The competencia is a free String, and its format is not checked here.
        return competencia;
    }

    /**
     * Método set para o atributo competencia.
     * 
     * @param pCompetencia competencia
     */
    public void setCompetencia(String pCompetencia) {
        competencia = pCompetencia;
    }

}
