/*
 * Checks that the shared context registers its statistics beans on the platform MBean server under
 * the br.com.elnoza.web.aq domain, and that the exception manager's Total attribute read through
 * JMX rises after an exception is handled.
 */
package br.com.elnoza.web.aq.application.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.application.ContextoAplicacao;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.lang.management.ManagementFactory;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.Test;

/**
 * The statistics beans exported to JMX (bean mbeanExporter, WebsphereNamingStrategy names).
 */
public class EstatisticasJmxTest {

    @Test
    public void estatisticasPublicadasNoServidorJmx() throws Exception {
        // Only triggers ContextoAplicacao's static setup, which builds the context that exports
        // the beans.
        ContextoAplicacao.CONTEXTO.getId();
        MBeanServer servidor = ManagementFactory.getPlatformMBeanServer();
        Set<ObjectName> nomes = servidor.queryNames(new ObjectName("br.com.elnoza.web.aq:*"), null);
        // Exactly nine names match the domain pattern; adding or removing an exported bean changes
        // this count.
        assertEquals(9, nomes.size());

        ObjectName excecoes = new ObjectName(
            "br.com.elnoza.web.aq:cell=localhost,node=localhost,process=custodia,name=ExceptionManagerStatistics");
        int antes = (Integer) servidor.getAttribute(excecoes, "Total");
        BradescoCommonServiceFactory.getExceptionManager().handleException(new java.io.IOException("arquivo"));
        assertTrue((Integer) servidor.getAttribute(excecoes, "Total") > antes);
    }
}
