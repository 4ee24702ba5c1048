/*
 * Thrown for status TEMPORARIA. alterarStatus(SessaoCustodia) catches it, saves the status again
 * and returns the DAO session, while other callers of validarSessao see it propagate. Constructors
 * only forward to SessaoCustodiaServiceException.
 */
package br.com.elnoza.web.custodia.service.business.sessao.exception;

public class SessaoTemporariaException extends SessaoCustodiaServiceException{

	private static final long serialVersionUID = 1L;

	public SessaoTemporariaException() {
		super();
	}

	public SessaoTemporariaException(String message, String code) {
		super(message, code);
	}

	public SessaoTemporariaException(String message, Throwable cause,
			String code) {
		super(message, cause, code);
	}

	public SessaoTemporariaException(String message, Throwable cause) {
		super(message, cause);
	}

	public SessaoTemporariaException(String message) {
		super(message);
	}

	public SessaoTemporariaException(Throwable cause, String code) {
		super(cause, code);
	}

	public SessaoTemporariaException(Throwable cause) {
		super(cause);
	}

}
