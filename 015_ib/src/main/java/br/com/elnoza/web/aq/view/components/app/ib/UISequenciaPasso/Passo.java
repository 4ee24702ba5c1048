/*
 * Holds one step inside a group: its label text, its position counted from 1, and whether it is
 * the step in progress; Sequencia fills all three when it reads the bundle.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso;

/**
 * Classe animadora Passo
 */
public class Passo {

    private String texto = null;

    private int numero = 0;

    /**
     * Set when both the group and step numbers match the requested position, or by Sequencia's
     * fallback for the first step.
     */
    private boolean atual = false;

    public Passo() {
    }

    /**
     * @param pTexto
     * @param pNumero
     * @param pAtual
     */
    public Passo(final String pTexto, final int pNumero, final boolean pAtual) {
       this.texto = pTexto;
       this.numero = pNumero;
       this.atual = pAtual;
    }

    /**
     * @return texto
     */
    public String getTexto() {
       return texto;
    }

    /**
     * @param newValue
     */
    public void setTexto(final String newValue) {
       this.texto = newValue;
    }

    /**
     * @return numero
     */
    public int getNumero() {
       return numero;
    }

    /**
     * @param newValue
     */
    public void setNumero(final int newValue) {
       this.numero = newValue;
    }


    /**
     * @return atual
     */
    public boolean isAtual() {
       return atual;
    }

    /**
     * @param newValue
     */
    public void setAtual(final boolean newValue) {
       this.atual = newValue;
    }
}
