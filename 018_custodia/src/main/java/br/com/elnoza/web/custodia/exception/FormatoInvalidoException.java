package br.com.elnoza.web.custodia.exception;

/**
 * The Class FormatoInvalidoException.
 */
public class FormatoInvalidoException extends CustodiaException {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 731980755812640947L;
	
	
	/**
	 * Instancia um nov FormatoInvalidoException.
	 */
	public FormatoInvalidoException() {
		// The no-argument form exists only here and in CustodiaException; CpfCnpjInvalidoException
		// has no matching constructor.
		super();
		
	}

	/**
	 * Instancia um nov FormatoInvalidoException.
	 *
	 * @param message the message
	 * @param codeMsg the code msg
	 */
	public FormatoInvalidoException(String message, String codeMsg) {
		super(message, codeMsg);
		
	}

	/**
	 * Instancia um nov FormatoInvalidoException.
	 *
	 * @param message the message
	 * @param cause the cause
	 * @param codeMsg the code msg
	 */
	public FormatoInvalidoException(String message, Throwable cause, String codeMsg) {
		super(message, cause, codeMsg);
		
	}

	/**
	 * Instancia um nov FormatoInvalidoException.
	 *
	 * @param message the message
	 * @param cause the cause
	 */
	public FormatoInvalidoException(String message, Throwable cause) {
		super(message, cause);
		
	}

	/**
	 * Instancia um nov FormatoInvalidoException.
	 *
	 * @param message the message
	 */
	public FormatoInvalidoException(String message) {
		super(message);
		
	}

	/**
	 * Instancia um nov FormatoInvalidoException.
	 *
	 * @param cause the cause
	 * @param codeMsg the code msg
	 */
	public FormatoInvalidoException(Throwable cause, String codeMsg) {
		super(cause, codeMsg);
		
	}

	/**
	 * Instancia um nov FormatoInvalidoException.
	 *
	 * @param cause the cause
	 */
	public FormatoInvalidoException(Throwable cause) {
		// All constructors forward unchanged, so this type only narrows the catch target and
		// inherits the empty parameter map.
		super(cause);
		
	}

}
