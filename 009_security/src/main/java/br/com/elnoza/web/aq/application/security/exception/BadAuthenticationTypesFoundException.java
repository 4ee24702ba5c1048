package br.com.elnoza.web.aq.application.security.exception;

import br.com.elnoza.web.aq.application.security.SecurityManagerConstants;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;

/**
 * Exception para Leitura Inválida dos Tipos de Autenticação
 * 
 *
 */
public class BadAuthenticationTypesFoundException extends SecurityManagerException{
    
    /**
     * Serial Version Unique ID
     */
    private static final long serialVersionUID = 3478146562451067744L;
    
    /**
     * Mensagem Caso exista algum Tipo de Autentição inválido.
     */
    private static final String BAD_AUTHENTICATION_TYPES_FOUND = "O Tipos de Autenticação recebidos para o Principal [{0}] são inválidos: {1}";
    
    /**
     * @param principal Pricipal
     * 
     * @param authenticationTypes Tipos de Autenticação
     */
    public BadAuthenticationTypesFoundException (Principal principal, AuthenticationType[] authenticationTypes) {
        // The parameters fill the message in order: {0} is the principal and {1} is the list of
        // received authentication types, both built by SecurityUtils.
        super(BAD_AUTHENTICATION_TYPES_FOUND, new String[] { 
                SecurityUtils.formatPrincipal(principal),
                SecurityUtils.formatAuthenticationTypes(authenticationTypes)
        }, 
        SecurityManagerConstants.BAD_AUTHENTICATION_TYPES_EXCEPTION_CODE);
    }
}
