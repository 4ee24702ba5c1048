package br.com.elnoza.web.custodia.service.business.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * Exceção da camada DAO.
 */
public class RoboSincronizacaoDAOException extends CustodiaException {
    
    
    /** Serial */
    private static final long serialVersionUID = 2300571442201675944L;
    
    
    /**
     * Atributo construtor.
     */
    public RoboSincronizacaoDAOException() {
        // Exists so DAO failures can be told apart from other errors: RoboSincronizacaoImpl
        // catches this type and only logs its message, while other exceptions are rethrown.
        super();
    }
    
    
    /**
     * Atributo construtor. 
     * @param pChaveMsg chave da mensagem
     * @param pAdditionalInfo
     */
    public RoboSincronizacaoDAOException(String pChaveMsg, String pAdditionalInfo) {
        // The message key and extra info go unchanged to CustodiaException, which resolves them.
        super(pChaveMsg, pAdditionalInfo);
    }
    
    
    /**
     * Atributo construtor. 
     * @param pChaveMsg chave da mensagem
     * @param pCause causa
     * @param pAdditionalInfo
     */
    public RoboSincronizacaoDAOException(String pChaveMsg, Throwable pCause, String pAdditionalInfo) {
        // Keeps the original cause so its stack trace stays chained.
        super(pChaveMsg, pCause, pAdditionalInfo);
    }
    
    
    /**
     * Atributo construtor. 
     * @param pChaveMsg chave da mensagem
     * @param pCause causa
     */
    public RoboSincronizacaoDAOException(String pChaveMsg, Throwable pCause) {
        super(pChaveMsg, pCause);
    }
    
    
    /**
     * Atributo construtor.
     * @param pMessage
     */
    public RoboSincronizacaoDAOException(String pMessage) {
        // Used when there is a literal message rather than a message key.
        super(pMessage);
    }

    
    /**
     * Atributo construtor. 
     * @param pCause causa
     * @param pAdditionalInfo
     */
    public RoboSincronizacaoDAOException(Throwable pCause, String pAdditionalInfo) {
        super(pCause, pAdditionalInfo);
    }

    
    /**
     * Atributo construtor.
     * @param pCause
     */
    public RoboSincronizacaoDAOException(Throwable pCause) {
        // Wraps the cause only. No message key is given.
        super(pCause);
    }
    
}
