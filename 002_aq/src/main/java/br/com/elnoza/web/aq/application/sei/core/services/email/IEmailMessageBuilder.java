package br.com.elnoza.web.aq.application.sei.core.services.email;

import java.util.Map;

/**
 * Implementations are loaded by class name and need a public no-argument constructor.
 */
public interface IEmailMessageBuilder {

    /**
     * Método responsável por construir o corpo da mensagem de email enviada pelo framework.
     * 
     * @param parameters - parâmetros necessários para construção do corpo da mensagem.
     * @return o corpo da mensagem
     * @throws Exception
     */
    String getMessageBody(Map<String, Object> parameters) throws Exception;
}
