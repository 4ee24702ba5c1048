/*
 * Connector-level failure carrying a process name, an error code, a message and an optional cause.
 * The forms without a process name fill it with the literal "processName", so the null-request
 * error reports that text rather than a real process.
 */
package br.com.elnoza.web.aq.application.pdc.connector.commarea.exception;

import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;

public class PdcCommareaConnectorException extends PdcConnectorException {
	
	private static final long serialVersionUID = -5605737724458297206L;
	
	public PdcCommareaConnectorException(String processNameArg, String codeArg, String msgArg, Throwable causeArg) {
		super(processNameArg, codeArg, msgArg,causeArg);
	}

	public PdcCommareaConnectorException(String processNameArg, String codeArg, String msgArg) {
		this(processNameArg, codeArg, msgArg, null);
	}

	public PdcCommareaConnectorException(String codeArg, String msgArg, Throwable causeArg) {
		this("processName", codeArg, msgArg,causeArg);
	}

	public PdcCommareaConnectorException(String codeArg, String msgArg) {
		this("processName", codeArg, msgArg, null);
	}

}
