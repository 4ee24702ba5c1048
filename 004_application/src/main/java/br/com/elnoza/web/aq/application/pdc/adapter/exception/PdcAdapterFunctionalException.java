package br.com.elnoza.web.aq.application.pdc.adapter.exception;

/**
 * Functional errors carry codes of the form
 * "error.service.data.pdc.functional.<processName>.<code>". For example, process "P1" with code
 * "42" gives "error.service.data.pdc.functional.P1.42".
 */
public class PdcAdapterFunctionalException extends PdcAdapterException {

    /**
     * Prefixo padrao para o codigo da excecao
     */
    public static final String FUNCTIONAL_EXCEPTION_PREFIX = PREFIX_EXCEPTION_CODE + "functional.";

    /**
     * Codigo padrao para a excecao.
     */
    public static final String FUNCTIONAL_EXCEPTION_DEFAULT_CODE = FUNCTIONAL_EXCEPTION_PREFIX + "default";

    /** Constante serialVersionUID */
    private static final long serialVersionUID = 3904588426803939317L;

    /**
     * Construtor padrao
     *
     * @param processName Nome do processo que gerou a excecao
     * @param code Codigo da excecao
     * @param message Mensagem da excecao
     * @param th Exception causadora
     *
     */
    public PdcAdapterFunctionalException(String processName, String code, String message, Throwable th) {
	super(processName, code, message, th);
	// This replaces the raw code set by the superclass constructor. A null processName or code
	// becomes the text "null" inside the result.
	super.setCode(FUNCTIONAL_EXCEPTION_PREFIX + processName + "." + code);
    }

    /**
     * Construtor padrao
     *
     * @param processName Nome do processo que gerou a excecao
     * @param code Codigo da excecao
     * @param message Mensagem da excecao
     *
     */
    public PdcAdapterFunctionalException(String processName, String code, String message) {
	this(processName, code, message, null);
    }

    /**
     * Construtor padrao
     *
     * @param code Codigo da excecao
     * @param message Mensagem da excecao
     * @param th Exception causadora
     *
     */
    public PdcAdapterFunctionalException(String code, String message, Throwable th) {
	// Without a process name, the literal "processName" is placed in the code, giving
	// "error.service.data.pdc.functional.processName.<code>".
	this(DEFAULT_PROCESS_NAME, code, message, th);
    }

    /**
     * Construtor padrao
     *
     * @param code Codigo da excecao
     * @param message Mensagem da excecao
     *
     */
    public PdcAdapterFunctionalException(String code, String message) {
	this(DEFAULT_PROCESS_NAME, code, message, null);
    }

    /**
     * Construtor padrao
     *
     * @param processName Nome do processo que gerou a excecao
     * @param code Codigo da excecao
     * @param message Mensagem da excecao
     * @param th Exception causadora
     * @param histBack Historico anterior
     *
     */
    public PdcAdapterFunctionalException(String processName, String code, String message, Throwable th, boolean histBack) {
	super(processName, code, message, th, histBack);
	// Same prefixing as the four-argument constructor, so the histBack variants produce identical
	// codes.
	super.setCode(FUNCTIONAL_EXCEPTION_PREFIX + processName + "." + code);
    }

    /**
     * Construtor padrao
     *
     * @param processName Nome do processo que gerou a excecao
     * @param code Codigo da excecao
     * @param message Mensagem da excecao
     * @param histBack Historico anterior
     *
     */
    public PdcAdapterFunctionalException(String processName, String code, String message, boolean histBack) {
	this(processName, code, message, null, histBack);
    }

    /**
     * Construtor padrao
     *
     * @param code Codigo da excecao
     * @param message Mensagem da excecao
     * @param th Exception causadora
     * @param histBack Historico anterior
     *
     */
    public PdcAdapterFunctionalException(String code, String message, Throwable th, boolean histBack) {
	this(DEFAULT_PROCESS_NAME, code, message, th, histBack);
    }

    /**
     * Construtor padrao
     *
     * @param code Codigo da excecao
     * @param message Mensagem da excecao
     * @param histBack Historico anterior
     *
     */
    public PdcAdapterFunctionalException(String code, String message, boolean histBack) {
	this(DEFAULT_PROCESS_NAME, code, message, null, histBack);

    }

    /** (non-Javadoc)
     * 
     * @see br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException#getDefaultExceptionCode()
     */
    @Override
    protected String getDefaultExceptionCode() {
	return FUNCTIONAL_EXCEPTION_DEFAULT_CODE;
    }

}
