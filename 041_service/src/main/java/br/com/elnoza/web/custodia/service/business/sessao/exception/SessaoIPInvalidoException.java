/*
 * Thrown for status IP_INVALIDO, which handleErroSessao saves when neither side has a cookie and
 * an unlisted request IP differs from the stored IP. Constructors only forward to
 * SessaoCustodiaServiceException.
 */
package br.com.elnoza.web.custodia.service.business.sessao.exception;

public class SessaoIPInvalidoException extends SessaoCustodiaServiceException{

	private static final long serialVersionUID = -1686958527440067807L;

	public SessaoIPInvalidoException() {
		super();
	}

	public SessaoIPInvalidoException(String message, String code) {
		super(message, code);
	}

	public SessaoIPInvalidoException(String message, Throwable cause,
			String code) {
		super(message, cause, code);
	}

	public SessaoIPInvalidoException(String message, Throwable cause) {
		super(message, cause);
	}

	public SessaoIPInvalidoException(String message) {
		super(message);
	}

	public SessaoIPInvalidoException(Throwable cause, String code) {
		super(cause, code);
	}

	public SessaoIPInvalidoException(Throwable cause) {
		super(cause);
	}

}
