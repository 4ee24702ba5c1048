/*
 * Stand-in for the corporate messaging API (emsg.api, not on Maven Central). The real API queues a
 * message for a template-based corporate mailer; this stand-in hands the message on to JavaMail and the
 * SMTP server configured in emsg.properties (classpath) or the system properties of the same names:
 * emsg.smtp.host, emsg.smtp.port, emsg.remetente. Only the members the project calls.
 */
package emsg.api;

import emsg.api.exception.EmsgApiException;

/**
 * Sends a message.
 */
public interface EnvioMensagem {

	/**
	 * Sends the message and returns its protocol.
	 *
	 * @param envio the message and its sending data
	 * @param validar whether the mandatory fields are checked before sending
	 */
	String enviarMensagem(EnvioMensagemTO envio, boolean validar) throws EmsgApiException;
}
