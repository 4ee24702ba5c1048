package br.com.elnoza.web.aq.application.pdc.adapter.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;

/**
 * Classe abtrata de excecao para o adaptador PDC.
 *
 */
public abstract class PdcAdapterException extends BradescoArchitectureException {

    /** Constante serialVersionUID */
    private static final long serialVersionUID = 6615840094106162791L;

    /** Prefixo padrao para o codigo da excecao. */
    public static final String PREFIX_EXCEPTION_CODE = "error.service.data.pdc.";

    /**
     * Nome do processo que gerou uma excecao.
     */
    public static final String DEFAULT_PROCESS_NAME = "processName";

    /**
     * Stays null only if a subclass calls setProcessName(null). The short constructors fill in
     * DEFAULT_PROCESS_NAME instead.
     */
    private String processName = null;

    /**
     * Construtor padrao
     *
     * @param processName
     *            - Nome do processo que gerou a excecao
     * @param code
     *            - Codigo da excecao
     * @param message
     *            - Mensagem da excecao
     * @param th
     *            - Exception causadora
     *
     */
    public PdcAdapterException(String processName, String code, String message, Throwable th) {
        super(message, th);
        // setCode runs last in the constructor chain at this level only. Subclasses call setCode
        // again afterwards to add their prefixes, so the final code depends on the most derived
        // constructor.
        setCode(code);
        // Every adapter exception gets the same fixed layer and instruction values, whatever its
        // code.
        setCamada("05");
        setInstrucao("15");
        setProcessName(processName);
    }

    /**
     * Construtor padrao
     *
     * @param processName
     *            - Nome do processo que gerou a excecao
     * @param code
     *            - Codigo da excecao
     * @param message
     *            - Mensagem da excecao
     * @param th
     *            - Exception causadora
     * @param histBack
     *            - Historico anterior
     *
     */
    public PdcAdapterException(String processName, String code, String message, Throwable th, boolean histBack) {
        super(message, th, histBack);
        setCode(code);
        setCamada("05");
        setInstrucao("15");
        setProcessName(processName);
    }

    /**
     * Construtor padrao
     *
     * @param processName
     *            - Nome do processo que gerou a excecao
     * @param code
     *            - Codigo da excecao
     * @param message
     *            - Mensagem da excecao
     *
     */
    public PdcAdapterException(String processName, String code, String message) {
        this(processName, code, message, null);
    }

    /**
     * Construtor padrao
     *
     * @param code
     *            - Codigo da excecao
     * @param message
     *            - Mensagem da excecao
     * @param th
     *            - Exception causadora
     *
     */
    public PdcAdapterException(String code, String message, Throwable th) {
        this(DEFAULT_PROCESS_NAME, code, message, th);
    }

    /**
     * Construtor padrao
     *
     * @param code
     *            - Codigo da excecao
     * @param message
     *            - Mensagem da excecao
     *
     */
    public PdcAdapterException(String code, String message) {
        this(DEFAULT_PROCESS_NAME, code, message, null);
    }

    /**
     * Method processName.
     *
     * @return processName
     */
    public String getProcessName() {
        return processName;
    }

    /**
     * Metodo que recupera o titulo da mensagem.
     *
     * @param forzeLocalize
     *            - Consulta os registros na base de dados
     * @return titulo da mensagem
     */
    public String getLocalizedMessage(boolean forzeLocalize) {
        // The flag is ignored, so both overloads simply return getMessage().
        return getMessage();
    }

    /**
     * Metodo que recupera o titulo da mensagem
     *
     * @return titulo da mensagem
     */
    @Override
    public String getLocalizedMessage() {
        return getLocalizedMessage(false);
    }

    /**
     * Method processName.
     *
     * @param processName
     *            - processName
     */
    protected void setProcessName(String processName) {
        this.processName = processName;
    }

    /**
     * Metodo que recupera o codigo default para a excecao
     *
     * @return String - Codigo padrao para a excecao
     */
    protected abstract String getDefaultExceptionCode();
}
