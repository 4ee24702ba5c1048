/*
 * Drives the exception manager and checks its effects: the mail and SNMP trap an entry's alert
 * sends, the count kept by the statistics bean, the entry the catalogue picks for an exception
 * class, and the throttled alerts of alertTimerExceptionHandler in the alert file. Counts and
 * files persist across tests, so each test measures from a value read before it acts.
 */
package br.com.elnoza.web.aq.application.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.ContextoAplicacao;
import br.com.elnoza.web.aq.application.error.config.IExceptionCatalog;
import br.com.elnoza.web.aq.application.error.config.IExceptionConfig;
import br.com.elnoza.web.aq.application.error.handler.AlertTimerExceptionHandler;
import br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.File;
import java.nio.file.Files;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

/**
 * The exception manager (bean exceptionManager) with its catalogue (exception-catalog.xml).
 */
public class ExceptionManagerTest {

    static {
        // Touching CONTEXTO runs ContextoAplicacao's static setup, so the servers, properties and
        // Spring context exist before any test here runs.
        ContextoAplicacao.CONTEXTO.getId();
    }

    /** A catalogued exception is logged, counted and alerted (e-mail and SNMP trap) as its entry says. */
    @Test
    public void excecaoCatalogadaGeraAlerta() throws Exception {
        IExceptionManager manager = BradescoCommonServiceFactory.getExceptionManager();
        IExceptionManagerStatistics estatisticas = (IExceptionManagerStatistics) ContextoAplicacao.bean("exceptionManagerStatistics");
        // Taken before handling so the wait and the index below point at this test's mail even
        // when earlier tests sent some.
        int antes = ContextoAplicacao.SMTP.getReceivedMessages().length;

        manager.handleException(new IllegalStateException("saldo inconsistente"));

        assertTrue(ContextoAplicacao.SMTP.waitForIncomingEmail(5000, antes + 1));
        MimeMessage mail = ContextoAplicacao.SMTP.getReceivedMessages()[antes];
        assertEquals("Erro na custodia", mail.getSubject());
        String texto = (String) mail.getContent();
        assertTrue(texto, texto.contains("java.lang.IllegalStateException: saldo inconsistente"));
        String trap = ContextoAplicacao.proximoTrap();
        assertNotNull(trap);
        assertTrue(trap.contains("saldo inconsistente"));
        assertTrue(estatisticas.getTotal() > 0);
    }

    /** An exception without a stack trace, as the JVM throws repeated ones, is still counted. */
    @Test
    public void excecaoSemPilhaEContada() {
        IExceptionManagerStatistics estatisticas = (IExceptionManagerStatistics) ContextoAplicacao.bean("exceptionManagerStatistics");
        // Reading the total first makes the check exact: handling one exception with an empty
        // stack trace must add exactly one.
        int antes = estatisticas.getTotal();
        IllegalArgumentException semPilha = new IllegalArgumentException("valor invalido");
        semPilha.setStackTrace(new StackTraceElement[0]);

        BradescoCommonServiceFactory.getExceptionManager().handleException(semPilha);

        assertEquals(antes + 1, estatisticas.getTotal());
    }

    /** The nearest catalogued superclass decides; an exception with none gets the default entry. */
    @Test
    public void catalogoProcuraPelaHierarquia() {
        IExceptionCatalog catalogo = (IExceptionCatalog) ContextoAplicacao.bean("exceptionCatalog");

        // NumberFormatException extends IllegalArgumentException, so with no entry of its own it
        // resolves to that entry, whose handler, log level 4 and action listener are checked.
        IExceptionConfig config = catalogo.getExceptionConfig(new NumberFormatException("x"));
        assertEquals("java.lang.IllegalArgumentException", config.getExceptionType());
        assertEquals("bradescoApplicationExceptionHandler", config.getExceptionHandler());
        assertEquals(4, config.getLogLevel());
        assertEquals("#{bean.limpar}", config.getActionListener());

        // IOException has no catalogued ancestor short of java.lang.Exception, so it falls to the
        // default entry.
        IExceptionConfig padrao = catalogo.getExceptionConfig(new java.io.IOException("y"));
        assertEquals("java.lang.Exception", padrao.getExceptionType());
        assertEquals("defaultExceptionHandler", padrao.getExceptionHandler());
    }

    /** alertTimerExceptionHandler by occurrence alerts the first error, then every n-th, with its type and message. */
    @Test
    public void alertaPorOcorrenciaPrimeiroEDepoisCadaN() throws Exception {
        ((AlertTimerExceptionHandler) ContextoAplicacao.bean("alertTimerExceptionHandler")).setHandledErrors(2);
        IExceptionManager manager = BradescoCommonServiceFactory.getExceptionManager();

        // With handledErrors 2 the first occurrence alerts at once, giving a count of 1;
        // occurrences two and three add one more alert, giving 2, and that alert carries the third
        // message.
        manager.handleException(new UnsupportedOperationException("1"));
        assertEquals(1, alertasRepetidos());
        manager.handleException(new UnsupportedOperationException("2"));
        manager.handleException(new UnsupportedOperationException("3"));
        assertEquals(2, alertasRepetidos());
        String alertas = new String(Files.readAllBytes(new File(ContextoAplicacao.PASTA_ALERTAS, "custodia-alertas.log").toPath()), "UTF-8");
        assertTrue(alertas, alertas.contains("Erro repetido java.lang.UnsupportedOperationException: 3"));
    }

    private static int alertasRepetidos() throws Exception {
        File arquivo = new File(ContextoAplicacao.PASTA_ALERTAS, "custodia-alertas.log");
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one is the number
        // of markers, e.g. two markers give three pieces; a missing file counts as 0.
        return arquivo.exists() ? new String(Files.readAllBytes(arquivo.toPath()), "UTF-8").split("Erro repetido", -1).length - 1 : 0;
    }
}
