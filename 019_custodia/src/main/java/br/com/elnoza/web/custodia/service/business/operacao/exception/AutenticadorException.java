/*
 * Represents a failure in the authenticator operation business layer as a CustodiaException. Each
 * constructor only forwards its message, cause and code arguments unchanged to the matching parent
 * constructor, adding no state or behaviour of its own.
 */
package br.com.elnoza.web.custodia.service.business.operacao.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;


public class AutenticadorException extends CustodiaException {

	/**
	 * Fixed serialization id, so serialized instances stay compatible while the class shape is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1577050695536498631L;
	
	public AutenticadorException() {
		super();
	}

	public AutenticadorException(String message, String code) {
		super(message, code);
	}

	public AutenticadorException(String message, Throwable cause, String code) {
		super(message, cause, code);
	}

	public AutenticadorException(String message, Throwable cause) {
		super(message, cause);
	}

	public AutenticadorException(String message) {
		super(message);
	}
	
	public AutenticadorException(Throwable cause, String code) {
		super(cause, code);
	}
	
	public AutenticadorException(Throwable cause) {
		super(cause);
	}

}
