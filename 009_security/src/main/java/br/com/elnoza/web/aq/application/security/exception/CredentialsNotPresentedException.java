package br.com.elnoza.web.aq.application.security.exception;

import br.com.elnoza.web.aq.application.security.SecurityManagerConstants;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;

/**
 * Exception Caso alguma Credencial não seja recebida
 * 
 *
 */
public class CredentialsNotPresentedException extends SecurityManagerException {
    
    /**
     * Serial Version Unique ID
     */
    private static final long serialVersionUID = 3129328609551588067L;
    
    /**
     * Mensagem Caso o Credencial não seja recebido
     */
    public static final String CREDENTIALS_NOT_PRESENTED = "Não foram recebidas as chaves de autenticação para o " + "principal [{0}]";
    
    /**
     * @param principal Principal com os resultados de Autenticação
     */
    public CredentialsNotPresentedException(Principal principal){
        // The code constant name is spelled as it stands in SecurityManagerConstants.
        super(CREDENTIALS_NOT_PRESENTED, new String[] { SecurityUtils.formatPrincipal(principal) }, SecurityManagerConstants.CREDENTIALS_NOT_PRESSENTED_EXCEPTION_CODE);
    }
}
