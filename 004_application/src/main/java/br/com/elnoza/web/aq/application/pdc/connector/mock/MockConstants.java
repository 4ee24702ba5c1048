/*
 * Shared names for the mock controller: the properties-key separator, XPath fragments and element
 * and attribute names of the mock process XML, plus icon and schema resource paths.
 * ControllerMockImpl and MockComparator read these values.
 */
package br.com.elnoza.web.aq.application.pdc.connector.mock;

/**
 * Essa classe contem os atributos utilizados pela classe MockController
 * para auxiliar na geração e ediçao dos arquivos de configuração de mock
 *  
 */
public class MockConstants {
	

	public static final String IMG_TRANSACTION = "icons/mock_transaction.gif";
	public static final String IMG_TRANSACTION_DEFAULT = "icons/mock_transaction_default.gif";
	public static final String IMG_TRANSACTION_GROUP = "icons/mock_transaction_group.gif";
	public static final String IMG_REQUEST = "icons/mock_request.gif";
	public static final String IMG_RESPONSE = "icons/mock_response.gif";
	public static final String IMG_TRANSACTION_ITEM = "icons/mock_transaction_item.gif";
	public static final String IMG_TRANSACTION_ITEM_GROUP = "icons/mock_transaction_item_group.gif";
	
	public static final String GENERAL_SCHEMA_PROCESS_PATH = "/br/com/elnoza/ide/eclipse/wde/editors/mock/controller/xmlMockSchema.xsd";
	
	/**
	 * Joins process name and version into the properties key, so process "Consulta" version "2" is
	 * looked up as "Consulta_2" before falling back to the plain name.
	 */
	public static final String PROPERTIES_KEY_SEPARATOR = "_";
	/**
	 * Used as a relative XPath to find the response beside a matched request, and capitalized into
	 * the reply root, so base name "Consulta" yields the element ConsultaResponse.
	 */
	public static final String RESPONSE = "response";
	/**
	 * Replaces the first "<baseName>Request" in the XPath built from the request root, so the
	 * expression matches request elements inside the mock file.
	 */
	public static final String REQUEST  = "request";
	/**
	 * Selects the response of the transaction whose type is "default"; its presence marks a file
	 * as the new mock format, and it is the fallback when no request matches.
	 */
	public static final String XMLMOCKPROCESS_EXP = "/process/transactions/transaction[@type = 'default']/response"; 
	public static final String DESCRIPTION = "description";
	public static final String PROCESS_NAME = "processName";
	public static final String PROCESS_VERSION = "processVersion";
	
	public static final String BASE_CLASS_REQUEST_NAME = "baseClassRequestName";
	public static final String BASE_CLASS_RESPONSE_NAME = "baseClassResponseName";
	
	private MockConstants () {
		super();
	}

	public static class Nodes {
	
		public final static String NODE_PROCESS = "process";
        public final static String NODE_TRANSACTIONS = "transactions";
        public final static String NODE_TRANSACTION = "transaction";
        public final static String NODE_REQUEST = "request";
        public static final String NODE_RESPONSE = "response";
		
        // Atributos 
        public static final String ATTR_NAME = "name";
        public final static String ATTR_VERSION = "version";
        public final static String ATTR_TYPE = "type";
        public final static String ATTR_DESCRIPTION = "description";
        public final static String ATTR_PACKAGE = "package";
        public final static String ATTR_XSD_REQUEST_ROOT = "xsdRequestRoot";
        public final static String ATTR_XSD_RESPONSE_ROOT = "xsdResponseRoot";
        
        /**
         * Value of ATTR_TYPE that XMLMOCKPROCESS_EXP matches to find the fallback transaction.
         */
        public static final String VALUE_DEFAULT = "default";
	}

}
