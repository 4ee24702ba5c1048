package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TermoCotista;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * <b>Programa:</b><br /> br.com.elnoza.web.custodia.service.business.cadastro.bean.TermoAdesaoFundos.java
 * </p>
 * <p>
 * <b>Objetivo:</b> Classe para transportar os dados pertinentes a fundos listados na visualização da tela de Formulário
 * Termo de Adesão.
 * </p>
 */
public class TermoAdesaoFundos implements Serializable {


    private static final long serialVersionUID = -3743721555787230103L;
    /**
     * Parent fundo for the termoCotistas list; nothing here enforces that the terms match this
     * fundo.
     */
    private Fundo fundo;
    /**
     * Cotista terms listed under this fundo. The list is held by reference, so outside changes are
     * seen; it is null until set, so views must allow for a missing list.
     */
    private List<TermoCotista> termoCotistas;

    /**
     * Construtor padrão.
     */
    public TermoAdesaoFundos() {
        super();
    }

    /**
     * Getter.
     *
     * @return the fundo
     */
    public Fundo getFundo() {
        return fundo;
    }

    /**
     * Setter.
     *
     * @param fundo the fundo to set
     */
    public void setFundo(Fundo fundo) {
        this.fundo = fundo;
    }

    /**
     * Getter.
     *
     * @return the termoCotistas
     */
    public List<TermoCotista> getTermoCotistas() {
        return termoCotistas;
    }

    /**
     * Setter.
     *
     * @param termoCotistas the termoCotistas to set
     */
    public void setTermoCotistas(List<TermoCotista> termoCotistas) {
        this.termoCotistas = termoCotistas;
    }

}
