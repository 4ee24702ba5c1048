package br.com.elnoza.web.aq.application.security.exception;

import br.com.elnoza.web.aq.application.security.SecurityManagerConstants;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;

/**
 * Exception Caso alguma Credencial não seja encontrado.
 * 
 *
 */
public class CredentialsNotFoundException extends SecurityManagerException {
    
    /**
     * Serial Version Unique ID
     */
    private static final long serialVersionUID = -5506013392436775540L;
    
    /**
     * Mensagem Caso o Credencial não encontre
     */
    public static final String CREDENTIALS_NOT_FOUND = "Não foram encontradas as chaves de autenticação para o "+ "principal [{0}]";
    /**
     * @param principal Principal com os Resultados de Autenticação
     */
    public CredentialsNotFoundException(Principal principal){
        // The message is public, so other code can compare against it. {0} becomes the formatted
        // principal.
        super(CREDENTIALS_NOT_FOUND, new String[] { SecurityUtils.formatPrincipal(principal) }, SecurityManagerConstants.CREDENTIALS_NOT_FOUND_EXCEPTION_CODE);
    }
}
