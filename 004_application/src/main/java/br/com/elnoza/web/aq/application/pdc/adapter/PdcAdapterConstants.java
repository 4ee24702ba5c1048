/*
 * Gathers shared string constants for the adapter layer: prefixed message keys, error codes to
 * compare against, key names for channel and session values, and flag and default values.
 */
package br.com.elnoza.web.aq.application.pdc.adapter;

public class PdcAdapterConstants {
	
   /**
    * The message keys below repeat this prefix as literal text rather than building on this
    * constant, so changing it does not change them.
    */
   public static final String PDC_ADAPTER_CONSTANTS_PREFIX = "adapter."; 
   
   public static final String SESSION_NOT_FOUND = "adapter.PdcA0001";
   
   public static final String INVALID_SESSION = "adapter.PdcA0002";
   
   public static final String PDC_CONNECTION_ERROR = "adapter.PdcA0003";
   
   public static final String PDC_INVALID_PROCESS_VERSION = "adapter.PdcA0004";
   
   public static final String PDC_IVALID_ARGUMENT = "adapter.PdcA0005";
   
   public static final String MAPPING_REQUEST_VALIDATION_EXCEPTION = "adapter.PdcA0006";
   
   public static final String MAPPING_REQUEST_MARSHAL_EXCEPTION = "adapter.PdcA0007";
   
   public static final String MAPPING_RESPONSE_VALIDATION_EXCEPTION = "adapter.PdcA0008";
   
   public static final String MAPPING_RESPONSE_MARSHAL_EXCEPTION = "adapter.PdcA0009";
   
   public static final String PDC_CONNECTOR_NOT_DEFINED = "adapter.PdcA0010"; 
   
   public static final String SESSION_RECREATE = "adapter.PdcA0011";
   
   public static final String PDC_CONNECTOR_MAPPING_WS = "adapter.PdcA0012";
   
   
   /**
    * Error codes are held as strings, mostly four digits but not ERROR_CODE_SESSION_FWO_EXPIRED,
    * so they must be compared as text with equals.
    */
   public static final String ERROR_CODE_LOGIN_REQUIRED = "2010"; 
   
   public static final String ERROR_CODE_SESSION_UNKNOW = "4010"; 
   
   public static final String ERROR_CODE_SESSION_EXPIRED = "4020"; 
   
   public static final String ERROR_CODE_SESSION_BLOCKED = "4030";
   
   public static final String ERROR_CODE_SESSION_FWO_EXPIRED = "FRWK0003";  
   
   public static final String FRAMEWORK_ONLINE_PAGE_DIRECTION_PARAM = "FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-IFLUXO-DADOS"; 
   
   public static final String CHANEL_KEY_FOR_PROTOCOLS = "FWO.LIST.PROTOCOLS";
	   
   public static final String FWO_SESSION_CHILD_ID_KEY = "FWO.SESSION.CHILD.ID";
   
   public static final String FWO_PARALLEL_KEY = "FWO.FLUXO.PARALLEL.ID";
   
   public static final String SESSION_KEY_FOR_FWO_DATA = "FWO_CHILD_SESSIONS_KEY";
    
   /**
    * One-letter flag values to go with the parallel key above.
    */
   public static final String FWO_PARALLEL_YES = "S";
   
   public static final String FWO_PARALLEL_NO = "N";
          
   /**
    * The default operation id is kept as the string "0", not as a number.
    */
   public static final String DEFAULT_OPERATION_ID = "0"; 
}
