package br.com.elnoza.web.aq.application.dao.hibernate;

import br.com.elnoza.web.aq.application.dao.exception.BradescoDAOErrorCode;
import br.com.elnoza.web.aq.application.dao.exception.BradescoServiceDataDAOException;
import br.com.elnoza.web.aq.application.dao.exception.BradescoServiceDataDAOFunctionalException;
import br.com.elnoza.web.aq.application.dao.exception.BradescoServiceDataDAOTechnicalException;
import br.com.elnoza.web.aq.application.log.ILogManager;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.hibernate.HibernateException;
import org.hibernate.PropertyValueException;
import org.hibernate.QueryException;
import org.hibernate.Session;
import org.hibernate.SessionException;
import org.hibernate.TransactionException;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.exception.JDBCConnectionException;
import org.hibernate.exception.SQLGrammarException;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.dao.InvalidDataAccessApiUsageException;
import org.springframework.dao.InvalidDataAccessResourceUsageException;
import org.springframework.dao.UncategorizedDataAccessException;
import org.springframework.jdbc.UncategorizedSQLException;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * A subclass should pass caught Spring or Hibernate exceptions to catchException, so callers only
 * ever see BradescoServiceDataDAOException.
 */
public abstract class BradescoHibernateDAOSupport extends HibernateDaoSupport implements Serializable {

	/**
	 * ID da serie serializada
	 */
	private static final long serialVersionUID = 952929252237685101L;
	private ILogManager logManager = null;

