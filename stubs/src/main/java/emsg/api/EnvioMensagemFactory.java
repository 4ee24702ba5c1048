/*
 * Stand-in for the corporate messaging API (emsg.api, not on Maven Central). The real API queues a
 * message for a template-based corporate mailer; this stand-in hands the message on to JavaMail and the
 * SMTP server configured in emsg.properties (classpath) or the system properties of the same names:
 * emsg.smtp.host, emsg.smtp.port, emsg.remetente. Only the members the project calls.
 */
package emsg.api;

import java.io.InputStream;
import java.util.Properties;

import emsg.api.exception.EmsgApiException;

/**
 * Gives the sender of an API version.
 */
public final class EnvioMensagemFactory {

	private EnvioMensagemFactory() {
	}

	public static EnvioMensagem getInstance(String versao) throws EmsgApiException {
		if (!ApiVersoes.EMSG0002.equals(versao)) {
			throw new EmsgApiException("Versao da API desconhecida: " + versao, 8, 1, null);
		}
		Properties config = new Properties();
		InputStream in = EnvioMensagemFactory.class.getClassLoader().getResourceAsStream("emsg.properties");
		if (in != null) {
			try {
				try {
					config.load(in);
				} finally {
					in.close();
				}
			} catch (Exception e) {
				throw new EmsgApiException("Erro ao ler emsg.properties: " + e.getMessage(), 8, 2, e);
			}
		}
		for (String chave : new String[] {"emsg.smtp.host", "emsg.smtp.port", "emsg.remetente"}) {
			if (System.getProperty(chave) != null) {
				config.setProperty(chave, System.getProperty(chave));
			}
		}
		return new EnvioMensagemSmtp(config);
	}
}
