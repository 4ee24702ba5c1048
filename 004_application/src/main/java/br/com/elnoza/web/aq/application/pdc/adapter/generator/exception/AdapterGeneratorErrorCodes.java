package br.com.elnoza.web.aq.application.pdc.adapter.generator.exception;

/**
 * String codes are carried in the code field of the generator exceptions and shown in their
 * messages. The values must stay unique, because callers compare on the code.
 */
public class AdapterGeneratorErrorCodes {
	
	/**
	 * MSG: Um dos parâmetros passados é nulo ou inválido
	 */
	public static final String NULL_PARAMETER = "1";
	
	/**
	 * MSG: O adapter já existe.
         * 
	 */
	public static final String DUPLICATED_ADAPTER = "2";

	/**
	 * MSG: O adapter solicitado não existe.
	 */
	public static final String NONEXISTENT_ADPATER = "3";

	/**
	 * MSG: Ocorreu um erro de carregamento do arquivo de configuração.
	 */
	public static final String ERROR_LOADING_CONFIG_FILE = "4";

        /**
	 * MSG: Ocorreu um erro de gravação do arquivo de configuração.
	 */
	public static final String ERROR_DUMPING_CONFIGURATION = "5";

	/**
	 * MSG: Não foi possível encontrar o schema.
	 */
	public static final String SCHEMA_NOT_FOUND = "6";
	
	/**
	 * MSG: Não foi possível compilar o fonte de um template.
	 */
	public static final String ERROR_PARSING_TEMPLATE = "7";
        
        /**
	 * MSG: Não foi possível encontrar o arquivo informado
	 */
	public static final String FILE_NOT_FOUND = "8";
        
        /**
	 * MSG: Não foi possível criar o arquivo solicitado
	 */
	public static final String CREATE_FILE_EXCEPTION = "9";
        
        /**
	 * MSG: XML teste não está de acordo com o schema teste
	 */
	public static final String UNMARSHALLING_ERROR = "10";
        
        /**
	 * MSG: Não foi possível validar o arquivo teste em relação ao schema teste
	 */
	public static final String XML_VALIDATION_ERROR = "11";
}
