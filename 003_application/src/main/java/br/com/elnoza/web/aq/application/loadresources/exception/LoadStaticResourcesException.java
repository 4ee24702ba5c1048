package br.com.elnoza.web.aq.application.loadresources.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.loadresources.LoadStaticResourcesConstants;

/**
 * <p>Todas as exceções relacionadas a componente de Carga de Recursos Estáticos deverão usar esta Exception
 */
public class LoadStaticResourcesException extends BradescoArchitectureException {
	
	/** Serial version UID */
	private static final long serialVersionUID = 5671421106144362324L;

    /**
     * Construtor base
     * @param message exception message
     */
    public LoadStaticResourcesException(final String message) {
        // Message-only form; cause, code and params stay null, so only the message identifies the
        // failure.
        this(message, null, null, null);
    }

    /**
     * Construtor base
     * @param cause exception cause
     */
    public LoadStaticResourcesException(final Throwable cause) {
        // Cause-only form; the message passed to the superclass is null, so any text comes from
        // the cause or the code.
        this(null, cause, null, null);
    }

    /**
     * Construtor base
     * @param message exception message
     * @param cause exception cause
     */
    public LoadStaticResourcesException(final String message, final Throwable cause) {
        this(message, cause, null, null);
    }

    /**
     * Construtor base
     * @param cause exception cause
     * @param code Exception code
     */
    public LoadStaticResourcesException(final Throwable cause, final String code) {
        this(null, cause, code, null);
    }

    /**
     * Construtor base
     * @param cause exception cause
     * @param code Exception code
     * @param param Parâmetros da exceção
     */
    public LoadStaticResourcesException(final Throwable cause, final String code, final Object[] param) {
        this(null, cause, code, param);
    }

    /**
     * Construtor base
     * @param message exception message
     * @param cause exception cause
     * @param code Exception code
     */
    public LoadStaticResourcesException(final String message, final Throwable cause, final String code) {
        this(message, cause, code, null);
    }

    /**
     * Construtor base
     * @param message exception message
     * @param cause exception cause
     * @param code Exception code
     * @param pParams exception parameters array
     */
    public LoadStaticResourcesException(final String message, final Throwable cause, final String code, final Object[] pParams) {
        // Every other constructor funnels here, so the component id is always stamped, even when
        // code and params are null.
        super(message, cause);
        this.setComponentId(LoadStaticResourcesConstants.LOAD_STATIC_RESOURCES_COMPONENT_ID);
        this.setCode(code);
        // Params are stored as given, which may be null when no caller supplied them.
        this.setParams(pParams);
    }
}
