/*
 * Error codes for transaction formatter failures. Each code is the prefix
 * "connector.commarea.tr.formatter." plus a suffix, so PROCESS_MESSAGE becomes
 * "connector.commarea.tr.formatter.processMessage". This prefix extends the connector's own
 * "connector.commarea." namespace, so formatter codes can be told apart from connector codes by
 * their longer prefix.
 */
package br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter;

public class TransactionFormatterConstant {
	
	
	
	private static final String PREFIX_FORMATTER_COMMAREA = "connector.commarea.tr.formatter.";
	public static final int NUMERO_DEZ = 10;
	
	public static final String LOAD_PROPERTY_FILE_ERROR = PREFIX_FORMATTER_COMMAREA+"loadPropertiesFile";

	public static final String TRANSACTION_MESSAGE_ERROR = PREFIX_FORMATTER_COMMAREA+"transactionMessage";

	public static final String ELEMENT_NULL_ERROR = PREFIX_FORMATTER_COMMAREA+"elementNull";

	public static final String MESSAGE_NULL = PREFIX_FORMATTER_COMMAREA+"messageNull";

	public static final String XML_PATH_ERROR = PREFIX_FORMATTER_COMMAREA+"xmlPath";

	public static final String XML_TRANSACTION_ERROR = PREFIX_FORMATTER_COMMAREA+"xmlTransaction";

	public static final String CREATE_TRANSACTION_REQUEST = PREFIX_FORMATTER_COMMAREA+"createTransactionRequest";

	public static final String PROCESS_MESSAGE = PREFIX_FORMATTER_COMMAREA+"processMessage";
	
	
	
	protected TransactionFormatterConstant() {
	}
}
