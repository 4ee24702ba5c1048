/*
 * Checks logging through log4j loggers. Each test adds an appender and removes it in a finally
 * block so it does not reach later tests. The tests cover the layout's own conversions fed from
 * the request's data context, a catalogue filter bound to a category by the change-config class,
 * the string form of error and fatal, and the events the GLOG appender records. Output is captured
 * in a StringWriter and compared as text.
 */
package br.com.elnoza.web.aq.application.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.glog.interfaceusuario.EventoBaseTO;
import br.com.elnoza.glog.interfaceusuario.EventoTO;
import br.com.elnoza.glog.interfaceusuario.Log;
import br.com.elnoza.web.aq.application.ContextoAplicacao;
import br.com.elnoza.web.aq.application.log.config.BradescoLogChangeConfigImpl;
import br.com.elnoza.web.aq.application.log.glog.GlogAppender;
import br.com.elnoza.web.aq.application.log.impl.layout.BradescoPatternConstant;
import br.com.elnoza.web.aq.application.log.impl.layout.BradescoPatternLayout;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.File;
import java.io.StringWriter;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.varia.StringMatchFilter;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * The log manager (bean logManager) writing through log4j, with the project's layout and its
 * converters, and the GLOG appender.
 */
public class LogManagerTest {

    /** The layout's own conversions read the request's data context: a session attribute, the id. */
    @Test
    public void layoutComDadosDaRequisicao() {
        IObjectManager objectManager = (IObjectManager) ContextoAplicacao.bean("objectManager");
        StringWriter saida = new StringWriter();
        Logger logger = Logger.getLogger(LogManagerTest.class);
        BradescoPatternLayout layout = new BradescoPatternLayout();
        // The pattern prints a session attribute (%A), the data context id (%N) and the level,
        // each followed by a bar; the message is not in the pattern, yet it still comes after the
        // last bar, as the expected line shows.
        layout.setCommonLayoutPattern("%A|%N|%p|");
        WriterAppender appender = new WriterAppender(layout, saida);
        logger.addAppender(appender);
        try {
            MockHttpServletRequest request = new MockHttpServletRequest(ContextoAplicacao.SERVLET_CONTEXT);
            request.getSession();
            objectManager.createDataContext(request);
            // The attribute is set through the object manager after createDataContext, so it is
            // stored in this request's session.
            objectManager.setSessionAttribute(BradescoPatternConstant.LOGGING_SESSION_ATTRIBUTE_1, "maria");
            String id = objectManager.getIdDataContext();

            BradescoCommonServiceFactory.getLogManager().warn(this, "limite excedido");

            // %N prints at most the first 40 characters of the id: a 50-character id would show
            // only its first 40, and a shorter one appears whole.
            String esperado = "maria|" + (id.length() > 40 ? id.substring(0, 40) : id) + "|WARN|limite excedido";
            assertEquals(esperado, saida.toString().trim());
        } finally {
            objectManager.releaseDataContext();
            logger.removeAppender(appender);
        }
    }

    /**
     * A filter of the catalogue (an appender of the "filters" logger) is bound to a category with its
     * values, a flag and a text, in the order its setters are listed.
     */
    @Test
    public void filtroDoCatalogoComParametros() {
        StringWriter saida = new StringWriter();
        WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), saida);
        appender.setName("porTexto");
        // The StringMatchFilter starts with no text to match; the catalogue call below fills it
        // in.
        appender.addFilter(new StringMatchFilter());
        Logger filtros = Logger.getLogger("filters");
        filtros.addAppender(appender);
        BradescoLogChangeConfigImpl config = new BradescoLogChangeConfigImpl();
        try {
            // The catalogue lists the appender by name with its filter's setters, in the order the
            // comma-separated arguments below are matched to them.
            assertEquals("setAcceptOnMatch,setStringToMatch", config.showApplicationFilters().get("porTexto"));
            // false goes to setAcceptOnMatch and senha to setStringToMatch, so any message
            // containing senha is denied for the category filtrada while other messages pass.
            config.enableFilterForCategory("filtrada", "porTexto", "false,senha");
            Logger.getLogger("filtrada").info("senha trocada");
            Logger.getLogger("filtrada").info("saldo consultado");
            // Only the second message reaches the writer.
            assertEquals("saldo consultado", saida.toString().trim());
        } finally {
            // Unbinding the filter and removing the appender restore filtrada and filters for
            // later tests.
            config.disableFilterForCategory("filtrada");
            filtros.removeAppender(appender);
        }
    }

    /** The string form of error and fatal logs its text as given, a percent sign included. */
    @Test
    public void erroComTextoComPercentual() {
        StringWriter saida = new StringWriter();
        Logger logger = Logger.getLogger(LogManagerTest.class);
        BradescoPatternLayout layout = new BradescoPatternLayout();
        layout.setCommonLayoutPattern("%p|");
        WriterAppender appender = new WriterAppender(layout, saida);
        logger.addAppender(appender);
        try {
            // The first argument is a String, so the string overloads are used; the percent signs
            // must come out as written.
            BradescoCommonServiceFactory.getLogManager().error("taxa acima de 5%", new IllegalStateException("conta 123"));
            BradescoCommonServiceFactory.getLogManager().fatal("taxa acima de 9%", new IllegalStateException("conta 456"));
        } finally {
            logger.removeAppender(appender);
        }
        assertTrue(saida.toString(), saida.toString().contains("ERROR|taxa acima de 5%"));
        assertTrue(saida.toString(), saida.toString().contains("FATAL|taxa acima de 9%"));
    }

    /** An error with its exception becomes a GLOG event with the dump and the fixed parameters. */
    @Test
    public void glogRecebeEventoDeErro() {
        GlogAppender glog = new GlogAppender();
        // The appender writes its file in the test's alert folder.
        glog.setFile(new File(ContextoAplicacao.PASTA_ALERTAS, "glog.log").getPath());
        Logger logger = Logger.getLogger("glog.teste");
        logger.addAppender(glog);
        try {
            logger.error("falha na conciliação", new IllegalStateException("conta 123"));
        } finally {
            logger.removeAppender(glog);
        }

        // Events recorded by earlier logging stay in the list, so the event under test is the last
        // one.
        List<EventoBaseTO> eventos = Log.getEventosGravados();
        EventoTO evento = (EventoTO) eventos.get(eventos.size() - 1);
        assertEquals("StackTrace", evento.getTipoDump());
        assertTrue(evento.getAreaDump().contains("conta 123"));
        // Parameter 0 is the application name, 2 the calling class and method, and 3 the message;
        // the padded ones are trimmed before comparing.
        String[] parametros = evento.getColecaoParametros();
        assertEquals("custodia", parametros[0].trim());
        assertTrue(parametros[2].startsWith(LogManagerTest.class.getName() + ".glogRecebeEventoDeErro()"));
        assertEquals("falha na conciliação", parametros[3].trim());
    }
}
