package br.com.elnoza.web.custodia.service.business.login;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.exception.LoginServiceException;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;

/**
 * Arquivo      : ILoginService.java
 * Encoding     : UTF-8
 *
 *
 */
public interface ILoginService {
    
    
    /**
     * Validar acesso.
     *
     * @param pDadosConta the p dados conta
     * @param sessaoTemp the sessao temp
     * @return the chave acesso
     */
    ChaveAcesso validarAcesso(ChaveAcesso pDadosConta, SessaoCustodia sessaoTemp) throws LoginServiceException;
    
    
    /**
     * Validar acesso.
     *
     * @param usuario the usuario
     * @param sessaoTemp the sessao temp
     */
    void validarAcesso(Usuario usuario, SessaoCustodia sessaoTemp) throws LoginServiceException;

    /**
     * Criar sesssao.
     *
     * @return the boolean
     */
    Boolean criarSesssao() throws LoginServiceException;
    
    
    
    
}
