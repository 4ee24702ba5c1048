package br.com.elnoza.web.aq.application.log;

/**
 * <p>This class defines constants used by log manager service implementation. 
 * 
 */
public class ILogManagerConstants {

	/** Constante para o prefixo da classe de interface*/
	public static final String LOG_MANAGER_CONSTANTS_PREFIX = ILogManagerConstants.class.getPackage().getName() + ".";

	/** Constante com identificador para o serviço de gerenciamento de logs */
	public static final String LOG_MANAGER_COMPONENT_ID = LOG_MANAGER_CONSTANTS_PREFIX + "LOG_MANAGER";

	/** Exception chamada quando é passada uma categoria de log inválida*/
	public static final String INVALID_LOG_CATEGORY_EXCEPTION_CODE = LOG_MANAGER_CONSTANTS_PREFIX + "LM0001";

	/** Exception Gerada caso seja detectado um nível de log inválido*/	
	public static final String INVALID_LOG_LEVEL_EXCEPTION_CODE = LOG_MANAGER_CONSTANTS_PREFIX + "LM0002";
	
	/** Exception chamada quando ocorre erro ao atualizar os parâmetros do filtro*/
	public static final String FILTER_PARAM_EXCEPTION_CODE = LOG_MANAGER_CONSTANTS_PREFIX + "LM0003";

	/** Exception chamada quando um valor inválido é informado em um parâmetro*/
	public static final String INVALID_FILTER_PARAM_EXCEPTION_CODE = LOG_MANAGER_CONSTANTS_PREFIX + "LM0004";

	/** Exception chamada quando valores de parâmetros do appender são nulos*/
	public static final String NULL_FILTER_PARAM_EXCEPTION_CODE = LOG_MANAGER_CONSTANTS_PREFIX + "LM0005";
	
	/** Exception chamada quando o filtro informado não é encontrado*/
	public static final String INVALID_FILTER_NAME_EXCEPTION_CODE = LOG_MANAGER_CONSTANTS_PREFIX + "LM0006";	
		
}
