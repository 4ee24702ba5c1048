/*
 * Exception that the asset synchronization DAO raises when the procedure returns no rows. The
 * service catches it and only logs its message, so it marks a no-data run rather than a failure.
 */
package br.com.elnoza.web.custodia.service.business.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * Each constructor passes its arguments unchanged to the matching CustodiaException constructor,
 * including the optional code.
 */
public class RoboSincronizacaoAtivosDAOException extends CustodiaException {

    private static final long serialVersionUID = 2300571442201675944L;

    public RoboSincronizacaoAtivosDAOException() {
        super();
    }
    
    public RoboSincronizacaoAtivosDAOException(String message, String code) {
        super(message, code);
    }
    
    public RoboSincronizacaoAtivosDAOException(String message, Throwable cause, String code) {
        super(message, cause, code);
    }
    
    public RoboSincronizacaoAtivosDAOException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public RoboSincronizacaoAtivosDAOException(String message) {
        super(message);
    }
    
    public RoboSincronizacaoAtivosDAOException(Throwable cause, String code) {
        super(cause, code);
    }
    
    public RoboSincronizacaoAtivosDAOException(Throwable cause) {
        super(cause);
    }

}
