package br.com.elnoza.web.custodia.service.business.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * Error raised by the robot to its callers. RoboSincronizacaoImpl wraps in it every non-DAO
 * exception from a synchronization step.
 */
public class RoboSincronizacaoException extends CustodiaException {
    
    
    /** Serial */
    private static final long serialVersionUID = -8076428699754771825L;

    
    /**
     * Atributo construtor.
     */
    public RoboSincronizacaoException() {
        super();
    }
    
    
    /**
     * Atributo construtor. 
     * @param pChaveMsg chave da mensagem
     * @param pAdditionalInfo
     */
    public RoboSincronizacaoException(String pChaveMsg, String pAdditionalInfo) {
        // The message key and extra info go unchanged to CustodiaException.
        super(pChaveMsg, pAdditionalInfo);
    }
    
    
    /**
     * Atributo construtor. 
     * @param pChaveMsg chave da mensagem
     * @param pCause causa
     * @param pAdditionalInfo
     */
    public RoboSincronizacaoException(String pChaveMsg, Throwable pCause, String pAdditionalInfo) {
        // Keeps the original cause chained below the message key.
        super(pChaveMsg, pCause, pAdditionalInfo);
    }
    
    
    /**
     * Atributo construtor. 
     * @param pChaveMsg chave da mensagem
     * @param pCause causa
     */
    public RoboSincronizacaoException(String pChaveMsg, Throwable pCause) {
        super(pChaveMsg, pCause);
    }
    
    
    /**
     * Atributo construtor.
     * @param pMessage
     */
    public RoboSincronizacaoException(String pMessage) {
        // Used when there is a literal message rather than a message key.
        super(pMessage);
    }

    
    /**
     * Atributo construtor. 
     * @param pCause causa
     * @param pAdditionalInfo
     */
    public RoboSincronizacaoException(Throwable pCause, String pAdditionalInfo) {
        super(pCause, pAdditionalInfo);
    }

    
    /**
     * Atributo construtor.
     * @param pCause
     */
    public RoboSincronizacaoException(Throwable pCause) {
        // This is the form RoboSincronizacaoImpl uses, so callers get the real failure through
        // getCause().
        super(pCause);
    }
    
}
