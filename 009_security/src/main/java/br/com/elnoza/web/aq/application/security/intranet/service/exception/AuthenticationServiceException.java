package br.com.elnoza.web.aq.application.security.intranet.service.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;

/**
 * Exceção específica do serviço de Autenticação.
 *
 */
public class AuthenticationServiceException extends BradescoArchitectureException {

	/** Serial ID. */
    private static final long serialVersionUID = 4599941932842869277L;
    
    /**
     * - Cria uma nova instancia do objeto: AuthenticationServiceException.
     *
     * @param errorId - código do erro
     *            
     * @param message - mensagem do erro
     */
    public AuthenticationServiceException(String errorId, String message) {
    	// The parent constructor takes the message first and the error id second, the opposite of
    	// this constructor's parameter order.
    	super(message, errorId);
    }
    
    /**
     * - Cria uma nova instancia do objeto: AuthenticationServiceException.
     *
     * @param errorId - código do erro
     *            
     * @param message - mensagem do erro
     * @param throwable - causa do erro
     */
    public AuthenticationServiceException(String errorId, String message, Throwable throwable) {
        // The message comes first and the error id last here as well; swapping the arguments would
        // store the message as the error id.
        super(message, throwable, errorId);
    }

}
