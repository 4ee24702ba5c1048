/*
 * Stand-in for the corporate messaging API (emsg.api, not on Maven Central). The real API queues a
 * message for a template-based corporate mailer; this stand-in hands the message on to JavaMail and the
 * SMTP server configured in emsg.properties (classpath) or the system properties of the same names:
 * emsg.smtp.host, emsg.smtp.port, emsg.remetente. Only the members the project calls.
 */
package emsg.api.dispositivo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import emsg.api.anexo.AnexoInternoTO;

/**
 * An e-mail: its addresses and attachments.
 */
public class MensagemEmailTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Endereco> enderecos = new ArrayList<Endereco>();

	private final List<AnexoInternoTO> anexos = new ArrayList<AnexoInternoTO>();

	public void adicionarEnderecoEmail(String email, int tipo) {
		enderecos.add(new Endereco(email, tipo));
	}

	public void adicionarAnexo(AnexoInternoTO anexo) {
		anexos.add(anexo);
	}

	public List<Endereco> getEnderecos() {
		return enderecos;
	}

	public List<AnexoInternoTO> getAnexos() {
		return anexos;
	}

	/**
	 * An address and its kind ({@link EnderecoEmailTipos}).
	 */
	public static class Endereco implements Serializable {

		private static final long serialVersionUID = 1L;

		private final String email;

		private final int tipo;

		Endereco(String pEmail, int pTipo) {
			email = pEmail;
			tipo = pTipo;
		}

		public String getEmail() {
			return email;
		}

		public int getTipo() {
			return tipo;
		}
	}
}
