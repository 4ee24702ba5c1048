package br.com.elnoza.web.aq.application.security.exception;

import br.com.elnoza.web.aq.application.security.SecurityManagerConstants;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;

/**
 * Exception para Tipos de Autenticação não encontrados
 * 
 *
 */
public class AuthenticationTypesNotFoundException extends SecurityManagerException {
    
    /**
     * Serial Version Unique ID
     */
    private static final long serialVersionUID = -3115821920126169842L;
    
    /**
     * Mensagem Caso não encontre Tipos de Autentição.
     */
    private static final String AUTHENTICATION_TYPES_NOT_FOUND = "Não foram encontrados Tipos de Autenticação para o " + "Principal [{0}]";
    
    /**
     * @param principal Principal
     */
    public AuthenticationTypesNotFoundException(Principal principal){
        // {0} in the message is replaced by the formatted principal, and the code identifies this
        // failure apart from the other security exceptions.
        super(AUTHENTICATION_TYPES_NOT_FOUND, new String[] { SecurityUtils.formatPrincipal(principal) }, SecurityManagerConstants.AUTHENTICATION_TYPES_NOT_FOUND_EXCEPTION_CODE);
    }
}
