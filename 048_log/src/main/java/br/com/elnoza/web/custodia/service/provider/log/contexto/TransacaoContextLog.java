/*
 * Context log tagged with the type id TRANSACAO, which it passes to the ContextLog constructor; it
 * adds no fields or methods beyond that constructor.
 */
package br.com.elnoza.web.custodia.service.provider.log.contexto;

import br.com.elnoza.web.aq.application.log.helper.ContextLog;

public class TransacaoContextLog extends ContextLog {

	/** Constante LOG_TYPE_ID. */
	private static final String LOG_TYPE_ID = "TRANSACAO";

	/**
	 * Instancia a classe TransacaoContextLog.
	 */
	public TransacaoContextLog() {
		super(LOG_TYPE_ID);
	}

}
