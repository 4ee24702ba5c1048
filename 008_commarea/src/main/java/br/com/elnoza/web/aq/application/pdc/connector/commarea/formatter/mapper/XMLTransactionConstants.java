package br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.mapper;

/**
 * Constantes a serem utilizados na leitura do xml.
 *
 */
public class XMLTransactionConstants {
	
	/**
	 * Construtor
	 */
	protected XMLTransactionConstants() {
		//construtor.
	}

	/**
	 * Constantes.
	 */
	public static final int NUMERO_DEZ = 10;
	
	/**
	 * Constantes.
	 */
	public static final int NUMERO_1KB = 1024;

	/**
	 * Constantes.
	 */
	public static final String FIELD_VERSION                    = "version";
	
	/**
	 * Constantes.
	 */
	public static final String FIELD                            = "field";
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_PROCESS_MESSAGE            = "processMessage";
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_RETURN_CODE                = "returncode";
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_TRANSACTION                = "transaction";	
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_LEGACY                     = "legacy";	
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_CONNECTION_TYPE            = "connectionType";	
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_MESSAGE					= "message";
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_SUCESS						= "sucesscode";
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_PAGE                       = "page";
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_SUCESS_VALUE               = "value";	
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_NOUSED                     = "noused";	
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_LIST                       = "list";
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_AMOUNT                     = "amount";
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_RESTART                    = "restart";	
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_MAP                        = "map";
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_PRETTY_FORMAT              = "prettyFormat";
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_ATTRIBUTE_NAME             = "name";	
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_ATTRIBUTE_INVALUE          = "invalue";	
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_ATTRIBUTE_OUTVALUE         = "outvalue";	
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_ATTRIBUTE_CLASS            = "classname";	
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_ATTRIBUTE_OFFSET           = "offset";
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_ATTRIBUTE_BYTES            = "bytes";	
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_ATTRIBUTE_VALUE            = "value";	
	
	/**
	 * Constantes.
	 */
	public static final String FIELD_ATTRIBUTE_MAX_RESTART      = "maxRestart";
	
	/**
	 * Constantes.
	 */
	public static final String INPUT                            = "input";
	
	/**
	 * Constantes.
	 */
	public static final String OUTPUT                           = "output";
}
