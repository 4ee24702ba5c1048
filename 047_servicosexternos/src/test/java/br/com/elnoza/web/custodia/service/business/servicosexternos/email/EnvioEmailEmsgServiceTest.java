/*
 * Sends e-mail through ServicosExternosFactory.getMailManager() to a GreenMail SMTP server on a
 * free local port, with the Spring contexts 003 and 047 loaded once for the class. iniciar starts
 * the server and sets the emsg.smtp.* and app.properties system properties before refreshing the
 * context, so they are in place while the beans are built; parar closes both. One test follows a
 * message with an attachment to the server. The other checks that a failed send either throws
 * EmailServiceException or returns an empty protocol, depending on the configuration flag.
 */
package br.com.elnoza.web.custodia.service.business.servicosexternos.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.mail.IMailManager;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.servicosexternos.ServicosExternosFactory;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.ArquivoAnexoEmail;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.ConfiguracaoEmail;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.ContatoEmail;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.bean.Email;
import br.com.elnoza.web.custodia.service.business.servicosexternos.email.exception.EmailServiceException;

import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * E-mail through the corporate messaging API (emsg stand-in, handing on to an SMTP server on
 * localhost), reached as the callers reach it: ServicosExternosFactory.getMailManager(), while the
 * id mailManager stays the framework's IMailManager.
 */
public class EnvioEmailEmsgServiceTest {

	private static GreenMail smtp;

	private static XmlWebApplicationContext contexto;

	@BeforeClass
	public static void iniciar() throws Exception {
		int porta;
		// Binding port 0 lets the operating system pick a free port; the socket is closed at once
		// so GreenMail can bind that same port.
		try (ServerSocket s = new ServerSocket(0)) {
			porta = s.getLocalPort();
		}
		smtp = new GreenMail(new ServerSetup(porta, "localhost", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		System.setProperty("emsg.smtp.host", "localhost");
		System.setProperty("emsg.smtp.port", String.valueOf(porta));
		// Resolves app.properties from the test classpath into a file path, because the property
		// is given as a path on disk.
		System.setProperty("app.properties", new File(EnvioEmailEmsgServiceTest.class.getResource("/app.properties").toURI()).getPath());
		contexto = new XmlWebApplicationContext();
		contexto.setServletContext(new MockServletContext());
		contexto.setConfigLocations(new String[] {"classpath:META-INF/spring/003_application-context.xml",
				"classpath:META-INF/spring/047_servicosexternos-context.xml"});
		// refresh has to come after the system properties are set and the servlet context is
		// attached.
		contexto.refresh();
	}

	@AfterClass
	public static void parar() {
		contexto.close();
		smtp.stop();
	}

	/**
	 * Builds the send configuration; ignorarErro decides whether a failed send throws or is
	 * swallowed, as the second test shows.
	 */
	private static ConfiguracaoEmail configuracao(boolean ignorarErro) {
		ConfiguracaoEmail configuracao = new ConfiguracaoEmail();
		configuracao.setCodigoEmpresa(237);
		configuracao.setNomeAplicacaoOrigem("CUSTODIA");
		configuracao.setNomeLogicoMensagem("EXTRATO_CUSTODIA");
		configuracao.setIgnorarErroEnvioMessageQueue(ignorarErro);
		return configuracao;
	}

	/**
	 * Varargs: with no arguments the e-mail has an empty recipient list, which the failure test
	 * uses to make the send fail.
	 */
	private static Email email(String... destinatarios) {
		Email email = new Email();
		for (String d : destinatarios) {
			ContatoEmail contato = new ContatoEmail();
			contato.setEmail(d);
			email.getDestinatarios().add(contato);
		}
		// Three template parameters, in the order the template reads them; the first test looks
		// for the third one, operador@localhost, in the body.
		email.setParametrosTemplate(Arrays.asList("- Extrato", "Operador", "operador@localhost"));
		return email;
	}

	@Test
	public void emailComAnexoEntregueAoServidorSmtp() throws Exception {
		// The id mailManager must still resolve to the framework's IMailManager, so the custody
		// mail service is reached only through the factory.
		assertTrue(BradescoSpringUtils.getBeanById("mailManager") instanceof IMailManager);
		Email email = email("cliente@localhost");
		// The name "Extrato" and the type "PDF" turn into the attachment file name Extrato.pdf,
		// which is checked below.
		email.setArquivoAnexo(new ArquivoAnexoEmail("Extrato", "PDF", "%PDF-1.4 extrato".getBytes("ISO-8859-1")));

		// The two leading arguments are null; the returned protocol is later matched against the
		// message's X-Emsg-Protocolo header.
		String protocolo = ServicosExternosFactory.getMailManager().enviarEmail(null, null, email, configuracao(false));

		// Waits up to 5000 ms for one message, since delivery can finish after enviarEmail
		// returns.
		assertTrue(smtp.waitForIncomingEmail(5000, 1));
		MimeMessage recebida = smtp.getReceivedMessages()[0];
		// The subject equals the configured nomeLogicoMensagem, while the Email's assunto is left
		// unset.
		assertEquals("EXTRATO_CUSTODIA", recebida.getSubject());
		assertEquals("cliente@localhost", recebida.getAllRecipients()[0].toString());
		assertEquals(protocolo, recebida.getHeader("X-Emsg-Protocolo")[0]);
		// Part 0 is the text body filled with the template parameters, and part 1 is the
		// attachment.
		Multipart partes = (Multipart) recebida.getContent();
		assertTrue(GreenMailUtil.getBody(partes.getBodyPart(0)).contains("operador@localhost"));
		assertEquals("Extrato.pdf", partes.getBodyPart(1).getFileName());
	}

	@Test
	public void falhaDoEnvioLancaOuEIgnoradaConformeConfiguracao() {
		IEmailService servico = ServicosExternosFactory.getMailManager();
		try {
			// With no recipients and ignorarErro false, the send must throw, and the message must
			// name the enderecoEmail field.
			servico.enviarEmail(null, null, email(), configuracao(false));
			fail();
		} catch (EmailServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("enderecoEmail"));
		}
		// The same failure with ignorarErro true raises no exception, and the protocol comes back
		// as an empty string.
		assertEquals("", servico.enviarEmail(null, null, email(), configuracao(true)));
	}
}
