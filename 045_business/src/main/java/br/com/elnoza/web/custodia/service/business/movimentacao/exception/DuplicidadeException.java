package br.com.elnoza.web.custodia.service.business.movimentacao.exception;


/**
 * Movimento duplicado: o sistema de fundos ja tem um movimento igual ao que se quer incluir.
 */
public class DuplicidadeException extends MovimentacaoException {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * @param pMessage mensagem
	 */
	public DuplicidadeException(String pMessage) {
		// A catch for this must come before any catch for MovimentacaoException, or the compiler
		// rejects it as already caught.
		super(pMessage);
	}
}
