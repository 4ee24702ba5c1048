package br.com.elnoza.web.custodia.service.business.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * Thrown by IFileServer operations; FileServerImpl logs it and then rethrows it, so callers still
 * see every validation failure.
 */
public class FileServerException extends CustodiaException {

	/**
	 * Atributo serialVersionUID
	 */
	private static final long serialVersionUID = 2444139176040782115L;

	/**
	 * Construtor FileServerException.
	 */
	public FileServerException() {
		// Builds the exception with neither message, cause nor message code.
		super();
	}

	/**
	 * Construtor FileServerException.
	 *
	 * @param message
	 * @param messageCode
	 */
	public FileServerException(String message, String messageCode) {
		// Carries a message code with no underlying cause.
		super(message, messageCode);
	}

	/**
	 * Construtor FileServerException.
	 *
	 * @param message
	 * @param cause
	 * @param messageCode
	 */
	public FileServerException(String message, Throwable cause, String messageCode) {
		super(message, cause, messageCode);
	}

	/**
	 * Construtor FileServerException.
	 *
	 * @param message
	 * @param cause
	 */
	public FileServerException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Construtor FileServerException.
	 *
	 * @param message
	 */
	public FileServerException(String message) {
		super(message);
	}

	/**
	 * Construtor FileServerException.
	 *
	 * @param cause
	 * @param messageCode
	 */
	public FileServerException(Throwable cause, String messageCode) {
		// Takes its message from the cause as CustodiaException defines it, plus a code.
		super(cause, messageCode);
	}

	/**
	 * Construtor FileServerException.
	 *
	 * @param cause
	 */
	public FileServerException(Throwable cause) {
		super(cause);
	}


}
