package br.com.elnoza.web.aq.application.pdc.adapter.exception;

/**
 * Excecao de sessao.<br>
 * O codigo informado e usado sem prefixo.
 * 
 *
 */

public class PdcAdapterSessionException extends PdcAdapterTechnicalException {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 803932934434566342L;

    /**
     * Connstrutor padrao.
     * 
     * @param processName
     * @param code
     * @param message
     * @param th
     */
    public PdcAdapterSessionException(String processName, String code, String message, Throwable th) {
        // The superclass adds the technical prefix. Resetting the code here removes it, so session
        // exceptions use the code unprefixed, as the class comment says.
        super(processName, code, message, th);
        setCode(code);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param processName
     * @param code
     * @param message
     */
    public PdcAdapterSessionException(String processName, String code, String message) {
        this(processName, code, message, null);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param code
     * @param message
     * @param th
     */
    public PdcAdapterSessionException(String code, String message, Throwable th) {
        this(PdcAdapterException.DEFAULT_PROCESS_NAME, code, message, th);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param code
     * @param message
     */
    public PdcAdapterSessionException(String code, String message) {
        this(PdcAdapterException.DEFAULT_PROCESS_NAME, code, message, null);
    }

}
