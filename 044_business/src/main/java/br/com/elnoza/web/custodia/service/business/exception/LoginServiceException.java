package br.com.elnoza.web.custodia.service.business.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * Arquivo      : LoginServiceException.java
 * Encoding     : UTF-8
 *
 *
 */
public class LoginServiceException extends CustodiaException {

    /** Atributo serialVersionUID. */
    private static final long serialVersionUID = 1609052802897695008L;

    /**
     * Instancia um novo LoginServiceException
     *
     * @see LoginServiceException#LoginServiceException()
     */
    public LoginServiceException() {
        // All constructors only pass their arguments to CustodiaException, and this type adds no
        // state. It is unchecked: LoginServiceImpl throws it from methods that have no throws
        // clause.
        super();
    }

    /**
     * Instancia um novo LoginServiceException
     *
     * @see LoginServiceException#LoginServiceException(Throwable, String)
     */
    public LoginServiceException(Throwable pCause, String pMensagemChave) {
        // pMensagemChave goes to the parent unchanged, along with the cause or message.
        super(pCause, pMensagemChave);
    }

    /**
     * Instancia um novo LoginServiceException
     *
     * @see LoginServiceException#LoginServiceException(String, String)
     */
    public LoginServiceException(String pMessage, String pMensagemChave) {
        super(pMessage, pMensagemChave);
    }

    /**
     * Instancia um novo LoginServiceException
     *
     * @see LoginServiceException#LoginServiceException(String, Throwable)
     */
    public LoginServiceException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }

    /**
     * Instancia um novo LoginServiceException
     *
     * @see LoginServiceException#LoginServiceException(String, Throwable, String)
     */
    public LoginServiceException(String pMessage, Throwable pCause, String pMensagemChave) {
        super(pMessage, pCause, pMensagemChave);
    }

    /**
     * Instancia um novo LoginServiceException
     *
     * @see LoginServiceException#LoginServiceException(Throwable)
     */
    public LoginServiceException(Throwable pCause) {
        // Only the cause is kept here; no message or pMensagemChave is set by this class.
        super(pCause);
    }

    /**
     * @see LoginServiceException#LoginServiceException(String)
     */
    public LoginServiceException(String pMessage) {
        super(pMessage);
    }
    
    
}
