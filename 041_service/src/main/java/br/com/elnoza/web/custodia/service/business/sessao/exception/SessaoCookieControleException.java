/*
 * Signals status COOKIE_CONTROLE_INVALIDO, which handleErroSessao saves when a request from an
 * unlisted IP brings a cookie that differs from the stored one, or one side has none. The message
 * shows both cookies; constructors only forward to SessaoCustodiaServiceException.
 */
package br.com.elnoza.web.custodia.service.business.sessao.exception;

public class SessaoCookieControleException extends SessaoCustodiaServiceException{

	private static final long serialVersionUID = -2397651497603735803L;

	public SessaoCookieControleException() {
		super();
	}

	public SessaoCookieControleException(String message, String code) {
		super(message, code);
	}

	public SessaoCookieControleException(String message, Throwable cause, String code) {
		super(message, cause, code);
	}

	public SessaoCookieControleException(String message, Throwable cause) {
		super(message, cause);
	}

	public SessaoCookieControleException(String message) {
		super(message);
	}

	public SessaoCookieControleException(Throwable cause, String code) {
		super(cause, code);
	}

	public SessaoCookieControleException(Throwable cause) {
		super(cause);
	}

}
