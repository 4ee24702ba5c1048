/*
 * Stand-in for the corporate messaging API (emsg.api, not on Maven Central). The real API queues a
 * message for a template-based corporate mailer; this stand-in hands the message on to JavaMail and the
 * SMTP server configured in emsg.properties (classpath) or the system properties of the same names:
 * emsg.smtp.host, emsg.smtp.port, emsg.remetente. Only the members the project calls.
 */
package emsg.api;

import java.util.Date;
import java.util.Properties;
import java.util.UUID;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import emsg.api.anexo.AnexoInternoTO;
import emsg.api.dispositivo.EnderecoEmailTipos;
import emsg.api.dispositivo.MensagemEmailTO;
import emsg.api.exception.EmsgApiException;
import emsg.api.util.exception.CampoInvalidoException;

/**
 * Sends the e-mail through SMTP. Subject: the logical message name (the template); body: the
 * template parameters, one a line (the real service fills its template with them); header
 * X-Emsg-Protocolo: the protocol returned.
 */
class EnvioMensagemSmtp implements EnvioMensagem {

	private final Properties config;

	EnvioMensagemSmtp(Properties pConfig) {
		config = pConfig;
	}

	@Override
	public String enviarMensagem(EnvioMensagemTO envio, boolean validar) throws EmsgApiException {
		MensagemEmailTO email = envio.getMensagemPrincipalTO();
		if (validar) {
			validar(envio, email);
		}
		String protocolo = UUID.randomUUID().toString();
		try {
			Properties props = new Properties();
			props.setProperty("mail.smtp.host", config.getProperty("emsg.smtp.host", "localhost"));
			props.setProperty("mail.smtp.port", config.getProperty("emsg.smtp.port", "25"));
			Session sessao = Session.getInstance(props);
			MimeMessage mensagem = new MimeMessage(sessao);
			mensagem.setFrom(new InternetAddress(config.getProperty("emsg.remetente", "emsg@localhost")));
			for (MensagemEmailTO.Endereco endereco : email.getEnderecos()) {
				mensagem.addRecipient(tipo(endereco.getTipo()), new InternetAddress(endereco.getEmail()));
			}
			mensagem.setSubject(envio.getNomeLogicoMensagem(), "UTF-8");
			mensagem.setSentDate(new Date());
			mensagem.setHeader("X-Emsg-Protocolo", protocolo);
			mensagem.setHeader("X-Emsg-Aplicacao", String.valueOf(envio.getNomeAplicacaoOrigem()));
			mensagem.setHeader("X-Emsg-Empresa", String.valueOf(envio.getCodigoEmpresa()));
			MimeMultipart partes = new MimeMultipart();
			MimeBodyPart texto = new MimeBodyPart();
			String parametros = envio.getWorkConjuntoParametroMensagem();
			texto.setText(parametros == null ? "" : parametros.replace(";", "\r\n"), "UTF-8");
			partes.addBodyPart(texto);
			for (AnexoInternoTO anexo : email.getAnexos()) {
				MimeBodyPart parte = new MimeBodyPart();
				parte.setDataHandler(new DataHandler(new ByteArrayDataSource(anexo.getAnexo(), "application/octet-stream")));
				parte.setFileName(anexo.getNomeDocumento());
				partes.addBodyPart(parte);
			}
			mensagem.setContent(partes);
			Transport.send(mensagem);
		} catch (Exception e) {
			throw new EmsgApiException("Erro ao enviar a mensagem: " + e.getMessage(), 12, 3, e);
		}
		return protocolo;
	}

	private static Message.RecipientType tipo(int tipo) {
		if (tipo == EnderecoEmailTipos.TIPO_COM_COPIA) {
			return Message.RecipientType.CC;
		}
		if (tipo == EnderecoEmailTipos.TIPO_COM_COPIA_OCULTA) {
			return Message.RecipientType.BCC;
		}
		return Message.RecipientType.TO;
	}

	private static void validar(EnvioMensagemTO envio, MensagemEmailTO email) throws EmsgApiException {
		String campo = null;
		if (envio.getNomeLogicoMensagem() == null || envio.getNomeLogicoMensagem().length() == 0) {
			campo = "nomeLogicoMensagem";
		} else if (envio.getNomeAplicacaoOrigem() == null || envio.getNomeAplicacaoOrigem().length() == 0) {
			campo = "nomeAplicacaoOrigem";
		} else if (email == null || email.getEnderecos().isEmpty()) {
			campo = "enderecoEmail";
		}
		if (campo != null) {
			CampoInvalidoException causa = new CampoInvalidoException(campo, "campo obrigatorio nao informado");
			throw new EmsgApiException("Campo invalido: " + campo, 8, 4, causa);
		}
	}
}
