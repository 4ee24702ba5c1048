/*
 * Groups one distributor with its list of SuitabilityFundo entries; SuitabilityPerfilRiscoEmpresa
 * holds a list of these, giving a company-to-distributor-to-fund tree.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;

import java.io.Serializable;
import java.util.List;

public class SuitabilityPerfilRiscoDistribuidor implements Serializable {

    private static final long serialVersionUID = 4357535010447969219L;

    private Distribuidor distribuidor;

    /**
     * Null until setListSuitabilityFundo is called; no empty list is created by default.
     */
    private List<SuitabilityFundo> listSuitabilityFundo;

    /**
     * @return the distribuidor
     */
    public Distribuidor getDistribuidor() {
        return distribuidor;
    }

    /**
     * @param distribuidor the distribuidor to set
     */
    public void setDistribuidor(Distribuidor distribuidor) {
        this.distribuidor = distribuidor;
    }

    /**
     * @return the listSuitabilityFundo
     */
    public List<SuitabilityFundo> getListSuitabilityFundo() {
        return listSuitabilityFundo;
    }

    /**
     * @param listSuitabilityFundo the listSuitabilityFundo to set
     */
    public void setListSuitabilityFundo(List<SuitabilityFundo> listSuitabilityFundo) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through getListSuitabilityFundo.
        this.listSuitabilityFundo = listSuitabilityFundo;
    }

}
