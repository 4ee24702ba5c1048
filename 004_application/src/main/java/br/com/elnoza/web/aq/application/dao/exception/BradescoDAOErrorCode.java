/*
 * Holds string codes that identify DAO error messages. Each code is a dotted key that starts with
 * the text of PREFIX_EXCEPTION_CODE, and the Hibernate codes add a hibernate segment after that
 * prefix. Exceptions in this package receive these codes when they are built.
 */
package br.com.elnoza.web.aq.application.dao.exception;

import java.io.Serializable;

/**
 * Catálogo das mensagens relativas a DAO como códigos padrões do sistema.
 * 
 */
public class BradescoDAOErrorCode implements Serializable {

	/**
	 * serial
	 */
	private static final long serialVersionUID = -4586098051188487818L;
	/**
	 * The keys below write this prefix out in full rather than building on this constant, so
	 * editing it here leaves them unchanged.
	 */
	public final static String PREFIX_EXCEPTION_CODE = "error.service.data.dao.";
	public final static String DATA_INTEGRITY_VIOLATION = "error.service.data.dao.dataIntegrityViolation";
	public final static String DATA_ACCESS_RESOURCE = "error.service.data.dao.dataAccessResource";
	public final static String INVLAID_DATA_ACCESS_RESOURCE = "error.service.data.dao.invalidDataAccessResource";
	public final static String UNCATEGORIZED_DATA_ACCESS = "error.service.data.dao.uncategorizedDataAccess";
	public final static String DATA_RETRIEVAL_FAILURE = "error.service.data.dao.dataRetrievalFailure";
	/**
	 * This is the generic Hibernate key. The more specific Hibernate keys below extend the same
	 * hibernate segment with their own suffix.
	 */
	public final static String HIBERNATE_EXCEPTION = "error.service.data.dao.hibernate.exception";
	public final static String HIBERNATE_JDBC_CONNECTION = "error.service.data.dao.hibernate.jdbcConnection";
	public final static String HIBERNATE_JDBC_CONSTRAINT_VIOLATION = "error.service.data.dao.hibernate.jdbcConstraintViolation";
	public final static String HIBERNATE_JDBC_SQL_GRAMMAR = "error.service.data.dao.hibernate.jdbcSQLGrammar";
	public final static String HIBERNATE_QUERY = "error.service.data.dao.hibernate.query";
	public final static String HIBERNATE_PROPERTY_VALUE = "error.service.data.dao.hibernate.propertyValue";
	public final static String HIBERNATE_SESSION = "error.service.data.dao.hibernate.session";
	public final static String HIBERNATE_TRANSACTION = "error.service.data.dao.hibernate.transaction";
	public final static String ILLEGAL_STATE_EXCEPTION = "error.service.data.dao.illegalStateException";
	public final static String DEFAULT_EXCEPTION = "error.service.data.dao.default";
}
