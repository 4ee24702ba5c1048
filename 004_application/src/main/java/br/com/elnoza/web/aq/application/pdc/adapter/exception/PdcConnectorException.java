package br.com.elnoza.web.aq.application.pdc.adapter.exception;

/**
 * Excecoes gerais para o PdcConnector.<br>
 * Padrao de codigo: error.service.data.pdc.technical.[codigo]
 * 
 *
 */
public class PdcConnectorException extends PdcAdapterTechnicalException {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -5605737724766298106L;

    /**
     * Connstrutor padrao.
     * 
     * @param processName
     * @param code
     * @param message
     * @param th
     */
    public PdcConnectorException(String processName, String code, String message, Throwable th) {
        // Adds no setCode of its own, so the inherited technical prefix stays, giving
        // "error.service.data.pdc.technical.<code>".
        super(processName, code, message, th);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param processName
     * @param code
     * @param message
     */
    public PdcConnectorException(String processName, String code, String message) {
        this(processName, code, message, null);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param code
     * @param message
     * @param th
     */
    public PdcConnectorException(String code, String message, Throwable th) {
        this(PdcAdapterException.DEFAULT_PROCESS_NAME, code, message, th);
    }

    /**
     * Connstrutor padrao.
     * 
     * @param code
     * @param message
     */
    public PdcConnectorException(String code, String message) {
        this(PdcAdapterException.DEFAULT_PROCESS_NAME, code, message, null);
    }

}
