/*
 * Formatter failure. As a PdcCommareaConnectorException subclass, it always gets the process name
 * "processName" and passes through the connector's catch blocks without being wrapped.
 */
package br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.exception;

import br.com.elnoza.web.aq.application.pdc.connector.commarea.exception.PdcCommareaConnectorException;

public class TransactionFormatterException extends PdcCommareaConnectorException {

	private static final long serialVersionUID = 7678938018729389427L;

	public TransactionFormatterException(String codeArg, String msg, Throwable causeArg) {
		super(codeArg, msg, causeArg);
	}

    public TransactionFormatterException(String code, String msg) {
        this(code, msg, null);
    }
}
