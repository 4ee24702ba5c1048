/*
 * Session error whose four-argument constructor holds all the logic; the shorter ones pass a null
 * cause or DEFAULT_PROCESS_NAME to it.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.exception;

/**
 * 
 * Exceção de erro de sessão em tempo de execução
 *
 */
public class InvalidSessionException extends PdcAdapterSessionException {

    /** Constante serialVersionUID */
    private static final long serialVersionUID = 1556993904132216043L;

    /**
     * Construtor padrão
     * 
     */
    public InvalidSessionException(String processName, String code, String message, Throwable th) {
        super(processName, code, message, th);
        // Sets the code again after the parent constructors have run, so the caller's code is kept
        // as given, without the technical prefix.
        setCode(code);
    }

    /**
     * Construtor padrão
     * 
     */
    public InvalidSessionException(String processName, String code, String message) {
        this(processName, code, message, null);
    }

    /**
     * Construtor padrão
     * 
     */
    public InvalidSessionException(String code, String message, Throwable th) {
        this(PdcAdapterException.DEFAULT_PROCESS_NAME, code, message, th);
    }

    /**
     * Construtor padrão
     * 
     */
    public InvalidSessionException(String code, String message) {
        this(PdcAdapterException.DEFAULT_PROCESS_NAME, code, message, null);
    }

}
