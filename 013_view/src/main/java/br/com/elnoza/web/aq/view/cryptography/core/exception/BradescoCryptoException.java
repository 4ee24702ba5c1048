package br.com.elnoza.web.aq.view.cryptography.core.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;

/**
 * <p>Exce&ccedil;&atilde;o referente ao fluxo de criptografia de dados.</p>
 *
 */
public class BradescoCryptoException extends BradescoArchitectureException {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 2937872982389908084L;

	/**
	 * Instantiates a new bradesco crypto exception.
	 */
	public BradescoCryptoException() {
		// Every constructor ends up in the three-argument form, so the code rule is applied in one
		// place.
		this(null, null, null);
	}
	
	/**
	 * Instantiates a new bradesco crypto exception.
	 *
	 * @param message A mensagem referente a excessao.
	 */
	public BradescoCryptoException(final String message) {
		this(message, null, null);
	}
	
	/**
	 * Instantiates a new bradesco crypto exception.
	 *
	 * @param cause A causa principal da excessao.
	 */
	public BradescoCryptoException(final Throwable cause) {
		this(null, cause, null);
	}
	
	/**
	 * Instantiates a new bradesco crypto exception.
	 *
	 * @param message A mensagem referente a excessao.
	 * @param cause A causa principal da excessao.
	 */
	public BradescoCryptoException(final String message, final Throwable cause) {
		this(message, cause, null);
	}
	
	/**
	 * Instantiates a new bradesco crypto exception.
	 *
	 * @param message the message
	 * @param cause the cause
	 * @param histBack the hist back
	 */
	public BradescoCryptoException(final String message, final Throwable cause, boolean histBack) {
		// The null code is passed explicitly so that this call resolves to the String-code
		// constructor and not to this one.
		this(message, cause, null);
		setHistoryBack(histBack);
	}
	
	/**
	 * Instantiates a new bradesco crypto exception.
	 *
	 * @param message the message
	 * @param code the code
	 */
	public BradescoCryptoException(final String message, final String code) {
		this(message, null, code);
	}
	
	/**
	 * Instantiates a new bradesco crypto exception.
	 *
	 * @param cause the cause
	 * @param code the code
	 */
	public BradescoCryptoException(final Throwable cause, final String code) {
		this(null, cause, code);
	}
	
	/**
	 * Instantiates a new bradesco crypto exception.
	 *
	 * @param message A mensagem referente a excessao.
	 * @param cause A causa principal da excessao.
	 * @param code the code
	 */
	public BradescoCryptoException(final String message, final Throwable cause, final String code) {
		super(message, cause);
		// Only a code that isValidString accepts is stored; any other value, including null,
		// leaves the code null.
		if (isValidString(code)) {
			setCode(code);
		} else {
			setCode(null);
		}
	}
	
	/**
	 * Instantiates a new bradesco crypto exception.
	 *
	 * @param message the message
	 * @param cause the cause
	 * @param code the code
	 * @param histBack the hist back
	 */
	public BradescoCryptoException(final String message, final Throwable cause,
			final String code, boolean histBack) {
		// The history-back flag is set after construction, so it overrides whatever the
		// three-argument constructor left in place.
		this(message, cause, code);
		setHistoryBack(histBack);
	}
	
}
