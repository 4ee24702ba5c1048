package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.PerfilInvestidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;

import java.io.Serializable;

/**
 * Serializable holder pairing a Cotista with its PerfilInvestidor and a free-text status. No field
 * is set by default, so any getter may return null until its setter is called.
 */
public class SuitabilityCotista implements Serializable {

    private static final long serialVersionUID = 5668795272187010394L;
    private Cotista cotista;
    private PerfilInvestidor perfilInvestidor;
    /**
     * Plain String, not one of the status enums in this package, so no code lookup applies to it.
     */
    private String statusCotista;

    /**
     * @return the cotista
     */
    public Cotista getCotista() {
        return cotista;
    }

    /**
     * @param cotista the cotista to set
     */
    public void setCotista(Cotista cotista) {
        this.cotista = cotista;
    }

    /**
     * @return the perfilInvestidor
     */
    public PerfilInvestidor getPerfilInvestidor() {
        return perfilInvestidor;
    }

    /**
     * @param perfilInvestidor the perfilInvestidor to set
     */
    public void setPerfilInvestidor(PerfilInvestidor perfilInvestidor) {
        this.perfilInvestidor = perfilInvestidor;
    }

    /**
     * @return the statusCotista
     */
    public String getStatusCotista() {
        return statusCotista;
    }

    /**
     * @param statusCotista the statusCotista to set
     */
    public void setStatusCotista(String statusCotista) {
        this.statusCotista = statusCotista;
    }
}
