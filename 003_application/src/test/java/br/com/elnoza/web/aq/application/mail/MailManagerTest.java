/*
 * Sends MailParameterBean requests through the mailManager bean and reads them back from the
 * shared GreenMail server. One test fills a text template from a parameter map and checks subject,
 * sender and body; the other passes the text directly with no text template and checks that the
 * mail has just that one part.
 */
package br.com.elnoza.web.aq.application.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.ContextoAplicacao;

import java.util.HashMap;
import java.util.Map;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.Test;

/**
 * Templated mail (bean mailManager) to the SMTP server.
 */
public class MailManagerTest {

    @Test
    public void enviaMensagemDoModelo() throws Exception {
        // The keys nome and mensagem are the placeholders of the "aviso" text template; Maria and
        // the message end up in the body asserted below.
        Map<String, String> parametros = new HashMap<String, String>();
        parametros.put("nome", "Maria");
        parametros.put("mensagem", "Seu resgate foi processado.");
        MailParameterBean mail = new MailParameterBean();
        mail.setTemplateMessageId("aviso");
        mail.setTextTemplateMessageId("aviso");
        mail.setTextTemplateMessageParams(parametros);
        mail.setTo(new String[] {"maria@localhost"});
        int antes = ContextoAplicacao.SMTP.getReceivedMessages().length;

        ((IMailManager) ContextoAplicacao.bean("mailManager")).send(mail);

        assertTrue(ContextoAplicacao.SMTP.waitForIncomingEmail(5000, antes + 1));
        MimeMessage recebida = ContextoAplicacao.SMTP.getReceivedMessages()[antes];
        assertEquals("Aviso da custódia", recebida.getSubject());
        assertEquals("custodia@localhost", recebida.getFrom()[0].toString());
        String texto = (String) ((Multipart) recebida.getContent()).getBodyPart(0).getContent();
        // Line ends are normalised to \n and the text is trimmed, so the check does not depend on
        // how the mail encodes line breaks.
        assertEquals("Prezado(a) Maria,\n\nSeu resgate foi processado.\n\nCustódia", texto.replace("\r\n", "\n").trim());
    }

    /** A mail with its own text and no text template carries that text. */
    @Test
    public void enviaTextoSemModeloDeTexto() throws Exception {
        MailParameterBean mail = new MailParameterBean();
        mail.setTemplateMessageId("aviso");
        mail.setText("Seu resgate foi processado.");
        mail.setTo(new String[] {"maria@localhost"});
        int antes = ContextoAplicacao.SMTP.getReceivedMessages().length;

        ((IMailManager) ContextoAplicacao.bean("mailManager")).send(mail);

        assertTrue(ContextoAplicacao.SMTP.waitForIncomingEmail(5000, antes + 1));
        Multipart partes = (Multipart) ContextoAplicacao.SMTP.getReceivedMessages()[antes].getContent();
        // A count of 1 shows that no extra part is added when no text template is set.
        assertEquals(1, partes.getCount());
        assertEquals("Seu resgate foi processado.", ((String) partes.getBodyPart(0).getContent()).trim());
    }
}
