package br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos;

import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Assunto;

import java.util.List;

/**
 * Interface responsável pelas definições de métodos para a entidade IAssuntoDAO
 */
public interface IAssuntoDAO {
    
    /**
     * Método responsável por inserir um Assunto
     * 
     * @param assunto assunto
     * @return assunto
     */
    Assunto inserirAssunto(Assunto assunto);
    
    /**
     * Método responsável por alterar um assunto
     * 
     * @param assunto assunto
     * @return assunto
     */
    Assunto alterarAssunto(Assunto assunto);
    
    /**
     * Método responsável por excluir um assunto
     * 
     * @param assunto assunto
     * @return Boolean
     */
    Boolean excluirAssunto(Assunto assunto);
    
    /**
     * Método responsável por obter o assunto
     * 
     * @param assunto assunto
     */
    void obterDadosAssunto(Assunto assunto);
    
    /**
     * Lista assunto.
     *
     * @return list
     */
    List<Assunto> listarAssunto();
    
}
