package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * Nome: RelatorioCadastroEmpresa.
 * <p>
 * Propósito: Relatorio de Empresa.
 * </p>
 * 
 */
public class RelatorioCadastroEmpresa implements Serializable {

    /** Atributo serialVersionUID. */
    private static final long serialVersionUID = -2428400643237615155L;

    /** Atributo empresa. */
    private Empresa empresa;

    /** Atributo listStatusCadastroDistribuidor */
    private List<RelatorioCadastroDistribuidor> listStatusCadastroDistribuidor;

    /**
     * @return the empresa
     */
    public Empresa getEmpresa() {
        return this.empresa;
    }

    /**
     * @param empresa the empresa to set
     */
    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * @return the listStatusCadastroDistribuidor
     */
    public List<RelatorioCadastroDistribuidor> getListStatusCadastroDistribuidor() {
        return this.listStatusCadastroDistribuidor;
    }

    /**
     * @param listStatusCadastroDistribuidor the listStatusCadastroDistribuidor to set
     */
    public void setListStatusCadastroDistribuidor(List<RelatorioCadastroDistribuidor> listStatusCadastroDistribuidor) {
        this.listStatusCadastroDistribuidor = listStatusCadastroDistribuidor;
    }

}
