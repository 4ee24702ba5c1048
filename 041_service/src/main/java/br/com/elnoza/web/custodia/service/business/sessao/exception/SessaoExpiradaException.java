/*
 * Thrown for status EXPIRADA, which handleErroSessao saves when a session still marked SESSAO has
 * run longer than its prazoDuracao in minutes. The message carries the start date; constructors
 * only forward to the base.
 */
package br.com.elnoza.web.custodia.service.business.sessao.exception;

public class SessaoExpiradaException extends SessaoCustodiaServiceException{


	private static final long serialVersionUID = -7550530865249662844L;

	public SessaoExpiradaException() {
		super();
	}

	public SessaoExpiradaException(String message, String code) {
		super(message, code);
	}

	public SessaoExpiradaException(String message, Throwable cause, String code) {
		super(message, cause, code);
	}

	public SessaoExpiradaException(String message, Throwable cause) {
		super(message, cause);
	}

	public SessaoExpiradaException(String message) {
		super(message);
	}

	public SessaoExpiradaException(Throwable cause, String code) {
		super(cause, code);
	}

	public SessaoExpiradaException(Throwable cause) {
		super(cause);
	}

}
