/*
 * Represents a custodian as a serializable PessoaJuridica that also carries the list of Fundo
 * objects linked to it.
 */
package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;

import java.io.Serializable;
import java.util.List;

/**
 * Representa o Custodiante de Fundos
 *
 */
public class Custodiante extends PessoaJuridica implements Serializable {

    private static final long serialVersionUID = -8993784949840181699L;

    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * callers share one list; it stays null until setListaFundos is called.
     */
    private List<Fundo> listaFundos;


    public List<Fundo> getListaFundos() {
        return listaFundos;
    }

    public void setListaFundos(List<Fundo> pListaFundos) {
        this.listaFundos = pListaFundos;
    }
}
