/*
 * Marks failures in the history service, carrying a message, a cause and a message path through to
 * CustodiaException. HistoricoServiceImpl throws it from gravarHistorico without declaring it, so
 * it must be an unchecked exception.
 */
package br.com.elnoza.web.custodia.service.business.operacao.historico.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

public class HistoricoCustodiaServiceException extends CustodiaException {

	private static final long serialVersionUID = 8506171496822537798L;

	/**
	 * Passes nothing to the parent, so message and cause stay as CustodiaException's default
	 * constructor leaves them.
	 */
	public HistoricoCustodiaServiceException() {
	}

    /**
     * pathMensagem is handed unchanged to the parent alongside the message text.
     */
    public HistoricoCustodiaServiceException(String message, String pathMensagem) {
        super(message, pathMensagem);
    }

    public HistoricoCustodiaServiceException(String message, Throwable cause, String pathMensagem) {
        super(message, cause, pathMensagem);
    }

    public HistoricoCustodiaServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public HistoricoCustodiaServiceException(String message) {
        super(message);
    }

    public HistoricoCustodiaServiceException(Throwable cause, String pathMensagem) {
        super(cause, pathMensagem);
    }

    public HistoricoCustodiaServiceException(Throwable cause) {
        super(cause);
    }


}
