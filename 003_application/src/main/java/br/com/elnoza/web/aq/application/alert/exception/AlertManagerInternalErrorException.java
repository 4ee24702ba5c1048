/*
 * Marks internal alert manager failures. It has no message-only constructor, so every instance
 * wraps a cause.
 */
package br.com.elnoza.web.aq.application.alert.exception;

/**
 * Exceção interna do AlertManager
 */
public class AlertManagerInternalErrorException extends AlertManagerException {			
	
	private static final long serialVersionUID = 3242564781360386245L;
	
	public AlertManagerInternalErrorException(Throwable throwable) {
		super(throwable);
	}
	
	/**
	 * The code is passed explicitly as null, and params stay null.
	 */
	public AlertManagerInternalErrorException(String message, Throwable throwable) {
		super(message, throwable, null);
	}

	/**
	 * Delegates with null params.
	 */
	public AlertManagerInternalErrorException(Throwable throwable, String code) {
		this(throwable, code, null);
	}
	
	public AlertManagerInternalErrorException(Throwable throwable, String code, Object[] params) {
		super(throwable, code, params);		
	}
}
