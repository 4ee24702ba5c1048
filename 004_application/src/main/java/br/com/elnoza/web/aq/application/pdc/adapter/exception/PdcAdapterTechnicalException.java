package br.com.elnoza.web.aq.application.pdc.adapter.exception;

/**
 * Technical errors are prefixed without the process name. Code "X" becomes
 * "error.service.data.pdc.technical.X".
 */
public class PdcAdapterTechnicalException extends PdcAdapterException {

    /**
     * Prefixo padrao para o codigo da excecao.
     */
    public static final String TECHNICAL_EXCEPTION_PREFIX = PREFIX_EXCEPTION_CODE + "technical.";

    /**
     * Codigo padrao para a excecao.
     */
    public static final String TECHNICAL_EXCEPTION_DEFAULT_CODE = TECHNICAL_EXCEPTION_PREFIX + "default";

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
    public PdcAdapterTechnicalException(String processName, String code, String message, Throwable th) {
	super(processName, code, message, th);
	// Unlike the functional prefix, processName is left out of the code here.
	super.setCode(TECHNICAL_EXCEPTION_PREFIX + code);
    }

    /**
     * Construtor padrao
     *
     * @param processName Nome do processo que gerou a excecao
     * @param code Codigo da excecao
     * @param message Mensagem da excecao
     *
     */
    public PdcAdapterTechnicalException(String processName, String code, String message) {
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
    public PdcAdapterTechnicalException(String code, String message, Throwable th) {
	this(DEFAULT_PROCESS_NAME, code, message, th);
    }

    /**
     * Construtor padrao
     *
     * @param code Codigo da excecao
     * @param message Mensagem da excecao
     *
     */
    public PdcAdapterTechnicalException(String code, String message) {
	this(DEFAULT_PROCESS_NAME, code, message, null);
    }
    
    /**
     * Method isErroComunic.
     * @return comunic
     */
    public boolean isErroComunic(){
    	// this is always an instance of its own class, so the method returns true for every
    	// technical exception and all of its subclasses.
    	return this instanceof PdcAdapterTechnicalException;
    }

    /** (non-Javadoc)
     * 
     * @see br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException#getDefaultExceptionCode()
     */
    @Override
    protected String getDefaultExceptionCode() {
	return TECHNICAL_EXCEPTION_DEFAULT_CODE;
    }
}
