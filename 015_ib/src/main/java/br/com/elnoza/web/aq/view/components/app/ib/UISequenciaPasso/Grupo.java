/*
 * Holds one labelled, numbered group of a step sequence, with a flag marking it as the current
 * group and an ordered list of Passo steps. Sequencia builds these from a resource bundle,
 * appending steps in order through addPasso, and the renderer reads the text, number and flag
 * back.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe animadora Grupo
 */
public class Grupo {

    private String texto = null;

    private int numero = 0;

    private boolean atual = false;

    /**
     * Starts empty rather than null, so getNumeroPassos returns 0 for a group with no steps.
     */
    private List<Passo> passos = new ArrayList<Passo>();

    public Grupo() {
    }

    /**
     * @param pTexto
     * @param pNumero
     * @param pAtual
     */
    public Grupo(final String pTexto, final int pNumero, final boolean pAtual) {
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
     * @return passos
     */
    public List<Passo> getPassos() {
       // Returns the stored list itself, so a caller that changes it changes this group's steps.
       return this.passos;
    }

    /**
     * @param newValues
     */
    public void setPassos(final List<Passo> newValues) {
       this.passos = newValues;
    }

    /**
    * @return int quantidade de Passos
    */
    public int getNumeroPassos() {
       return this.passos.size();
    }

    /**
     * @param newValue
     */
    public void addPasso(final Passo newValue) {
       // Recreates the list when setPassos was given null, so appending still works after that.
       if (this.passos == null) {
          this.passos = new ArrayList<Passo>();
       }
       this.passos.add(newValue);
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
