/*
 * Tests the JDBC share store of PDC session data through the bean sharePDCDataJDBC. It also checks
 * that TestClass.main, given an H2 data source bound under JNDI, adds rows to AWB_CTRL.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.sso.jdbc.db2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.elnoza.web.aq.application.pdc.ContextoPdc;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.SSOImpl.ISharePDCData;
import br.com.elnoza.web.aq.application.pdc.adapter.sso.jdbc.db2.test.TestClass;

import java.sql.Connection;
import java.sql.ResultSet;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;

/**
 * The JDBC share store of PDC session data on the SSO control table, and
 * the manual test TestClass.main writing through JNDI jdbc/awbdbacess.
 */
public class SharePDCDataJDBCTest {

    /**
     * In-memory H2 database kept alive while the JVM runs (DB_CLOSE_DELAY=-1), in SQL Server mode,
     * with the SSO script run by INIT on each new connection.
     */
    private static final String URL = "jdbc:h2:mem:custodia;MODE=MSSQLServer;DB_CLOSE_DELAY=-1;"
        + "INIT=RUNSCRIPT FROM 'classpath:db/005_sso.sql'";

    static {
        // Touches ContextoPdc.CONTEXTO when this class loads, so the parent context exists before
        // any test instance builds its own child context on top of it.
        ContextoPdc.CONTEXTO.getId();
    }

    private final ClassPathXmlApplicationContext contexto =
        new ClassPathXmlApplicationContext(new String[] {"META-INF/spring/007_db2-context.xml"}, ContextoPdc.CONTEXTO);

    @Test
    public void dadoCompartilhadoIdaEVolta() {
        ISharePDCData store = (ISharePDCData) contexto.getBean("sharePDCDataJDBC");

        store.savePDCData("sessao-sso-1", "{\"ticket\":\"T-1\"}");

        assertEquals("{\"ticket\":\"T-1\"}", store.readPDCData("sessao-sso-1"));
        assertNull(store.readPDCData("sessao-sso-inexistente"));
    }

    /** Only String data is kept; other objects are not written. */
    @Test
    public void soTextoEhGravado() {
        ISharePDCData store = (ISharePDCData) contexto.getBean("sharePDCDataJDBC");

        // The store keeps no value that is not a String, so reading this key afterwards gives
        // null.
        store.savePDCData("sessao-sso-2", Integer.valueOf(7));

        assertNull(store.readPDCData("sessao-sso-2"));
    }

    @Test
    public void testClassGravaPeloJndi() throws Exception {
        JdbcDataSource ds = new JdbcDataSource();
        ds.setURL(URL);
        ds.setUser("sa");
        // Counting before and after makes the check hold whatever rows other tests have already
        // left in the shared database.
        int antes = linhas(ds);
        SimpleNamingContextBuilder jndi = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
        jndi.bind("jdbc/awbdbacess", ds);
        try {
            TestClass.main(new String[0]);
        } finally {
            // Deactivates the JNDI builder even if main fails, so later JNDI lookups in the JVM no
            // longer see this binding.
            jndi.deactivate();
        }

        assertEquals(antes + 48, linhas(ds));
    }

    private static int linhas(JdbcDataSource ds) throws Exception {
        Connection c = ds.getConnection();
        try {
            ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM AWB_CTRL");
            rs.next();
            return rs.getInt(1);
        } finally {
            c.close();
        }
    }
}
