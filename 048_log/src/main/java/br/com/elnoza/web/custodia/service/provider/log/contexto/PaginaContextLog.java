/*
 * Context log tagged with the type id PAGINA, which it passes to the ContextLog constructor; it
 * adds no state or behaviour of its own.
 */
package br.com.elnoza.web.custodia.service.provider.log.contexto;

import br.com.elnoza.web.aq.application.log.helper.ContextLog;

public class PaginaContextLog extends ContextLog {

	/** Constante LOG_TYPE_ID. */
	private static final String LOG_TYPE_ID = "PAGINA";

	/**
	 * Instancia a classe PaginaContextLog.
	 */
	public PaginaContextLog() {
		super(LOG_TYPE_ID);
	}	
	
}
