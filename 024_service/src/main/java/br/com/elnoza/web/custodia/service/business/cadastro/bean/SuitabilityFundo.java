package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.PerfilInvestidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One level of the suitability tree: a Fundo with its investor profile, the period asked for and
 * the SuitabilityCotista entries under it.
 */
public class SuitabilityFundo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Fundo fundo;

    /**
     * Profile of the fund itself. Each SuitabilityCotista below carries its own profile to set
     * against it.
     */
    private PerfilInvestidor perfilInvestidor;

    /**
     * The setter and getter keep the caller's Date instance, so changing that instance afterwards
     * changes this bean too.
     */
    private Date periodoInicial;

    private Date periodoFinal;

    /**
     * Kept as passed, not copied. It holds only the holders the query selected, so under a filter
     * it need not list every holder of the fund.
     */
    private List<SuitabilityCotista> listSuitabilityCotista;

    /**
     * @return the fundo
     */
    public Fundo getFundo() {
        return fundo;
    }

    /**
     * @param fundo the fundo to set
     */
    public void setFundo(Fundo fundo) {
        this.fundo = fundo;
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
     * @return the periodoInicial
     */
    public Date getPeriodoInicial() {
        return periodoInicial;
    }

    /**
     * @param periodoInicial the periodoInicial to set
     */
    public void setPeriodoInicial(Date periodoInicial) {
        this.periodoInicial = periodoInicial;
    }

    /**
     * @return the periodoFinal
     */
    public Date getPeriodoFinal() {
        return periodoFinal;
    }

    /**
     * @param periodoFinal the periodoFinal to set
     */
    public void setPeriodoFinal(Date periodoFinal) {
        this.periodoFinal = periodoFinal;
    }

    /**
     * @return the listSuitabilityCotista
     */
    public List<SuitabilityCotista> getListSuitabilityCotista() {
        return listSuitabilityCotista;
    }

    /**
     * @param listSuitabilityCotista the listSuitabilityCotista to set
     */
    public void setListSuitabilityCotista(List<SuitabilityCotista> listSuitabilityCotista) {
        this.listSuitabilityCotista = listSuitabilityCotista;
    }
}
