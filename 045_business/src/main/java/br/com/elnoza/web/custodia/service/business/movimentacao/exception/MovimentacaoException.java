package br.com.elnoza.web.custodia.service.business.movimentacao.exception;

import br.com.elnoza.web.aq.application.error.BradescoApplicationException;

/**
 * Erro de negocio da movimentacao (unchecked): a mensagem e, quando ha, o codigo de retorno do
 * sistema de fundos, que os chamadores leem em getCode().
 */
public class MovimentacaoException extends BradescoApplicationException {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * @param pMessage mensagem
	 */
	public MovimentacaoException(String pMessage) {
		// No code is passed here, so getCode() has something to read only when the two-argument
		// message and code constructor was used.
		super(pMessage);
	}

	/**
	 * @param pMessage mensagem
	 * @param pCode codigo de retorno do sistema de fundos ou da procedure
	 */
	public MovimentacaoException(String pMessage, String pCode) {
		// pCode stays as given. Nothing here checks it for null or empty.
		super(pMessage, pCode);
	}

	/**
	 * @param pMessage mensagem
	 * @param pCause causa
	 */
	public MovimentacaoException(String pMessage, Throwable pCause) {
		// Keeping the underlying failure as the cause preserves its stack trace beneath this
		// message.
		super(pMessage, pCause);
	}

	/**
	 * @param pCause causa
	 */
	public MovimentacaoException(Throwable pCause) {
		super(pCause);
	}
}
