/*
 * Exception type for the monitoring code; every constructor delegates to the message-and-cause
 * constructor, so an omitted message or cause reaches the parent as null.
 */
package br.com.elnoza.web.aq.application.monitor.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;

public class MonitorException extends BradescoArchitectureException {

	private static final long serialVersionUID = 3473976683268928735L;

	public MonitorException() {

		this(null, null);

	}

	public MonitorException(String message) {

		this(message, null);

	}

	public MonitorException(Throwable throwable) {

		this(null, throwable);
		
	}

	public MonitorException(String message, Throwable throwable) {
		
		super(message, throwable);
		
	}

}
