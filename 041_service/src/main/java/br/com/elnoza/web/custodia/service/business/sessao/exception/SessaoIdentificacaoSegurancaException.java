/*
 * Thrown for status IDENT_SEGURANCA_INVALIDO, which handleErroSessao saves when the cookies match
 * but the machine identifier received differs from the stored one, for a request from an IP
 * outside the configured list. The message shows both identifiers; constructors forward to the
 * base.
 */
package br.com.elnoza.web.custodia.service.business.sessao.exception;

public class SessaoIdentificacaoSegurancaException extends SessaoCustodiaServiceException{


	private static final long serialVersionUID = -6819211545974285680L;

	public SessaoIdentificacaoSegurancaException() {
		super();
	}

	public SessaoIdentificacaoSegurancaException(String message,
			String code) {
		super(message, code);
	}

	public SessaoIdentificacaoSegurancaException(String message,
			Throwable cause, String code) {
		super(message, cause, code);
	}

	public SessaoIdentificacaoSegurancaException(String message,
			Throwable cause) {
		super(message, cause);
	}

	public SessaoIdentificacaoSegurancaException(String message) {
		super(message);
	}

	public SessaoIdentificacaoSegurancaException(Throwable cause, String code) {
		super(cause, code);
	}

	public SessaoIdentificacaoSegurancaException(Throwable cause) {
		super(cause);
	}

}
