package br.com.elnoza.web.custodia.service.business.perfil.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * <p>
 * Classe que estende CustodiaException para representar as exceções lançadas
 * pelos serviços de perfil de custódia.
 * </p>
 * 
 * <p>
 * <b>Projeto:</b> Custodia.
 * </p>
 */
public class PerfilCustodiaServiceException extends CustodiaException {

    /**
     * This fixed serialVersionUID keeps serialized instances compatible while the class shape
     * stays the same.
     */
    private static final long serialVersionUID = 5775433781697452500L;

    /**
     * Construtor padrão.
     */
    public PerfilCustodiaServiceException() {
        super();
    } // end-constructor:PerfilCustodiaServiceException

    /**
     * Construtor da classe.
     * 
     * @param message
     * @param sopCodeError
     */
    public PerfilCustodiaServiceException(String message, String sopCodeError) {
        // sopCodeError is passed through unchanged to CustodiaException, which decides how it is
        // used.
        super(message, sopCodeError);
    } // end-constructor:PerfilCustodiaServiceException

    /**
     * Construtor da classe.
     * 
     * @param message
     *            - Mensagem de erro.
     * @param cause
     *            - Origem do erro.
     * @param sopCodeError
     */
    public PerfilCustodiaServiceException(String message, Throwable cause, String sopCodeError) {
        // Keeps the original cause chained and carries the error code as well.
        super(message, cause, sopCodeError);
    } // end-constructor:PerfilCustodiaServiceException

    /**
     * Construtor da classe.
     * 
     * @param message
     *            - Mensagem de erro.
     * @param cause
     *            - Origem do erro.
     */
    public PerfilCustodiaServiceException(String message, Throwable cause) {
        super(message, cause);
    } // end-constructor:PerfilCustodiaServiceException

    /**
     * Construtor da classe.
     * 
     * @param message
     *            - Mensagem de erro.
     */
    public PerfilCustodiaServiceException(String message) {
        super(message);
    } // end-constructor:PerfilCustodiaServiceException

    /**
     * Construtor da classe.
     * 
     * @param cause
     *            - Origem do erro.
     * @param sopCodeError
     */
    public PerfilCustodiaServiceException(Throwable cause, String sopCodeError) {
        // Used when there is only a cause and an error code; the message comes from
        // CustodiaException.
        super(cause, sopCodeError);
    } // end-constructor:PerfilCustodiaServiceException

    /**
     * Construtor da classe.
     * 
     * @param cause
     *            - Origem do erro.
     */
    public PerfilCustodiaServiceException(Throwable cause) {
        super(cause);
    } // end-constructor:PerfilCustodiaServiceException

} // end-class:PerfilCustodiaServiceException
