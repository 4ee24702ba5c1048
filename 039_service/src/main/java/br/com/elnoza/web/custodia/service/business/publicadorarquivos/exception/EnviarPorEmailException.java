/*
 * Exception for failures when sending by e-mail in the file-publishing services. Each constructor
 * passes its arguments unchanged to the matching CustodiaException constructor, so an optional
 * error code and cause travel with the message.
 */
package br.com.elnoza.web.custodia.service.business.publicadorarquivos.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

public class EnviarPorEmailException extends CustodiaException {
	
	private static final long serialVersionUID = -9147730428111206876L;

	public EnviarPorEmailException(String message, String codErro) {
		super(message, codErro);
	}

	public EnviarPorEmailException(String message, Throwable cause, String codErro) {
		super(message, cause, codErro);
	}

	public EnviarPorEmailException(String message, Throwable cause) {
		super(message, cause);
	}

	public EnviarPorEmailException(String message) {
		super(message);
	}

	public EnviarPorEmailException(Throwable cause, String codErro) {
		super(cause, codErro);
	}

	public EnviarPorEmailException(Throwable cause) {
		super(cause);
	}
}
