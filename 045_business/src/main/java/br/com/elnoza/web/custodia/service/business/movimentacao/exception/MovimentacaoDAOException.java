package br.com.elnoza.web.custodia.service.business.movimentacao.exception;

import br.com.elnoza.web.aq.application.error.BradescoApplicationException;

/**
 * Erro da camada DAO da movimentacao: a mensagem e o codigo de retorno da procedure.
 */
public class MovimentacaoDAOException extends BradescoApplicationException {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * @param pMessage mensagem
	 * @param pCode codigo de retorno do sistema de fundos ou da procedure
	 */
	public MovimentacaoDAOException(String pMessage, String pCode) {
		// This is not a MovimentacaoException subtype, so a catch for MovimentacaoException lets
		// it pass. pCode is the procedure's return code.
		super(pMessage, pCode);
	}
}
