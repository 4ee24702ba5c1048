package br.com.elnoza.web.custodia.service.business.webservice;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.webservice.bean.ChaveWebService;
import br.com.elnoza.web.custodia.service.business.webservice.exception.AutenticacaoWSServiceException;

/**
 * Interface para servico de Autenticacao de WebService de Custodia Eletronica.
 */

public interface IAutenticacaoCustodiaWS {

    /**
     * Obter os dados de autenticacao de um usuario de WebService pelo identificador do cliente.
     * 
     * @param pChaveWebService - dados do cliente
     * @return ChaveWebService - chave do cliente
     * @throws AutenticacaoWSServiceException - Excecao para tratamento de erros
     */
    ChaveWebService obterUsuarioWebService(ChaveWebService pChaveWebService)
        throws AutenticacaoWSServiceException;
    
    /**
     * Obter os dados de autenticacao de um usuario de WebService pela sessao.
     * 
     * @param pSessaoCustodia - sessao do cliente
     * @return ChaveWebService - chave do cliente
     * @throws AutenticacaoWSServiceException - Excecao para tratamento de erros
     */
    ChaveWebService obterUsuarioWebService(SessaoCustodia pSessaoCustodia)
        throws AutenticacaoWSServiceException;

    /**
     * Autenticar desafio enviado ao cliente.
     * 
     * @param pSessaoCustodia - sessao do usuario
     * @param desafioCriptografado - desafio cripritografado pelo cliente
     * @return Boolean - resultado da comparacao
     * @throws AutenticacaoWSServiceException - erro ocorrido durante algum processamento
     */
    Boolean autenticarDesafio(SessaoCustodia pSessaoCustodia, byte[] desafioCriptografado)
        throws AutenticacaoWSServiceException;

    /**
     * Gerar chaves de criptografia para um cliente WebService.
     * 
     * @param pUsuario - usuario do cliente
     * @param senhaCriptografada - senha do usuario do cliente
     * @return ChaveWebService - chaves para o acesso no WebService
     * @throws AutenticacaoWSServiceException - erro ocorrido durante algum processamento
     */
    ChaveWebService gerarChaveCriptografia(Usuario pUsuario, String senhaCriptografada)
        throws AutenticacaoWSServiceException;

    /**
     * Atualizar a chave de criptografia para um cliente de WebService.
     * 
     * @param pUsuario - usuario do cliente
     * @param senhaCriptografada - senha do usuario do cliente
     * @return ChaveWebService - novas chaves para o acesso no WebService
     * @throws AutenticacaoWSServiceException - erro ocorrido durante algum processamento
     */
    ChaveWebService atualizarChaveCriptografia(Usuario pUsuario, String senhaCriptografada)
        throws AutenticacaoWSServiceException;

    /**
     * Atualizar parametros de execucao do WebService.
     * 
     * @param pChaveWebService - par De Chaves
     * @throws AutenticacaoWSServiceException - erro ocorrido durante algum processamento
     */
    void atualizarParametrosWebService(ChaveWebService pChaveWebService)
        throws AutenticacaoWSServiceException;
}
