package br.com.elnoza.web.aq.application.security.internet.service.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;

/**
 * Classe de erro relativa a falha no logon no PDC.
 * 
 *
 */
public class LogonPDCServiceException extends BradescoArchitectureException {

	/** Version id para serialização. */
	private static final long serialVersionUID = 4599941932842869277L;

	
	/**
	 * 
	 * @see BradescoArchitectureException#BradescoArchitectureException(String, String)
	 */
	public LogonPDCServiceException(String code, String message) {
		// Argument order differs: this constructor takes (code, message) but passes (message,
		// code) to the superclass.
		super(message, code);
	}
	
	
	/**
	 * @see BradescoArchitectureException#BradescoArchitectureException(String, Throwable, String)
	 */
	public LogonPDCServiceException(String code, String message, Throwable throwable) {
		// Same swap as above, with the cause placed between message and code.
		super(message, throwable, code);
	}

}
