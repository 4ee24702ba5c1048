package br.com.elnoza.web.aq.application.help;

import static org.junit.Assert.assertEquals;

import br.com.elnoza.web.aq.application.pdc.ContextoPdc;

import org.junit.Test;

/**
 * The help service (bean helpService) builds the help URL from help.properties.
 */
public class HelpServiceTest {

    @Test
    public void urlDaAjuda() throws Exception {
        // The expected URL is the one set in the test help.properties; changing that file breaks
        // this test.
        HelpServiceImpl help = (HelpServiceImpl) ContextoPdc.bean("helpService");

        assertEquals("http://localhost:8080/ajuda", help.buscarURLRoboHelp());
    }
}
