package br.com.elnoza.web.custodia.service.business.publicadorarquivos;

import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Assunto;

import java.util.List;

/**
 * Service responsavel pelo gerenciamento de assuntos
 * 
 */
public interface IAssuntoService {

    /**
     * Inclui um novo assunto no sistema.
     * 
     * @param assunto assunto a ser inserido
     * @return assunto inserido
     */
    Assunto inserirAssunto(Assunto assunto);

    /**
     * Atualiza o assunto no sistema informado
     * 
     * @param assunto assunto a ser atualizado.
     * @return assunto atualizado
     */
    Assunto alterarAssunto(Assunto assunto);

    /**
     * Exclui um assunto do sistema
     * 
     * @param assunto assunto a ser excluido.
     * @return true caso seja excluido com sucesso
     */
    boolean excluirAssunto(Assunto assunto);

    /**
     * Obtem os dados do asssunto
     * 
     * @param assunto assunto
     */
    void obterDadosAssunto(Assunto assunto);

    /**
     * Lista todos os assuntos do sistema
     * 
     * @return assuntos do sistema
     */
    List<Assunto> listarAssunto();

}
