package br.com.elnoza.web.aq.application.security.exception;

import br.com.elnoza.web.aq.application.security.SecurityManagerConstants;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;

/**
 * Exception Caso seja detectado que o credential nao tenha todas as credenciais necessarias
 * 
 *
 */
public class MissingCredentialsException extends SecurityManagerException {
    
    /**
     * Serial Version Unique ID
     */
    private static final long serialVersionUID = -4445617531064545204L;

    /**
     * Mensagem Caso o Credential nao tenha todas as Credenciais Necessarias
     */
    public static final String SOME_CREDENTIALS_MISSING = "O principal [{0}] não possui todas as credenciais necessárias";
    
    /**
     * @param principal Principal com os resultados de Autenticação
     */
    public MissingCredentialsException(Principal principal){
        // This is raised when some, but not all, of the required credentials are present. {0}
        // becomes the formatted principal.
        super(SOME_CREDENTIALS_MISSING, new String[] { SecurityUtils.formatPrincipal(principal) }, SecurityManagerConstants.MISSING_CREDENTIALS_EXCEPTION_CODE);
    }
}
