/*
 * Stand-in for the corporate messaging API (emsg.api, not on Maven Central). The real API queues a
 * message for a template-based corporate mailer; this stand-in hands the message on to JavaMail and the
 * SMTP server configured in emsg.properties (classpath) or the system properties of the same names:
 * emsg.smtp.host, emsg.smtp.port, emsg.remetente. Only the members the project calls.
 */
package emsg.api;

/**
 * Message languages.
 */
public final class IdiomaConstantes {

	public static final int IDIOMA_PORTUGUES = 1;

	private IdiomaConstantes() {
	}
}
