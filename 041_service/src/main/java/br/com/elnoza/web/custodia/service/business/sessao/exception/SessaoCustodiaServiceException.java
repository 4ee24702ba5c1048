/*
 * Base of the exceptions the session service throws from handleErroSessao and from its null
 * checks. It is unchecked, because the service throws it from methods with no throws clause, and
 * every constructor forwards to CustodiaException.
 */
package br.com.elnoza.web.custodia.service.business.sessao.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;

public class SessaoCustodiaServiceException extends CustodiaException {
	private static final long serialVersionUID = -4581160517393851780L;
	/**
	 * The DAO result at the time validation failed, set by validarSessao before rethrowing; it is
	 * null when no session was found.
	 */
	private SessaoCustodia sessao;

	public SessaoCustodiaServiceException() {
		super();
	}

	public SessaoCustodiaServiceException(String message, String code) {
		super(message, code);
	}

	public SessaoCustodiaServiceException(String message, Throwable cause,
			String code) {
		super(message, cause, code);
	}

	public SessaoCustodiaServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public SessaoCustodiaServiceException(String message) {
		super(message);
	}

	public SessaoCustodiaServiceException(Throwable cause, String code) {
		super(cause, code);
	}

	public SessaoCustodiaServiceException(Throwable cause) {
		super(cause);
	}

	public SessaoCustodia getSessao() {
		return sessao;
	}
	public void setSessao(SessaoCustodia pSessao) {
		sessao = pSessao;
	}

}
