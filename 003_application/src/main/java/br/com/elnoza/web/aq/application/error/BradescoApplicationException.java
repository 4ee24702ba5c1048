package br.com.elnoza.web.aq.application.error;

/**
 * Lançada pelas camadas de aplicação para indicar que houve uma falha. <br>
 * Pode ser utilizada como super-classe ou lançada diretamente.
 * 
 */
public class BradescoApplicationException extends BradescoBaseException {

	/**
	 * Serial Version UID.
	 */
	private static final long serialVersionUID = 623213214232775822L;

	/**
	 * Construtor da Exceção.
	 */
	public BradescoApplicationException() {
		// Every constructor funnels into the three-argument form, so the code normalisation below
		// always applies.
		this(null, null, null);
	}

	/**
	 * Construtor da Exceção.
	 * 
	 * @param message
	 *            a mensagem de erro
	 * @param code
	 *            o código de exceção
	 */
	public BradescoApplicationException(String message, String code) {
		this(message, null, code);
	}

	/**
	 * Construtor da Exceção.
	 * 
	 * @param cause
	 *            a causa da exceção
	 * @param code
	 *            o código de exceção
	 */
	public BradescoApplicationException(Throwable cause, String code) {
		this(null, cause, code);
	}

	/**
	 * Construtor da Exceção.
	 * 
	 * @param message
	 *            a mensagem de erro
	 * @param cause
	 *            a causa da exceção
	 * @param code
	 *            o código de exceção
	 */
	public BradescoApplicationException(String message, Throwable cause,
			String code) {
		// The base constructor sets the severity, layer and logging defaults before the code is
		// assigned.
		super(message, cause);

		// A blank code such as "  " is stored as null, so the message is not looked up for it in
		// getLocalizedMessage.
		if (!this.isValidString(code)) {
			this.setCode(null);
		}
		else {
			this.setCode(code);
		}
	}

	/**
	 * Construtor da Exceção.
	 * 
	 * @param message
	 *            a mensagem de erro
	 */
	public BradescoApplicationException(String message) {
		this(message, null, null);
	}

	/**
	 * Construtor da Exceção.
	 * 
	 * @param cause
	 *            a causa da exceção
	 */
	public BradescoApplicationException(Throwable cause) {
		this(null, cause, null);
	}

	/**
	 * Construtor da Exceção.
	 * 
	 * @param message
	 *            a mensagem de erro
	 * @param cause
	 *            a causa da exceção
	 */
	public BradescoApplicationException(String message, Throwable cause) {
		this(message, cause, null);
	}
}
