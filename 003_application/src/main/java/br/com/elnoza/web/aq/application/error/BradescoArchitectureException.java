package br.com.elnoza.web.aq.application.error;

/**
 * Lançada para indicar que houve uma falha. <br>
 * Pode ser utilizada como super-classe ou lançada diretamente.
 * 
 */
public class BradescoArchitectureException extends BradescoBaseException {
	/**
	 * Serial Version UID.
	 */
	private static final long serialVersionUID = 8583783088847524902L;

	/**
	 * Construtor da Exceção.
	 */
	public BradescoArchitectureException() {
		this(null, null, null);
	}

	/**
	 * Construtor da Exceção.
	 * 
	 * @param message
	 *            a mensagem de erro
	 */
	public BradescoArchitectureException(final String message) {
		this(message, null, null);
	}

	/**
	 * Construtor da Exceção.
	 * 
	 * @param cause
	 *            a causa da exceção
	 */
	public BradescoArchitectureException(final Throwable cause) {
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
	public BradescoArchitectureException(final String message, final Throwable cause) {
		this(message, cause, null);
	}

	/**
	 * Construtor da Exceção.
	 * 
	 * @param message
	 *            a mensagem de erro
	 * @param cause
	 *            a causa da exceção
	 * @param histBack
	 *            indica se irá ser efetuado o back
	 */
	public BradescoArchitectureException(final String message, final Throwable cause, boolean histBack) {
		// The base defaults set historyBack to false; it is overridden only after the delegated
		// constructor finishes.
		this(message, cause, null);

		this.setHistoryBack(histBack);
	}

	/**
	 * Construtor da Exceção.
	 * 
	 * @param message
	 *            a mensagem de erro
	 * @param code
	 *            o código de exceção
	 */
	public BradescoArchitectureException(final String message, String code) {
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
	public BradescoArchitectureException(Throwable cause, String code) {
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
	public BradescoArchitectureException(String message, Throwable cause,
			String code) {
		super(message, cause);

		// Codes that are empty or only whitespace become null, matching
		// BradescoApplicationException.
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
	 * @param cause
	 *            a causa da exceção
	 * @param code
	 *            o código de exceção
	 * @param histBack
	 *            indica se irá ser efetuado o back
	 */
	public BradescoArchitectureException(String message, Throwable cause,
			String code, boolean histBack) {
		// The history-back flag is applied last so it overrides the false set by the base
		// constructor.
		this(message, cause, code);

		this.setHistoryBack(histBack);
	}
}
