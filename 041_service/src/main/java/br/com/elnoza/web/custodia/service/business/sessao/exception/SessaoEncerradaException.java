/*
 * Thrown by handleErroSessao when the DAO returns a session whose status is already ENCERRADA, so
 * any call that validates a closed session fails. Every constructor only forwards its arguments to
 * SessaoCustodiaServiceException.
 */
package br.com.elnoza.web.custodia.service.business.sessao.exception;

public class SessaoEncerradaException extends SessaoCustodiaServiceException{


	private static final long serialVersionUID = -2583547231065353237L;

	public SessaoEncerradaException() {
		super();
	}

	public SessaoEncerradaException(String message, String code) {
		super(message, code);
	}

	public SessaoEncerradaException(String message, Throwable cause, String code) {
		super(message, cause, code);
	}

	public SessaoEncerradaException(String message, Throwable cause) {
		super(message, cause);
	}

	public SessaoEncerradaException(String message) {
		super(message);
	}

	public SessaoEncerradaException(Throwable cause, String code) {
		super(cause, code);
	}

	public SessaoEncerradaException(Throwable cause) {
		super(cause);
	}

}
