package br.com.elnoza.web.aq.application.error.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.error.ExceptionManagerConstants;

/**
 * Classe de exceção básica para o componente Gerenciador de Exceções.
 * 
 *
 */
public class ExceptionManagerException extends BradescoArchitectureException {

    private static final long serialVersionUID = 2220977975890889910L;
    
    /**
     * Cria uma nova instância da classe ExceptionManagerException.
     * 
     * @param message Mensagem
     */
    public ExceptionManagerException(String message) {
        // Every constructor funnels into the four-argument one, so the component id is always set
        // whatever overload is used.
        this(message, null, null, null);
    }

    /**
     * Cria uma nova instância da classe ExceptionManagerException
     * 
     * @param cause Causa
     */
    public ExceptionManagerException(Throwable cause) {
        this(null, cause, null, null);
    }
    
    /**
     * Cria uma nova instância da classe ExceptionManagerException.
     * 
     * @param message Mensagem
     * 
     * @param cause Causa
     */
    public ExceptionManagerException(String message, Throwable cause) {
        this(message, cause, null, null);
    }

    /**
     * Cria uma nova instância da classe ExceptionManagerException.
     * 
     * @param cause Causa
     * 
     * @param code Código
     */
    public ExceptionManagerException(Throwable cause, String code) {
        this(null, cause, code, null);
    }
    
    /**
     * Cria uma nova instância da classe ExceptionManagerException.
     * 
     * @param cause Causa
     * 
     * @param code Código
     * 
     * @param params Parâmetros
     */
    public ExceptionManagerException(Throwable cause, String code, Object[] params) {
        this(null, cause, code, params);
    }
    
    /**
     * Cria uma nova instância da classe ExceptionManagerException.
     * 
     * @param message Mensagem
     * 
     * @param cause Causa
     * 
     * @param code Código
     */
    public ExceptionManagerException(String message, Throwable cause, String code) {
        this(message, cause, code, null);
    }
    
    /**
     * Cria uma nova instância da classe ExceptionManagerException.
     * 
     * @param message Mensagem
     * 
     * @param cause Causa
     * 
     * @param code Código
     * 
     * @param params Parâmetros
     */
    public ExceptionManagerException(String message, Throwable cause, String code, Object[] params) {
        // Message and cause go to the superclass first; component id, code and params are applied
        // afterwards through setters.
        super(message, cause);
        // All exceptions of this component carry the error manager component id, regardless of the
        // overload used.
        setComponentId(ExceptionManagerConstants.ERROR_MANAGER_COMPONENT_ID);
        // Code and params may be null when the short overloads are used.
        setCode(code);
        setParams(params);
    }    
    
}
