/*
 * Thrown when the DAO lookup returns null and handleErroSessao substitutes an empty session with
 * status NAO_ENCONTRADA, so the session attached by validarSessao stays null. Constructors only
 * forward to SessaoCustodiaServiceException.
 */
package br.com.elnoza.web.custodia.service.business.sessao.exception;

public class SessaoNaoEncontradaException extends SessaoCustodiaServiceException{

	private static final long serialVersionUID = 7337106847787689524L;

	public SessaoNaoEncontradaException() {
		super();
	}

	public SessaoNaoEncontradaException(String message, String code) {
		super(message, code);
	}

	public SessaoNaoEncontradaException(String message, Throwable cause,
			String code) {
		super(message, cause, code);
	}

	public SessaoNaoEncontradaException(String message, Throwable cause) {
		super(message, cause);
	}

	public SessaoNaoEncontradaException(String message) {
		super(message);
	}

	public SessaoNaoEncontradaException(Throwable cause, String code) {
		super(cause, code);
	}

	public SessaoNaoEncontradaException(Throwable cause) {
		super(cause);
	}

}
