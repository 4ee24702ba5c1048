package br.com.elnoza.web.custodia.service.business.servicosexternos.email.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * The Class EmailServiceException.
 */
public class EmailServiceException extends CustodiaException {

	/**
	 * Thin wrapper; the constructors only forward to CustodiaException, some with a codigoExcecao
	 * and some without.
	 */
	private static final long serialVersionUID = -9147730428111206876L;

	/**
	 * Instancia um(a) EmailServiceException.
	 * 
	 * @param message
	 *            o(a) message.
	 * @param codigoExcecao
	 *            o(a) codigoExcecao.
	 */
	public EmailServiceException(final String message, final String codigoExcecao) {
		super(message, codigoExcecao);
	}

	/**
	 * Instancia um(a) EmailServiceException.
	 * 
	 * @param message
	 *            o(a) message.
	 * @param cause
	 *            o(a) cause.
	 * @param codigoExcecao
	 *            o(a) codigoExcecao.
	 */
	public EmailServiceException(final String message, final Throwable cause, final String codigoExcecao) {
		super(message, cause, codigoExcecao);
	}

	/**
	 * Instancia um(a) EmailServiceException.
	 * 
	 * @param message
	 *            o(a) message.
	 * @param cause
	 *            o(a) cause.
	 */
	public EmailServiceException(final String message, final Throwable cause) {
		// The message and cause pair is used by the sender for API failures, so the built
		// diagnostic text becomes the exception message.
		super(message, cause);
	}

	/**
	 * Instancia um(a) EmailServiceException.
	 * 
	 * @param cause
	 *            o(a) cause.
	 * @param codigoExcecao
	 *            o(a) codigoExcecao.
	 */
	public EmailServiceException(final Throwable cause, final String codigoExcecao) {
		super(cause, codigoExcecao);
	}

	/**
	 * Instancia um(a) EmailServiceException.
	 * 
	 * @param cause
	 *            o(a) cause.
	 */
	public EmailServiceException(final Throwable cause) {
		// Cause only; the sender uses it for attachment and unexpected errors, so the message
		// comes from the superclass.
		super(cause);
	}

	/**
	 * Instancia um(a) EmailServiceException.
	 * 
	 * @param message
	 *            o(a) message.
	 */
	public EmailServiceException(final String message) {
		super(message);
	}

}
