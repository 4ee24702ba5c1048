/*
 * Carries failures from the cipher code. Each constructor delegates to SecurityManagerException,
 * which tags the component id on every instance.
 */
package br.com.elnoza.web.aq.application.security.exception;

/**
 * Exception para <i>BradescoCipher</i>
 * 
 *
 */
public class BradescoCipherException extends SecurityManagerException {

	/**
	 * Serial Version Unique ID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * @see br.com.elnoza.web.aq.application.error.BradescoArchitectureException#BradescoArchitectureException()
	 */
	public BradescoCipherException() {
		// No message and no cause are set.
		super();
	}

	/**
	 * @see br.com.elnoza.web.aq.application.security.exception.SecurityManagerException#SecurityManagerException(
	 * String, Object[], String)
	 */
	public BradescoCipherException(String message, Object[] parameters, String code) {
		// The message is filled by MessageFormat, so "X [{0}]" with {"a"} gives "X [a]". The code
		// and parameters are also stored.
		super(message, parameters, code);
	}

	/**
	 * @see br.com.elnoza.web.aq.application.security.exception.SecurityManagerException#SecurityManagerException(
	 * String, Object[])
	 */
	public BradescoCipherException(String message, Object[] parameters) {
		// The message is formatted the same way, but no code or parameters are stored.
		super(message, parameters);
	}

	/**
	 * @see br.com.elnoza.web.aq.application.error.BradescoArchitectureException#BradescoArchitectureException(
	 * String, Throwable)
	 */
	public BradescoCipherException(String message, Throwable cause) {
		// The cipher code uses this form, passing the cause's own message.
		super(message, cause);
	}

	/**
	 * @see br.com.elnoza.web.aq.application.error.BradescoArchitectureException#BradescoArchitectureException(
	 * String)
	 */
	public BradescoCipherException(String message) {
		// The message is used as given, with no formatting.
		super(message);
	}

	/**
	 * @see br.com.elnoza.web.aq.application.security.exception.SecurityManagerException#SecurityManagerException(
	 * Throwable)
	 */
	public BradescoCipherException(Throwable cause) {
		// The message is null, and only the cause is kept.
		super(cause);
	}

}
