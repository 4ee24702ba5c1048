package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import java.io.Serializable;

/**
 * Banco de uma conta corrente.
 */
public class Banco implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields stay null until set; the class checks nothing.
     */
    private Integer numero;

    private String nome;

    /**
     * @return the numero
     */
    public Integer getNumero() {
        return numero;
    }

    /**
     * @param pNumero the numero to set
     */
    public void setNumero(Integer pNumero) {
        this.numero = pNumero;
    }

    /**
     * @return the nome
     */
    public String getNome() {
        return nome;
    }

    /**
     * @param pNome the nome to set
     */
    public void setNome(String pNome) {
        this.nome = pNome;
    }

}
