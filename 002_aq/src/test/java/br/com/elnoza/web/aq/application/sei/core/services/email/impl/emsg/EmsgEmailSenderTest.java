/*
 * Sends a DefaultEmail through EmsgEmailSenderImpl and checks both the sender's response and what
 * reaches the GreenMail server. The SMTP server and settings come from ContextoSei, so every test
 * in the JVM shares one mailbox; the success test therefore reads only messages past the count it
 * saw before sending.
 */
package br.com.elnoza.web.aq.application.sei.core.services.email.impl.emsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.sei.ContextoSei;
import br.com.elnoza.web.aq.application.sei.core.services.email.IEmailResponse;
import br.com.elnoza.web.aq.application.sei.core.services.email.impl.DefaultEmail;

import java.util.HashMap;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;

/**
 * E-mail through the corporate messaging sender (sei.email.sender.impl = EmsgEmailSenderImpl):
 * the e-mail SendByEmailServiceImpl builds goes to the messaging API (the stubs' stand-in, which hands
 * it to the SMTP server on localhost) with the company, application and template of the settings.
 */
public class EmsgEmailSenderTest {

	private static final GreenMail smtp = ContextoSei.SMTP;

	/**
	 * Builds the e-mail with a fixed sender, subject, a body from the messaging message builder
	 * and one CSV attachment. A null recipient leaves the To list empty, which the refusal test
	 * needs.
	 */
	private static DefaultEmail email(String para) throws Exception {
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("mensagem", "Segue o extrato");
		DefaultEmail email = new DefaultEmail();
		email.setFrom("custodia@localhost");
		email.setSubject("Documento");
		email.setText(new EmsgEmailMessageBuilderImpl().getMessageBody(parametros), false);
		email.setMessageParams(parametros);
		if (para != null) {
			email.addTo(para);
		}
		email.addAttachment("extrato.csv", new ByteArrayDataSource("\"Data\";\"Valor\"\r\n".getBytes("UTF-8"), "text/csv"));
		return email;
	}

	@Test
	public void enviaPeloEmsgComOModeloDaConfiguracao() throws Exception {
		// Other tests may already have delivered mail to the shared server, so the new message
		// sits at index antes, not at index 0.
		int antes = smtp.getReceivedMessages().length;
		IEmailResponse resposta = new EmsgEmailSenderImpl().send(email("ana@localhost"));
		assertEquals("SUCCESS", resposta.getExecutionStatus());
		assertTrue(smtp.waitForIncomingEmail(5000, antes + 1));
		MimeMessage m = smtp.getReceivedMessages()[antes];
		assertEquals("SEI_DOCUMENTO", m.getSubject());
		assertEquals("CUSTODIA", m.getHeader("X-Emsg-Aplicacao")[0]);
		assertEquals("237", m.getHeader("X-Emsg-Empresa")[0]);
		// The protocol the API returns in the response must match the header on the delivered
		// message.
		assertEquals(resposta.getExecutionResponse(), m.getHeader("X-Emsg-Protocolo")[0]);
		// Part 0 of the multipart is the body and part 1 the CSV attachment.
		assertEquals("extrato.csv", ((Multipart) m.getContent()).getBodyPart(1).getFileName());
	}

	@Test
	public void semDestinatarioOEmsgRecusaERespondeErro() throws Exception {
		IEmailResponse resposta = new EmsgEmailSenderImpl().send(email(null));
		assertEquals("ERROR", resposta.getExecutionStatus());
		assertEquals("4", resposta.getExecutionResponse()); // the API's reason code for an invalid field
	}
}
