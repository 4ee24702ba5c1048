/*
 * Stand-in for the corporate messaging API (emsg.api, not on Maven Central). The real API queues a
 * message for a template-based corporate mailer; this stand-in hands the message on to JavaMail and the
 * SMTP server configured in emsg.properties (classpath) or the system properties of the same names:
 * emsg.smtp.host, emsg.smtp.port, emsg.remetente. Only the members the project calls.
 */
package emsg.api.anexo;

import java.io.Serializable;

/**
 * An attachment carried in the message.
 */
public class AnexoInternoTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte[] anexo;

	private String nomeDocumento;

	public byte[] getAnexo() {
		return anexo;
	}

	public void setAnexo(byte[] pAnexo) {
		anexo = pAnexo;
	}

	public String getNomeDocumento() {
		return nomeDocumento;
	}

	public void setNomeDocumento(String pNome) {
		nomeDocumento = pNome;
	}
}
