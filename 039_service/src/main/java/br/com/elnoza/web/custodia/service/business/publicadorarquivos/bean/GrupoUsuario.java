package br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;

import java.util.ArrayList;
import java.util.List;

/**
 * Grupo de usuarios do sistema de custodia. As permissoes de membros sao tratadas no infra e nao nas informacoes deste objeto.
 * 
 */
public class GrupoUsuario extends Grupo {

    /**
     * Identificando da serie
     */
    private static final long serialVersionUID = 5808885926242329802L;

    /**
     * Grupo cliente de acordo com o Grupo do usuario
     */
    private List<Grupo> grupoCliente;

    /**
     * Usuarios que gerenciam o grupo
     */
    private List<Usuario> gestoresGrupo = new ArrayList<Usuario>();

    /**
     * Empresa(s) associada(s) ao grupo
     */
    private List<Empresa> empresasAssociadas = new ArrayList<Empresa>();

    /**
     * Type code 0 marks a user group, as opposed to 1 for GrupoCliente.
     */
    @Override
    public int getTipo() {
        return 0;
    }

    /**
     * @return the grupoCliente
     */
    public List<Grupo> getGrupoCliente() {
        return grupoCliente;
    }

    /**
     * @param pGrupoCliente the grupoCliente to set
     */
    public void setGrupoCliente(final List<Grupo> pGrupoCliente) {
        grupoCliente = pGrupoCliente;
    }

    /**
     * @return the gestoresGrupo
     */
    public List<Usuario> getGestoresGrupo() {
        // Returns the list itself, not a copy, so changes made by callers alter this group. It
        // starts empty, unlike grupoCliente, which stays null until set.
        return gestoresGrupo;
    }

    /**
     * @param pGestores the gestoresGrupo to set
     */
    public void setGestoresGrupo(final List<Usuario> pGestores) {
        // Passing null here replaces the initial empty list, so later reads get null.
        gestoresGrupo = pGestores;
    }

    /**
     * @return the empresasAssociadas
     */
    public List<Empresa> getEmpresasAssociadas() {
        return empresasAssociadas;
    }

    /**
     * @param pEmpresasAssociadas the empresasAssociadas to set
     */
    public void setEmpresasAssociadas(final List<Empresa> pEmpresasAssociadas) {
        empresasAssociadas = pEmpresasAssociadas;
    }
}
