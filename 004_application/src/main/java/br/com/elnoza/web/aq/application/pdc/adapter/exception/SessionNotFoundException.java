package br.com.elnoza.web.aq.application.pdc.adapter.exception;

/**
 * Excecao para indicar que a sessao requerida nao foi encontrada.
 * 
 *
 */
public class SessionNotFoundException extends PdcAdapterSessionException {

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
    public SessionNotFoundException(String processName, String code, String message, Throwable th) {
        super(processName, code, message, th);
        // Repeats what PdcAdapterSessionException already does, so the code is still used
        // unprefixed.
        setCode(code);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param processName
     * @param code
     * @param message
     */
    public SessionNotFoundException(String processName, String code, String message) {
        this(processName, code, message, null);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param code
     * @param message
     * @param th
     */
    public SessionNotFoundException(String code, String message, Throwable th) {
        this(PdcAdapterException.DEFAULT_PROCESS_NAME, code, message, th);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param code
     * @param message
     */
    public SessionNotFoundException(String code, String message) {
        this(PdcAdapterException.DEFAULT_PROCESS_NAME, code, message, null);
    }

}
