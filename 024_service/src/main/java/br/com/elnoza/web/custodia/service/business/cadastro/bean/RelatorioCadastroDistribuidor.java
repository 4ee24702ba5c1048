package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * Nome: RelatorioCadastroDistribuidor.
 * <p>
 * Propósito: Relatorio de Distribuidor.
 * </p>
 * 
 */
public class RelatorioCadastroDistribuidor implements Serializable {

    /** Atributo serialVersionUID. */
    private static final long serialVersionUID = -2428400643237615155L;

    /** Atributo distribuidor. */
    private Distribuidor distribuidor;

    /** Atributo listStatusCadastroCotista */
    private List<RelatorioCadastroCotista> listStatusCadastroCotista;

    /**
     * @return the distribuidor
     */
    public Distribuidor getDistribuidor() {
        return this.distribuidor;
    }

    /**
     * @param distribuidor the distribuidor to set
     */
    public void setDistribuidor(Distribuidor distribuidor) {
        this.distribuidor = distribuidor;
    }

    /**
     * @return the listStatusCadastroCotista
     */
    public List<RelatorioCadastroCotista> getListStatusCadastroCotista() {
        return this.listStatusCadastroCotista;
    }

    /**
     * @param listStatusCadastroCotista the listStatusCadastroCotista to set
     */
    public void setListStatusCadastroCotista(List<RelatorioCadastroCotista> listStatusCadastroCotista) {
        this.listStatusCadastroCotista = listStatusCadastroCotista;
    }
}
