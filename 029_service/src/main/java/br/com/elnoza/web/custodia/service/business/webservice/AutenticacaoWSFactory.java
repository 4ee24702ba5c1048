package br.com.elnoza.web.custodia.service.business.webservice;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Factory para o Service de Autenticacao do WebService de Custodia Digital.
 */

public final class AutenticacaoWSFactory {

    /**
     * Instancia do servico
     */
    private static IAutenticacaoCustodiaWS autenticacaoCustodiaWSService = null;

    /**
     * Evitar Instanciacao.
     */
    private AutenticacaoWSFactory() {
        super();
    }

    /**
     * Obter AutenticacaoCustodiaWSService.
     * 
     * @return autenticacaoCustodiaWSService.
     */
    public static IAutenticacaoCustodiaWS getAutenticacaoCustodiaWSService() {
        // The bean is looked up in the Spring context only while the field is null. Every later
        // call returns the cached instance, including one placed there by the setter.
        if (autenticacaoCustodiaWSService == null) {
            autenticacaoCustodiaWSService =
                (IAutenticacaoCustodiaWS) BradescoSpringUtils
                    .getBeanById("autenticacaoCustodiaWSService");
        }
        return AutenticacaoWSFactory.autenticacaoCustodiaWSService;
    }

    /**
     * Atualizar Autenticacao Custodia WS Service.
     * 
     * @param pAutenticacaoCustodiaWSService - novo servico
     */
    public void setAutenticacaoCustodiaWSService(
        IAutenticacaoCustodiaWS pAutenticacaoCustodiaWSService) {
        // This is an instance method, but it replaces the static instance that every caller of the
        // getter sees. A non-null value means the Spring lookup is skipped.
        AutenticacaoWSFactory.autenticacaoCustodiaWSService = pAutenticacaoCustodiaWSService;
    }
}
