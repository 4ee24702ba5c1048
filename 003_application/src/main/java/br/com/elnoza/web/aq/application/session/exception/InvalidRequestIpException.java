/*
 * Builds the session-manager error raised when a request's IP differs from the IP of its web
 * channel session, formatting both addresses into the message.
 */
package br.com.elnoza.web.aq.application.session.exception;

import br.com.elnoza.web.aq.application.session.SessionManagerConstants;

import java.text.MessageFormat;

public class InvalidRequestIpException extends SessionManagerException {

	private static final long serialVersionUID = 1777320694561817967L;
	private static final String EXCEPTION_MESSAGE = "Request inválida com o endereço IP [{0}] para a Sessão do Canal Web com o endereço IP [{1}]."; 
	
	public InvalidRequestIpException(String pRequestIp, String pWebChannelIp) {
		super(MessageFormat.format(EXCEPTION_MESSAGE, pRequestIp, pWebChannelIp));
		this.setCode(SessionManagerConstants.INVALID_REQUEST_IP_EXCEPTION_CODE);
		// Params keep the order of the message placeholders: the request IP first, then the
		// channel IP.
		this.setParams(new Object[] { pRequestIp, pWebChannelIp});
	}
}
