/*
 * Functional failure of a legacy transaction, keeping the process name, code and message; the
 * three-argument form leaves the cause null. executeTransaccion raises it from a
 * LegacyFunctionalException, and the connector rethrows it unchanged.
 */
package br.com.elnoza.web.aq.application.pdc.connector.commarea.exception;

import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterFunctionalException;

public class PdcCommareaFunctionalException extends PdcAdapterFunctionalException {
	
	private static final long serialVersionUID = -3048841844780938873L;

	public PdcCommareaFunctionalException(String processNameArg, String codeArg, String msgArg, Throwable causeArg) {
		super(processNameArg, codeArg, msgArg, causeArg);
	}

	public PdcCommareaFunctionalException(String processNameArg, String codeArg, String msgArg) {
		this(processNameArg, codeArg, msgArg, null);
	}
}
