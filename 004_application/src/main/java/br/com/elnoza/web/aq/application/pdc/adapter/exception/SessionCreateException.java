package br.com.elnoza.web.aq.application.pdc.adapter.exception;

/**
 * Excecao de criacao de sessao.
 * 
 * 
 */
public class SessionCreateException extends PdcAdapterSessionException {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -2622649072188097075L;

    /**
     * Connstrutor padrao.
     * 
     * @param processName
     * @param code
     * @param message
     * @param th
     */
    public SessionCreateException(String processName, String code, String message, Throwable th) {
        // Inherits the session behaviour, so the code stays unprefixed.
        super(processName, code, message, th);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param processName
     * @param code
     * @param message
     */
    public SessionCreateException(String processName, String code, String message) {
        this(processName, code, message, null);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param code
     * @param message
     * @param th
     */
    public SessionCreateException(String code, String message, Throwable th) {
        this(PdcAdapterException.DEFAULT_PROCESS_NAME, code, message, th);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param code
     * @param message
     */
    public SessionCreateException(String code, String message) {
        this(PdcAdapterException.DEFAULT_PROCESS_NAME, code, message, null);
    }

}
