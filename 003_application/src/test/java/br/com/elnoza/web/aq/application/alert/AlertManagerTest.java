/*
 * Sends notifications through the alert manager and checks what each channel delivers: mail on the
 * GreenMail server, a datagram on the UDP receiver, and text appended to the alert file, all set
 * up once by ContextoAplicacao. Under component "teste" the alert id picks the catalogue entry.
 * Three tests expect the exceptions raised for an unknown component, an unknown alert id and an
 * empty alert id.
 */
package br.com.elnoza.web.aq.application.alert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.ContextoAplicacao;
import br.com.elnoza.web.aq.application.alert.channel.email.impl.EmailEmitterImpl;
import br.com.elnoza.web.aq.application.alert.exception.AlertNotFoundException;
import br.com.elnoza.web.aq.application.alert.exception.ComponentNotFoundException;
import br.com.elnoza.web.aq.application.alert.exception.InvalidNotificationException;
import br.com.elnoza.web.aq.application.alert.impl.NotificationBean;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.Test;
import org.springframework.mail.SimpleMailMessage;

/**
 * The alert manager (bean alertManager) with its catalogue (alert-catalog.xml) and its
 * channels: e-mail to the SMTP server, SNMP trap to the receiver, file.
 */
public class AlertManagerTest {

    /**
     * Fetched from the one shared context, so every test uses the same manager and channels, and
     * received mail and file text build up across tests.
     */
    private final IAlertManager alertManager = (IAlertManager) ContextoAplicacao.bean("alertManager");

    /**
     * The alert id picks the catalogue entry, and "detalhe" is the one parameter the channel
     * templates fill in, e.g. "fila parada" becomes the mail body "Aviso: fila parada".
     */
    private static NotificationBean notificacao(String alerta, String detalhe) {
        NotificationBean n = new NotificationBean("teste", alerta);
        n.addAlertParameter("detalhe", detalhe);
        return n;
    }

    /** The alert's type picks the mail (subject), its parameters replace the recipients. */
    @Test
    public void alertaPorEmail() throws Exception {
        // Mail from earlier tests stays on the shared server, so the count taken before sending is
        // the index where this alert's message lands; the wait then expects antes + 1 messages.
        int antes = ContextoAplicacao.SMTP.getReceivedMessages().length;
        alertManager.sendAlert(notificacao("EMAIL", "fila parada"));

        assertTrue(ContextoAplicacao.SMTP.waitForIncomingEmail(5000, antes + 1));
        MimeMessage mail = ContextoAplicacao.SMTP.getReceivedMessages()[antes];
        assertEquals("[custodia] Aviso", mail.getSubject());
        assertArrayEquals(new Address[] {new InternetAddress("operador@localhost")}, mail.getAllRecipients());
        assertEquals("Aviso: fila parada", ((String) mail.getContent()).trim());
    }

    /** An alert's parameters go to its own mail only; the type's mail keeps its recipients. */
    @Test
    public void parametrosNaoAlteramOEmailDoTipo() {
        alertManager.sendAlert(notificacao("EMAIL", "fila parada"));

        // The shared "warn" template is read after the send; had the alert's recipient been
        // written into it, getTo would hold operador@localhost instead of suporte@localhost.
        SimpleMailMessage modelo = ((EmailEmitterImpl) ContextoAplicacao.bean("emailEmitter")).getMailMessage("warn");
        assertArrayEquals(new String[] {"suporte@localhost"}, modelo.getTo());
    }

    @Test
    public void alertaPorTrapSnmp() throws Exception {
        alertManager.sendAlert(notificacao("SNMP", "disco cheio"));

        // Blocks up to the 5 s socket timeout and yields null if no datagram arrives.
        String trap = ContextoAplicacao.proximoTrap();
        assertNotNull(trap);
        assertTrue(trap.contains("Trap: disco cheio"));
        assertTrue(trap.contains("public"));
    }

    /** An alert without channels goes to the catalogue's default channel, the file. */
    @Test
    public void alertaSemCanalVaiParaOArquivo() throws Exception {
        alertManager.sendAlert(notificacao("ARQUIVO", "lote 42"));

        String conteudo = new String(Files.readAllBytes(
            new File(ContextoAplicacao.PASTA_ALERTAS, "custodia-alertas.log").toPath()), StandardCharsets.UTF_8);
        assertTrue(conteudo, conteudo.contains("Mensagem: Arquivo: lote 42"));
    }

    @Test(expected = ComponentNotFoundException.class)
    public void componenteDesconhecido() {
        BradescoCommonServiceFactory.getAlertManager().sendAlert(new NotificationBean("outro", "EMAIL"));
    }

    @Test(expected = AlertNotFoundException.class)
    public void alertaDesconhecido() {
        alertManager.sendAlert(new NotificationBean("teste", "NENHUM"));
    }

    @Test(expected = InvalidNotificationException.class)
    public void notificacaoSemAlerta() {
        alertManager.sendAlert(new NotificationBean("teste", ""));
    }
}
