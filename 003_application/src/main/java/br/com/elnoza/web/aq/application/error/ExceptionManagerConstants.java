package br.com.elnoza.web.aq.application.error;

/**
 * Constantes do gerenciador de exceções.
 *
 */
public class ExceptionManagerConstants
{  
    
    /**
     * Pfixo das exceções destas constantes.
     */
    public static final String EXCEPTION_MANAGER_CONSTANTS_PREFIX = ExceptionManagerConstants.class.getPackage().getName() + ".";
        
    /**
     * Identificador desse componente.
     */
    public static final String ERROR_MANAGER_COMPONENT_ID = EXCEPTION_MANAGER_CONSTANTS_PREFIX + "ERROR_MANAGER";
    
    /**
     * Código para a exceção onde não existem manipuladores.
     */
    public static final String EXCEPTION_HANDLER_NOT_FOUND_EXCEPTION_CODE = EXCEPTION_MANAGER_CONSTANTS_PREFIX + "EM0001";

    /**
     * Código para a exceção interna ao gerenciador de exceções.
     */
    public static final String EXCEPTION_MANAGER_INTERNAL_EXCEPTION_CODE = EXCEPTION_MANAGER_CONSTANTS_PREFIX + "EM0002";

    /**
     * Severidade de erro para a exceção que será lançada.
     */
    public static final String ERROR_SEVERITY_EXCEPTION = "ERROR";
    
    /**
     * Severidade de erro para a exceção que será lançada.
     */
    public static final String FATAL_SEVERITY_EXCEPTION = "FATAL";
    
    /**
     * Severidade de erro para a exceção que será lançada.
     */
    public static final String WARN_SEVERITY_EXCEPTION = "WARN";
    
}
