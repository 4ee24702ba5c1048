/*
 * Calls catchException on a bare instance of the DAO support and checks that it throws rather than
 * returns: a Spring integrity violation must come out as the functional exception and a Hibernate
 * JDBC connection failure as the technical one, each with its own error code.
 */
package br.com.elnoza.web.aq.application.dao.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.elnoza.web.aq.application.dao.exception.BradescoDAOErrorCode;
import br.com.elnoza.web.aq.application.dao.exception.BradescoServiceDataDAOFunctionalException;
import br.com.elnoza.web.aq.application.dao.exception.BradescoServiceDataDAOTechnicalException;

import java.sql.SQLException;

import org.hibernate.exception.JDBCConnectionException;
import org.junit.Test;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * The Hibernate DAO support turns Spring and Hibernate data-access failures into the framework's
 * functional or technical DAO exceptions, with the error code of each kind.
 */
public class BradescoHibernateDAOSupportTest {

    /**
     * The anonymous subclass gives the tests an instance to call catchException on.
     */
    private final BradescoHibernateDAOSupport dao = new BradescoHibernateDAOSupport() {
        private static final long serialVersionUID = 1L;
    };

    @Test
    public void violacaoDeIntegridadeEhFuncional() {
        try {
            dao.catchException(new DataIntegrityViolationException("chave duplicada"));
            // Reached only if catchException returns normally, which fails the test.
            fail();
        } catch (BradescoServiceDataDAOFunctionalException e) {
            assertEquals(BradescoDAOErrorCode.DATA_INTEGRITY_VIOLATION, e.getCode());
        }
    }

    @Test
    public void falhaDeConexaoHibernateEhTecnica() {
        try {
            // The Hibernate exception wraps a SQLException, and the expected code is the Hibernate
            // connection code.
            dao.catchException(new JDBCConnectionException("sem conexao", new SQLException("recusada")));
            fail();
        } catch (BradescoServiceDataDAOTechnicalException e) {
            assertEquals(BradescoDAOErrorCode.HIBERNATE_JDBC_CONNECTION, e.getCode());
        }
    }
}
