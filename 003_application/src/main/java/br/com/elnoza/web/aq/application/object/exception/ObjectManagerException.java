package br.com.elnoza.web.aq.application.object.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.object.ObjectManagerConstants;

/**
 * Exceção geral da API do ObjectManager.
 */
public class ObjectManagerException extends BradescoArchitectureException {

    /**
     * Define o Id de serialização desta Exception.
     */
    private static final long serialVersionUID = 5678455221093998848L;

    /**
     * Construtor.
     * @param message mensagem de detalhes
     */
    public ObjectManagerException(String message) {
        this(message, null, null, null);
    }

    /**
     * Construtor.
     * @param cause causa da exceção
     */
    public ObjectManagerException(Throwable cause) {
        this(null, cause, null, null);
    }

    /**
     * Construtor.
     * @param message mensagem de detalhes
     * @param cause causa da exceção
     */
    public ObjectManagerException(String message, Throwable cause) {
        this(message, cause, null, null);
    }

    /**
     * Construtor.
     * @param cause causa da exceção
     * @param code código de identificação da exception
     */
    public ObjectManagerException(final Throwable cause, final String code) {
        // No message here; only the cause, the code and the optional params identify the failure.
        this(null, cause, code, null);
    }
    
    /**
     * Construtor.
     * @param cause causa da exceção
     * @param code código de identificação da exception
     * @param params parâmetros para a exception
     */
    public ObjectManagerException(final Throwable cause, final String code, final Object[] params) {
        this(null, cause, code, params);
    }
    
    /**
     * Construtor.
     * @param message Mensagem de detalhes.
     * @param cause causa da exceção
     * @param code código de identificação da exception
     */
    public ObjectManagerException(final String message, final Throwable cause, final String code) {
        this(message, cause, code, null);
    }

    /**
     * Construtor.
     * @param message Mensagem de detalhes.
     * @param cause causa da exceção
     * @param code código de identificação da exception
     * @param params parâmetros para a exception
     */
    public ObjectManagerException(final String message, final Throwable cause, final String code, final Object[] params) {
        // All other constructors delegate here, so every ObjectManagerException carries the
        // ObjectManager component id. Code and params may be null. Subclasses that use the
        // two-argument form set them afterwards, as InvalidValueBoundScopeException and
        // UnableToAccessScopeException do.
        super( message, cause );
        setComponentId(ObjectManagerConstants.OBJECT_MANAGER_COMPONENT_ID);
        setCode(code);
        setParams(params);
    }

}
