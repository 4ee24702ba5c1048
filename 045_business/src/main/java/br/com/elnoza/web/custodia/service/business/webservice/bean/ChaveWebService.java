/*
 * Holds one user's web-service key record: the owning user, creation and update dates, an
 * encryption flag, two symmetric keys as text, a client identifier and two binary keys. Every
 * member is a plain accessor pair. The only logic is in the byte-array getters, which return
 * copies, while their setters keep the caller's array.
 */
package br.com.elnoza.web.custodia.service.business.webservice.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;

import java.io.Serializable;
import java.util.Date;

public class ChaveWebService implements Serializable {

    /** Atributo serialVersionUID. */
    private static final long serialVersionUID = 2014525452888752137L;

    private Usuario usuario;

    private Date dataInclusao;

    private Date dataAtualizacao;

    /**
     * A Boolean wrapper, so the value stays null until set, which is distinct from false.
     */
    private Boolean criptografiaHabilitada;

    private String chaveSimetricaCriptografia;

    private String chaveSimetricaAutenticacao;

    private String identificadorCliente;

    /**
     * Stored as the exact array passed to the setter, so later changes the caller makes to that
     * array show up here.
     */
    private byte[] chaveCriptografia;

    private byte[] chaveAutenticacao;

    public Usuario getUsuario() {
        return this.usuario;
    }

    public void setUsuario(Usuario pUsuario) {
        this.usuario = pUsuario;
    }

    public Date getDataInclusao() {
        return this.dataInclusao;
    }

    public void setDataInclusao(Date pDataInclusao) {
        this.dataInclusao = pDataInclusao;
    }

    public Date getDataAtualizacao() {
        return this.dataAtualizacao;
    }

    public void setDataAtualizacao(Date pDataAtualizacao) {
        this.dataAtualizacao = pDataAtualizacao;
    }

    public Boolean getCriptografiaHabilitada() {
        return this.criptografiaHabilitada;
    }

    public void setCriptografiaHabilitada(Boolean pCriptografiaHabilitada) {
        this.criptografiaHabilitada = pCriptografiaHabilitada;
    }

    public String getChaveSimetricaCriptografia() {
        return this.chaveSimetricaCriptografia;
    }

    public void setChaveSimetricaCriptografia(String pChaveSimetricaCriptografia) {
        this.chaveSimetricaCriptografia = pChaveSimetricaCriptografia;
    }

    public String getChaveSimetricaAutenticacao() {
        return this.chaveSimetricaAutenticacao;
    }

    public void setChaveSimetricaAutenticacao(String pChaveSimetricaAutenticacao) {
        this.chaveSimetricaAutenticacao = pChaveSimetricaAutenticacao;
    }

    public String getIdentificadorCliente() {
        return this.identificadorCliente;
    }

    public void setIdentificadorCliente(String pIdentificadorCliente) {
        this.identificadorCliente = pIdentificadorCliente;
    }

    /**
     * Returns a clone, so changing the result leaves the stored key untouched; throws
     * NullPointerException if no array was ever set.
     */
    public byte[] getChaveCriptografia() {
        return this.chaveCriptografia.clone();
    }

    public void setChaveCriptografia(byte[] pChaveCriptografia) {
        this.chaveCriptografia = pChaveCriptografia;
    }

    /**
     * Copies just as getChaveCriptografia does, and fails the same way while the field is null.
     */
    public byte[] getChaveAutenticacao() {
        return this.chaveAutenticacao.clone();
    }

    /**
     * Keeps the reference without copying, unlike the getter.
     */
    public void setChaveAutenticacao(byte[] pChaveAutenticacao) {
        this.chaveAutenticacao = pChaveAutenticacao;
    }
}
