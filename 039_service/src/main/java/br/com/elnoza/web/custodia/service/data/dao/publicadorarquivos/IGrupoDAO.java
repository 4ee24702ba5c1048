package br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoCliente;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoUsuario;

import java.util.List;

/**
 * Interface responsável pelas definições dos métodos para os grupos.
 *
 */
public interface IGrupoDAO {
    
    /**
     * Inserir grupo usuario.
     *
     * @param grupoUsuario grupo usuario
     * @return true, if sucesso
     */
    Boolean inserirGrupoUsuario(GrupoUsuario grupoUsuario);
    
    /**
     * Alterar grupo usuario.
     *
     * @param grupoUsuario grupo usuario
     * @return true, if sucesso
     */
    Boolean alterarGrupoUsuario(GrupoUsuario grupoUsuario);
    
    /**
     * Alterar empresas grupo usuario.
     *
     * @param grupoUsuario grupo usuario
     * @return true, if sucesso
     */
    Boolean alterarEmpresasGrupoUsuario(GrupoUsuario grupoUsuario);
    
    /**
     * Excluir grupo usuario.
     *
     * @param grupoUsuario grupo usuario
     * @return true, if sucesso
     */
    Boolean excluirGrupoUsuario(GrupoUsuario grupoUsuario);
    
    /**
     * Lista o grupo usuario.
     *
     * @return list
     */
    List<GrupoUsuario> listarGrupoUsuario();
    
    /**
     * Lista o grupo usuario.
     *
     * @param usuario usuario
     * @return list
     */
    List<GrupoUsuario> listarGrupoUsuario(Usuario usuario);
    
    /**
     * Inserir grupo cliente.
     *
     * @param grupoCliente grupo cliente
     * @return true, if sucesso
     */
    Boolean inserirGrupoCliente(GrupoCliente grupoCliente);
    
    /**
     * Alterar membros grupo cliente.
     *
     * @param grupoCliente grupo cliente
     * @return true, if sucesso
     */
    Boolean alterarMembrosGrupoCliente(GrupoCliente grupoCliente);
    
    /**
     * Excluir grupo cliente.
     *
     * @param grupoCliente grupo cliente
     * @return true, if sucesso
     */
    Boolean excluirGrupoCliente(GrupoCliente grupoCliente);
    
    /**
     * Lista o grupo cliente.
     *
     * @param usuario usuario
     * @return list
     */
    List<GrupoCliente> listarGrupoCliente(Usuario usuario);
    
    /**
     * Lista o grupo cliente.
     *
     * @param usuario      usuario
     * @param grupoUsuario grupo usuario
     * @return list
     */
    List<GrupoCliente> listarGrupoCliente(Usuario usuario, GrupoUsuario grupoUsuario);
    
    /**
     * Lista o membros grupo cliente.
     *
     * @param grupoCliente grupo cliente
     * @return list
     */
    List<Usuario> listarMembrosGrupoCliente(GrupoCliente grupoCliente);
    
    /**
     * Lista o membros grupo usuario.
     *
     * @param grupoUsuario grupo usuario
     * @return list
     */
    List<Usuario> listarMembrosGrupoUsuario(GrupoUsuario grupoUsuario);
    
    /**
     * Lista o empresas grupo usuario.
     *
     * @param grupoUsuario grupo usuario
     * @return list
     */
    List<Empresa> listarEmpresasGrupoUsuario(GrupoUsuario grupoUsuario);
    
    /**
     * Lista o gestores grupo.
     *
     * @return list
     */
    List<Usuario> listarGestoresGrupo();
}
