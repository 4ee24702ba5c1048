package br.com.elnoza.web.custodia.service.business.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * Checked exception for the file-server data layer; every constructor only forwards to
 * CustodiaException, so message, cause and message code keep that class's meaning.
 */
public class FileServerDAOException extends CustodiaException {

	/**
	 * Atributo serialVersionUID
	 */
	private static final long serialVersionUID = 2444139176040782115L;

	/**
	 * Construtor FileServerDAOException.
	 */
	public FileServerDAOException() {
		// Builds the exception with neither message, cause nor message code.
		super();
	}

	/**
	 * Construtor FileServerDAOException.
	 *
	 * @param message
	 * @param messageCode
	 */
	public FileServerDAOException(String message, String messageCode) {
		// Carries a message code with no underlying cause.
		super(message, messageCode);
	}

	/**
	 * Construtor FileServerDAOException.
	 *
	 * @param message
	 * @param cause
	 * @param messageCode
	 */
	public FileServerDAOException(String message, Throwable cause, String messageCode) {
		super(message, cause, messageCode);
	}

	/**
	 * Construtor FileServerDAOException.
	 *
	 * @param message
	 * @param cause
	 */
	public FileServerDAOException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Construtor FileServerDAOException.
	 *
	 * @param message
	 */
	public FileServerDAOException(String message) {
		super(message);
	}

	/**
	 * Construtor FileServerDAOException.
	 *
	 * @param cause
	 * @param messageCode
	 */
	public FileServerDAOException(Throwable cause, String messageCode) {
		// Takes its message from the cause as CustodiaException defines it, plus a code.
		super(cause, messageCode);
	}

	/**
	 * Construtor FileServerDAOException.
	 *
	 * @param cause
	 */
	public FileServerDAOException(Throwable cause) {
		super(cause);
	}


}
