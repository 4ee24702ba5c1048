package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * <b>Programa:</b><br /> br.com.elnoza.web.custodia.service.business.cadastro.bean.TermoAdesaoEmpresas.java
 * </p>
 * <p>
 * <b>Objetivo:</b> Classe para transportar os dados pertinentes a empresas listadas na visualização da tela de
 * Formulário Termo de Adesão.
 * </p>
 */
public class TermoAdesaoEmpresas implements Serializable {

    private static final long serialVersionUID = 2455464584184298375L;
    /**
     * Fundos of this empresa for the Termo de Adesão screen. The list reference is stored as
     * passed, so changes made by the caller show here too; it is null until setFundos is called.
     */
    private List<TermoAdesaoFundos> fundos;
    /**
     * Parent of the fundos above; the link is only by containment, nothing checks that each fundo
     * belongs to this empresa.
     */
    private Empresa empresa;

    /**
     * Construtor padrão.
     */
    public TermoAdesaoEmpresas() {
        super();
    }

    /**
     * Getter.
     *
     * @return the fundos
     */
    public List<TermoAdesaoFundos> getFundos() {
        return fundos;
    }

    /**
     * Setter.
     *
     * @param fundos the fundos to set
     */
    public void setFundos(List<TermoAdesaoFundos> fundos) {
        this.fundos = fundos;
    }

    /**
     * Getter.
     *
     * @return the empresa
     */
    public Empresa getEmpresa() {
        return empresa;
    }

    /**
     * Setter.
     *
     * @param empresa the empresa to set
     */
    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

}
