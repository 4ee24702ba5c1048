/*
 * Page log generator whose buildRegistroLog returns an empty string for every context, null
 * included, so it adds no specific fields to the record.
 */
package br.com.elnoza.web.custodia.service.provider.log.helper;

import br.com.elnoza.web.aq.application.log.helper.AbstractGeradorLog;
import br.com.elnoza.web.aq.application.log.helper.ContextLog;

import java.io.Serializable;

/**
 * The fixed serialVersionUID keeps the serialized class id the same across builds.
 */
public class PaginaGeradorLog extends AbstractGeradorLog implements Serializable {

	/** Constante serialVersionUID. */
	private static final long serialVersionUID = -1223051028684939045L;

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.helper.AbstractGeradorLog#buildRegistroLog(br.com.elnoza.web.aq.application.log.helper.ContextLog)
	 */
	public String buildRegistroLog(ContextLog contexto) {
		//Podera ser implementado de formato diferente do padrao.
		return "";
	}
	
}
