package br.com.elnoza.web.custodia.exception;

/**
 * The Class CpfCnpjInvalidoException.
 */
public class CpfCnpjInvalidoException extends FormatoInvalidoException {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -10397645057920940L;

	/**
	 * Instancia um nov CpfCnpjInvalidoException.
	 *
	 * @param message the message
	 * @param codeMsg the code msg
	 */
	public CpfCnpjInvalidoException(String message, String codeMsg) {
		// Only subtype of FormatoInvalidoException shown here; every constructor delegates
		// unchanged, so the parameter map starts empty and the code passes through to the redirect
		// query string.
		super(message, codeMsg);

	}

	/**
	 * Instancia um nov CpfCnpjInvalidoException.
	 *
	 * @param message the message
	 * @param cause the cause
	 * @param codeMsg the code msg
	 */
	public CpfCnpjInvalidoException(String message, Throwable cause, String codeMsg) {
		super(message, cause, codeMsg);

	}

	/**
	 * Instancia um nov CpfCnpjInvalidoException.
	 *
	 * @param message the message
	 * @param cause the cause
	 */
	public CpfCnpjInvalidoException(String message, Throwable cause) {
		super(message, cause);

	}

	/**
	 * Instancia um nov CpfCnpjInvalidoException.
	 *
	 * @param message the message
	 */
	public CpfCnpjInvalidoException(String message) {
		super(message);

	}

	/**
	 * Instancia um nov CpfCnpjInvalidoException.
	 *
	 * @param cause the cause
	 * @param codeMsg the code msg
	 */
	public CpfCnpjInvalidoException(Throwable cause, String codeMsg) {
		super(cause, codeMsg);

	}

	/**
	 * Instancia um nov CpfCnpjInvalidoException.
	 *
	 * @param cause the cause
	 */
	public CpfCnpjInvalidoException(Throwable cause) {
		// With only a cause, the message and code come from whatever the superclass derives from
		// that cause.
		super(cause);

	}

}
