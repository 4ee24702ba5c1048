/*
 * Top level of the suitability risk-profile tree: one Empresa with its
 * SuitabilityPerfilRiscoDistribuidor entries, each of which holds that distributor's funds.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;

import java.io.Serializable;
import java.util.List;

public class SuitabilityPerfilRiscoEmpresa implements Serializable {

    /**
     * Writing an instance also requires a non-null empresa and every list entry to be
     * serializable.
     */
    private static final long serialVersionUID = 4357535010447969219L;

    private Empresa empresa;

    /**
     * Null until set; the setter keeps the caller's list reference, so edits to that list are
     * visible here.
     */
    private List<SuitabilityPerfilRiscoDistribuidor> listSuitabilityPerfilRiscoDistribuidor;

    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    public List<SuitabilityPerfilRiscoDistribuidor> getListSuitabilityPerfilRiscoDistribuidor() {
        return listSuitabilityPerfilRiscoDistribuidor;
    }

    public void setListSuitabilityPerfilRiscoDistribuidor(List<SuitabilityPerfilRiscoDistribuidor> listSuitabilityPerfilRiscoDistribuidor) {
        this.listSuitabilityPerfilRiscoDistribuidor = listSuitabilityPerfilRiscoDistribuidor;
    }

}
