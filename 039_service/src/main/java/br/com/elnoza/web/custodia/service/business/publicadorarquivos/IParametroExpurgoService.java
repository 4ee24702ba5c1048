package br.com.elnoza.web.custodia.service.business.publicadorarquivos;

/**
 * Servico de gerenciamento do parametro de expurgo
 * 
 */
public interface IParametroExpurgoService {

    /**
     * Obtem o parametro de expurgo
     * 
     * @return valor atual do expurgo
     */
    int obterParametroExpurgo();

    /**
     * Atualiza o parametro de expurgo.
     * 
     * @return true caso seja alterado com sucesso
     */
    boolean alterarParametroExpurgo();
}
