package br.com.elnoza.web.custodia.service.business.parametrizacao.filtro.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * FiltroCustodiaServiceException
 * 
 */

public class FiltroCustodiaServiceException extends CustodiaException {
    
    
    /** Atributo serialVersionUID. */
    private static final long serialVersionUID = -9173491917678698460L;

    /**
     * Construtor padrao.
     */
    public FiltroCustodiaServiceException(){
      // Each constructor only forwards to the matching CustodiaException constructor; the error
      // code, message and cause are kept there.
      super();
      
    }

    /**
     * Construtor.
     * 
     * @param message
     *            the message
     * @param codigoErro
     *            the codigo erro
     */
    public FiltroCustodiaServiceException( final String message, final String codigoErro ) {
        super( message, codigoErro );
    }

    /**
     * Construtor.
     * 
     * @param message
     *            the message
     * @param cause
     *            the cause
     * @param codigoErro
     *            the codigo erro
     */
    public FiltroCustodiaServiceException( final String message, final Throwable cause, final String codigoErro ) {
        // Use this form when wrapping a lower-level failure that also needs an error code, so
        // neither the cause nor the code is lost.
        super( message, cause, codigoErro );
    }

    /**
     * Construtor.
     * 
     * @param message
     *            the message
     * @param cause
     *            the cause
     */
    public FiltroCustodiaServiceException( final String message, final Throwable cause ) {
        super( message, cause );
    }

    /**
     * Construtor.
     * 
     * @param message
     *            the message
     */
    public FiltroCustodiaServiceException( final String message ) {
        super( message );
    }

    /**
     * Construtor.
     * 
     * @param cause
     *            the cause
     * @param codigoErro
     *            the codigo erro
     */
    public FiltroCustodiaServiceException( final Throwable cause, final String codigoErro ) {
        super( cause, codigoErro );
    }
    
    /**
     * Construtor.
     * 
     * @param cause
     *            the cause
     */
    public FiltroCustodiaServiceException( final Throwable cause ) {
        super( cause );
    }
    

}
