/*
 * Signals that a web channel session outlived its TTL. The session ID goes into both the message
 * text and a one-element params array, alongside the timeout code.
 */
package br.com.elnoza.web.aq.application.session.exception;

import br.com.elnoza.web.aq.application.session.SessionManagerConstants;

import java.text.MessageFormat;

public class SessionTimeOutException extends SessionManagerException {

	private static final long serialVersionUID = 4323496086682683235L;
	
	private static final String EXCEPTION_MESSAGE = "Sessão Canal Web com ID [{0}] expirou devido ao timeout do TTL.";
	
	public SessionTimeOutException(String pSessionId) {
		super(MessageFormat.format(EXCEPTION_MESSAGE, pSessionId));
		this.setCode(SessionManagerConstants.SESSION_TIMEOUT_EXCEPTION_CODE);
		this.setParams(new Object[] {pSessionId});
	}		
}
