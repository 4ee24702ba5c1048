package br.com.elnoza.web.custodia.exception;

import br.com.elnoza.web.aq.application.error.BradescoApplicationException;

import java.util.HashMap;
import java.util.Map;

/**
 * The Class CustodiaException.
 */
public class CustodiaException extends BradescoApplicationException {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -9002746943862879577L;
	
	/** The param pair. */
	private Map<String, Object> paramPair;
	
	/**
	 * Instancia um novo custodia exception.
	 */
	public CustodiaException() {
		super();
		// Every constructor creates the map so the exception handler can iterate getParamPair()
		// without a null check.
		paramPair = new HashMap<String, Object>();
		
	}

	/**
	 * Instancia um novo custodia exception.
	 *
	 * @param message the message
	 * @param codeMsg the code msg
	 */
	public CustodiaException(String message, String codeMsg) {
		super(message, codeMsg);
		paramPair = new HashMap<String, Object>();
		
	}

	/**
	 * Instancia um novo custodia exception.
	 *
	 * @param message the message
	 * @param cause the cause
	 * @param codeMsg the code msg
	 */
	public CustodiaException(String message, Throwable cause, String codeMsg) {
		super(message, cause, codeMsg);
		paramPair = new HashMap<String, Object>();
		
	}

	/**
	 * Instancia um novo custodia exception.
	 *
	 * @param message the message
	 * @param cause the cause
	 */
	public CustodiaException(String message, Throwable cause) {
		super(message, cause);
		paramPair = new HashMap<String, Object>();
		
	}

	/**
	 * Instancia um novo custodia exception.
	 *
	 * @param message the message
	 */
	public CustodiaException(String message) {
		super(message);
		paramPair = new HashMap<String, Object>();
		
	}

	/**
	 * Instancia um novo custodia exception.
	 *
	 * @param cause the cause
	 * @param codeMsg the code msg
	 */
	public CustodiaException(Throwable cause, String codeMsg) {
		super(cause, codeMsg);
		paramPair = new HashMap<String, Object>();
		
	}

	/**
	 * Instancia um novo custodia exception.
	 *
	 * @param cause the cause
	 */
	public CustodiaException(Throwable cause) {
		super(cause);
		paramPair = new HashMap<String, Object>();
	}
	
	/**
	 * Obter o param pair.
	 *
	 * @return o param pair
	 */
	public Map<String, Object> getParamPair() {
		// Returns the live map; entries added by a caller appear in the redirect query string as
		// key=value pairs.
		return paramPair;
	}
	
	/**
	 * Definir o param pair.
	 *
	 * @param parParamPair o novo param pair
	 */
	public void setParamPair(Map<String, Object> parParamPair) {
		// Replacing the map with null would make the exception handler throw when it iterates the
		// pairs.
		paramPair = parParamPair;
	}

}