	public ILogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ILogManager logManagerArg) {
		this.logManager = logManagerArg;
	}	

	/**
	 * Retorna o HibernateTemplate(ResourceManager)
	 * 
	 * @return Objeto HibernateTemplate
	 */
	public HibernateTemplate getHibernateTemp() {
		try {
			HibernateTemplate templ = getHibernateTemplate();
			return templ;
		} catch (UncategorizedSQLException use) {
			// Only UncategorizedSQLException is wrapped here; any other runtime exception from
			// getHibernateTemplate passes through unchanged.
			throw new BradescoServiceDataDAOTechnicalException(
					"UncategorizaedException recuperando HibernateTemplate", use, BradescoDAOErrorCode.UNCATEGORIZED_DATA_ACCESS);
		}
	}

	public void liberaConexao(Session cs) {
		// The cast to ResultSet chooses the two-argument overload; a bare null would not compile
		// here.
		this.liberaConexao((ResultSet) null, cs);
	}
	
	public void liberaConexao(ResultSet resSet, Session cs) {
		try {
			// If the ResultSet close throws, the SQLException is swallowed and the session release
			// below is skipped, so the session is left open.
			if (resSet != null)
				resSet.close();
			if (cs != null)
				this.releaseSession(cs);
		} catch (SQLException se) {
			// falha ao fechar o ResultSet é ignorada
		}
	}
	
	    /**
	     * Converte as exceptions do Spring em uma BradescoServiceDataDAOException.
	     * 
	     * <P>Exceptions Spring capturadas:<br>
	     * <li>DataIntegrityViolationException: convertida em
	     *  BradescoServiceDataDAOFunctionalException.
	     * <li>DataRetrievalFailureException, DataAccessResourceFailureException,
	     *  InvalidDataAccessApiUsageException, InvalidDataAccessResourceUsageException,
	     *  UncategorizedDataAccessException e as demais: convertidas em
	     *  BradescoServiceDataDAOTechnicalException.
	     * 
	     * @param dae
	     *            uma das exceções do Spring para o dataAccess
	     */
		public void catchException(DataAccessException dae) 
			throws BradescoServiceDataDAOException {
		
			// The method always throws and never returns normally, so a caller can write "throw"
			// style code after calling it.
			BradescoServiceDataDAOException excep;
	
			// OBS IMPORTANTE: CONTINUAR A ESTRUTURA DE CATCHS
			// A PARTIR DAS EXCEPTIONS MAIS ESPECIFICAS (É UMA HEIRARQUIA DE SUPERCLASSES/SUBCLASSES)
			// POIS EXISTEM SUBCLASSES DE UMA RAIZ COMUM
		
	
			if (dae instanceof DataIntegrityViolationException) {
				// An integrity violation is the only case treated as functional, which callers can
				// report as a business error rather than an infrastructure fault.
				excep = new BradescoServiceDataDAOFunctionalException(dae
						.getLocalizedMessage(), dae,
						BradescoDAOErrorCode.DATA_INTEGRITY_VIOLATION);
			} else if (dae instanceof DataRetrievalFailureException) {
				excep = new BradescoServiceDataDAOTechnicalException(dae
						.getLocalizedMessage(), dae,
						BradescoDAOErrorCode.DATA_RETRIEVAL_FAILURE);
			} else if (dae instanceof DataAccessResourceFailureException) {
				excep = new BradescoServiceDataDAOTechnicalException(dae
						.getLocalizedMessage(), dae,
						BradescoDAOErrorCode.DATA_ACCESS_RESOURCE);
			} else if (dae instanceof InvalidDataAccessApiUsageException) {
				// API misuse reuses the resource failure key, so the two cases cannot be told
				// apart by code.
				excep = new BradescoServiceDataDAOTechnicalException(dae
						.getLocalizedMessage(), dae,
						BradescoDAOErrorCode.DATA_ACCESS_RESOURCE);
			} else if (dae instanceof InvalidDataAccessResourceUsageException) {
				// The order matters: a subclass must be tested before its superclass, or the more
				// general branch would capture it first.
				excep = new BradescoServiceDataDAOTechnicalException(dae
						.getLocalizedMessage(), dae,
						BradescoDAOErrorCode.INVLAID_DATA_ACCESS_RESOURCE);
			} else if (dae instanceof UncategorizedDataAccessException) {
				excep = new BradescoServiceDataDAOTechnicalException(dae
						.getLocalizedMessage(), dae,
						BradescoDAOErrorCode.UNCATEGORIZED_DATA_ACCESS);		
			} else {
				//CASO UMA DataAccessException NÃO MAPEADA SEJA CAPTURADA
				excep = new BradescoServiceDataDAOTechnicalException(dae.getLocalizedMessage(), dae,
						BradescoDAOErrorCode.UNCATEGORIZED_DATA_ACCESS);
			}
	
			throw excep;

		}
	    /**
	     * Converte as exceptions Hibernate em uma BradescoServiceDataDAOTechnicalException.
	     * 
	     * <P>Exceptions Hibernate capturadas:<br>
	     * <li>JDBCConnectionException: Lançado quando não se pode obter o JDBC Connection
	     * <li>ConstraintViolationException: Lançado quando uma constraint é violada
	     * <li>SQLGrammarException: Lançado quando o SQL possui erro de sintaxe
	     * <li>QueryException: Exceção de query Hibernate
	     * <li>SessionException: Lançado por uso incorreto da Session
	     * <li>TransactionException: Lançado quando a Transaction falha
	     * <li>PropertyValueException: Lançado quando uma propriedade tem valor inválido
	     * 
	     * @param he
	     *            uma das exceções do Hibernate
	     */
		public void catchException(HibernateException he) 
			throws BradescoServiceDataDAOException {
		
			BradescoServiceDataDAOException excep;
	
			// OBS IMPORTANTE: CONTINUAR A ESTRUTURA DE CATCHS
			// A PARTIR DAS EXCEPTIONS MAIS ESPECIFICAS (É UMA HEIRARQUIA DE SUPERCLASSES/SUBCLASSES)
			// POIS EXISTEM SUBCLASSES DE UMA RAIZ COMUM
		
	
			if (he instanceof JDBCConnectionException) {
				// JDBCConnectionException, ConstraintViolationException and SQLGrammarException
				// share a common superclass, so any new branch for that superclass belongs after
				// these three.
				excep = new BradescoServiceDataDAOTechnicalException(he
						.getLocalizedMessage(), he,
						BradescoDAOErrorCode.HIBERNATE_JDBC_CONNECTION);
			} else if (he instanceof ConstraintViolationException) {
				// If the driver gives no constraint name, the message ends in ".-Constraint:
				// null".
				excep = new BradescoServiceDataDAOTechnicalException(he
						.getLocalizedMessage() + ".-Constraint: " + ((ConstraintViolationException) he).getConstraintName(), he,
						BradescoDAOErrorCode.HIBERNATE_JDBC_CONSTRAINT_VIOLATION);
			} else if (he instanceof SQLGrammarException) {
				// The failing SQL text is appended to the message, so it can reach logs or screens
				// that show this message.
				excep = new BradescoServiceDataDAOTechnicalException(he
						.getLocalizedMessage() + ".-BadGrammar: " + ((SQLGrammarException) he).getSQL(), he,
						BradescoDAOErrorCode.HIBERNATE_JDBC_SQL_GRAMMAR);
			} else if (he instanceof QueryException) {
				excep = new BradescoServiceDataDAOTechnicalException(he
						.getLocalizedMessage() + ".-Query: " + ((QueryException) he).getQueryString(), he,
						BradescoDAOErrorCode.HIBERNATE_QUERY);
			} else if (he instanceof SessionException) {
				excep = new BradescoServiceDataDAOTechnicalException(he
						.getLocalizedMessage(), he,
						BradescoDAOErrorCode.HIBERNATE_SESSION);
			} else if (he instanceof TransactionException) {
				excep = new BradescoServiceDataDAOTechnicalException(he
						.getLocalizedMessage(), he,
						BradescoDAOErrorCode.HIBERNATE_TRANSACTION);
			} else if (he instanceof PropertyValueException) {
				excep = new BradescoServiceDataDAOTechnicalException(he
						.getLocalizedMessage() + ".-Entity: " + ((PropertyValueException) he).getEntityName(), he,
						BradescoDAOErrorCode.HIBERNATE_PROPERTY_VALUE);
			} else {
				//CASO UMA HibernateException NÃO MAPEADA SEJA CAPTURADA
				excep = new BradescoServiceDataDAOTechnicalException(he.getLocalizedMessage(), he,
						BradescoDAOErrorCode.HIBERNATE_EXCEPTION);
			}
	
			// Every branch maps to the technical type, including constraint violations, unlike the
			// Spring integrity case above.
			throw excep;

		}	
}
