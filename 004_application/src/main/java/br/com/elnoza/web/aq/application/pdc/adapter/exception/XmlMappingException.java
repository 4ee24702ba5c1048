package br.com.elnoza.web.aq.application.pdc.adapter.exception;

/**
 * Excecoes de mapeamento.
 * 
 *
 */
public class XmlMappingException extends PdcAdapterTechnicalException {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 2086017955913788703L;

    /**
     * Connstrutor padrao.
     * 
     * @param processName
     * @param code
     * @param message
     * @param th
     */
    public XmlMappingException(String processName, String code, String message, Throwable th) {
        // Resetting the code removes the technical prefix that the superclass added.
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
    public XmlMappingException(String processName, String code, String message) {
        this(processName, code, message, null);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param code
     * @param message
     * @param th
     */
    public XmlMappingException(String code, String message, Throwable th) {
        this(PdcAdapterException.DEFAULT_PROCESS_NAME, code, message, th);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param code
     * @param message
     */
    public XmlMappingException(String code, String message) {
        this(PdcAdapterException.DEFAULT_PROCESS_NAME, code, message, null);
    }

}
