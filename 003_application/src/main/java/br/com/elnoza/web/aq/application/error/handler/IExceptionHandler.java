package br.com.elnoza.web.aq.application.error.handler;

import br.com.elnoza.web.aq.application.error.config.IExceptionConfig;

/**
 * Interface que define o comportamento do handler de exceção.
 * 
 *
 */
public interface IExceptionHandler {

    /**
     * Método padrão para realizar a manipulação da Exception.
     * 
     * @param aException Exceção lançada
     * @param config Instância do IExceptionConfig
     */
    void handleException(Exception aException, IExceptionConfig config);

    /**
     * Método padrão para realizar a manipulação da Exception.
     * 
     * @param aException Exceção lançada
     * @param config Instância do IExceptionConfig
     * @param redirect Flag para redirecionamento
     */
    void handleException(Exception aException, IExceptionConfig config, boolean redirect);

}
