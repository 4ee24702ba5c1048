/*
 * Stand-in for the corporate messaging API (emsg.api, not on Maven Central). The real API queues a
 * message for a template-based corporate mailer; this stand-in hands the message on to JavaMail and the
 * SMTP server configured in emsg.properties (classpath) or the system properties of the same names:
 * emsg.smtp.host, emsg.smtp.port, emsg.remetente. Only the members the project calls.
 */
package emsg.api.exception;

/**
 * An error of the API, with its return and reason codes and the original exception.
 */
public class EmsgApiException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int returnCode;

	private final int reasonCode;

	private final Throwable originalException;

	public EmsgApiException(String mensagem, int pReturnCode, int pReasonCode, Throwable pOriginal) {
		super(mensagem, pOriginal);
		returnCode = pReturnCode;
		reasonCode = pReasonCode;
		originalException = pOriginal;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public int getReasonCode() {
		return reasonCode;
	}

	public Throwable getOriginalException() {
		return originalException;
	}
}
