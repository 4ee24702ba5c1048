package br.com.elnoza.web.aq.application.pagination.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;

/**
 * <p>
 * Exceção corresponde a erros durante a paginação.
 * </p>
 * 
 * @see BradescoArchitectureException
 *
 */
public class PaginationAPIException extends BradescoArchitectureException {

	/** cons serialVersionUID. */
	private static final long serialVersionUID = -5068284478909678305L;

	/**
	 * Construtor.
	 */
	public PaginationAPIException(){
		// Every constructor ends in the three-argument form, passing null for any missing message,
		// cause or code.
		this(null, null, null);
	}
	
	/**
	 * Construtor.
	 * @param message
	 */
	public PaginationAPIException(String message) {
		this(message, null, null);
	}

	/**
	 * Construtor.
	 * @param cause
	 */
	public PaginationAPIException(Throwable cause){
		this(null, cause, null);
	}
	
	/**
	 * Construtor.
	 * @param message
	 * @param cause
	 */
	public PaginationAPIException(String message, Throwable cause) {
		this(message, cause, null);
	}

	/**
	 * Construtor.
	 * @param message
	 * @param cause
	 * @param histBack
	 */
	public PaginationAPIException(String message, Throwable cause, boolean histBack) {
		// The histBack flag is accepted but not stored or forwarded, so this behaves like the
		// two-argument message and cause form.
		this(message, cause, null);
	}

	/**
	 * Construtor.
	 * @param message
	 * @param code
	 */
	public PaginationAPIException(String message, String code) {
		this(message, null, code);
	}

	/**
	 * Construtor.
	 * @param cause
	 * @param code
	 */
	public PaginationAPIException(Throwable cause, String code){
		this(null, cause, code);
	}
	
	/**
	 * Construtor.
	 * @param message
	 * @param cause
	 * @param code
	 */
	public PaginationAPIException(String message, Throwable cause, String code){
		super(message, cause, code);
	}

	/**
	 * Construtor.
	 * @param message
	 * @param cause
	 * @param code
	 * @param histBack
	 */
	public PaginationAPIException(String message, Throwable cause, String code, boolean histBack) {
		// histBack is dropped here as well; only message, cause and code reach the superclass.
		this(message, cause, code);
	}

}
