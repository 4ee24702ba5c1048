package br.com.elnoza.web.aq.application.error;

import br.com.elnoza.web.aq.application.error.i18n.MessageHelperUtils;

/**
 * Exceção base, contendo informações adicionais como código, severidade,
 * componente e mensagem localizada.
 * 
 */
public class BradescoBaseException extends RuntimeException {

	/**
	 * Código de erro padrão, usado quando nenhum outro é fornecido.
	 */
	public static final String DEFAULT_EXCEPTION_CODE = "defaultCode";

	/**
	 * Serial Version UID.
	 */
	private static final long serialVersionUID = -7690384295929120036L;

	/**
	 * Identificador do componente aonde ocorreu o erro (opcional).
	 */
	private String componentId;

	/**
	 * Severidade do erro (opcional).
	 */
	private String severity;

	/**
	 * Código do erro.
	 */
	private String code;

	/**
	 * Parâmetros do erro (opcional).
	 */
	private Object[] params;

	/**
	 * Armazena a mensagem traduzida/localizada.
	 */
	private String internalLocalizedMessage;

	/**
	 * Define o nível de log padrão.
	 */
	public static final int DEFAULT_LOG_LEVEL = 0;

	/**
	 * Define se a exceção é logável padrão.
	 */
	public static final boolean DEFAULT_LOGGABLE = true;

	/**
	 * Layer identifier; defaults to CAMADA_DEFAULT_ID, and subclasses such as
	 * BradescoViewException replace it.
	 */
	private String camada;

	private boolean historyBack;

	private String instrucao;

	/**
	 * Indica se a exceção deve ser logada.
	 */
	private boolean loggable;

	/**
	 * Define o nível de log desta exceção.
	 */
	private int logLevel;

	/**
	 * Contrustor da Exceção.
	 */
	public BradescoBaseException() {
		this(null, null);
	}

	/**
	 * Construtor da Exceção.
	 * 
	 * @param message
	 *            mensagem da exceção
	 */
	public BradescoBaseException(String message) {
		this(message, null);
	}

	/**
	 * Construtor da Exceção.
	 * 
	 * @param cause
	 *            causa da exceção
	 */
	public BradescoBaseException(Throwable cause) {
		this(null, cause);
	}

	/**
	 * Construtor da Exceção.
	 * 
	 * @param message
	 *            mensagem da exceção
	 * @param cause
	 *            causa da exceção
	 */
	public BradescoBaseException(String message, Throwable cause) {
		// Every constructor reaches here, so each instance starts as ERROR severity, default layer
		// and general instruction, with history back off, logging on and log level 0.
		super(message, cause);

		this.setSeverity("ERROR");

		this.setCamada(ExceptionConstants.CAMADA_DEFAULT_ID);

		this.setHistoryBack(false);

		this.setInstrucao(ExceptionConstants.INSTRUCAO_EXCEPCAO_GERAL);

		this.setLoggable(DEFAULT_LOGGABLE);

		this.setLogLevel(DEFAULT_LOG_LEVEL);
	}// Fim do método construtor BradescoBaseException

	/**
	 * Get do Id do Componente.
	 * 
	 * @return Id do componente.
	 */
	public String getComponentId() {
		return this.componentId;
	}// Fim do método componentId

	/**
	 * Set do Id do componente.
	 * 
	 * @param pComponentId
	 *            ID do componente.
	 */
	public void setComponentId(String pComponentId) {
		this.componentId = pComponentId;
	}// Fim do método setComponentId

	/**
	 * Get da severidade.
	 * 
	 * @return Severidade.
	 */
	public String getSeverity() {
		return this.severity;
	}// Fim do método getSeverity

	/**
	 * Set da severidade.
	 * 
	 * @param pSeverity
	 *            Severidade.
	 */
	public void setSeverity(String pSeverity) {
		this.severity = pSeverity;
	}// Fim do método setSeverity

	/**
	 * Get do código do erro.
	 * 
	 * @return Código do erro.
	 */
	public String getCode() {
		return this.code;
	}// Fim do método getCode

	/**
	 * Get do código simples do erro sem pacote.
	 * 
	 * @return Código do erro.
	 */
	public String getSimpleCode() {
		// Removes any package-style prefix: "a.b.EM0001" gives "EM0001"; a code with no dot, or a
		// null or blank code, is returned as is.
		String simpleCode = this.getCode();

		if (this.isValidString(simpleCode)) {
			int index = simpleCode.lastIndexOf(".");

			if (index > -1) {
				simpleCode = simpleCode.substring(index + 1);
			}// Fim do if
		}// Fim do if

		return simpleCode;
	}// Fim do método simpleCode

	/**
	 * Set do código do erro.
	 * 
	 * @param pCode
	 *            código do erro
	 */
	public void setCode(String pCode) {
		this.code = pCode;
	}// Fim do método setCode

	/**
	 * Obtém a mensagem traduzida do erro conforme locale.
	 * 
	 * @return Mensagem localizada/traduzida
	 */
	public String getLocalizedMessage() {
		return this.getLocalizedMessage(false);
	}

	/**
	 * Obtém a mensagem traduzida do erro conforme locale.
	 * 
	 * @param forzeLocalize
	 *            Indica se é para ser efetuado o relocalize.
	 * 
	 * @return Mensagem traduzida/localizada do erro.
	 */
	public String getLocalizedMessage(boolean forzeLocalize) {

		// The localized text is cached after first use; pass true to look it up again, for example
		// after changing params.
		if (forzeLocalize || !this.isValidMessage(this.internalLocalizedMessage)) {

			// Without a code, no lookup is attempted and nothing is cached, so each call falls
			// back to the plain message.
			if (this.getCode() == null) {
				return super.getLocalizedMessage();
			}

			// Uses the code and the current params; if the lookup returns null or empty, the raw
			// message is cached in its place.
			this.internalLocalizedMessage = MessageHelperUtils.getI18nMessage(this.getCode(), this.params);

			if (!this.isValidMessage(this.internalLocalizedMessage)) {
				this.internalLocalizedMessage = super.getLocalizedMessage();
			}
		}

		return this.internalLocalizedMessage;
	}

	/**
	 * Get da mensagem da Exceção.
	 * 
	 * @return Mensagem da exceção.
	 */
	public String getMessage() {
		String message = super.getMessage();

		// A null or empty raw message falls back to the cached localized text, which is null until
		// getLocalizedMessage has run.
		if (!this.isValidMessage(message)) {
			message = this.internalLocalizedMessage;
		}// Fim do if

		return message;
	}// Fim do método getMessage

	/**
	 * Set dos parâmetros da Exceção.
	 * 
	 * @param pParams
	 *            Parâmetros da exceção
	 */
	public void setParams(Object[] pParams) {
		this.params = pParams;
	}// Fim do método setParams

	/**
	 * Get dos parâmetros da Exceção.
	 * 
	 * @return parâmetros da Exceção.
	 */
	protected Object[] getParams() {
		return this.params;
	}// Fim do método getParams

	/**
	 * Set da mensagem localizada internamente.
	 * 
	 * @param internalLocalizedMessageArg
	 *            Mensagem internamente localizada.
	 */
	protected void setInternalLocalizedMessage(String internalLocalizedMessageArg) {
		this.internalLocalizedMessage = internalLocalizedMessageArg;
	}// Fim do método setInternalLocalizedMessages

	/**
	 * Get da mensagem internamente localizada.
	 * 
	 * @return Mensagem internamente localizada.
	 */
	protected String getInternalLocalizedMessage() {
		return this.internalLocalizedMessage;
	}// Fim do método getInternalLocalizedMessage

	/**
	 * Verifica se a mensagem é válida.
	 * 
	 * @param message
	 *            Mensagem a ser validada.
	 * 
	 * @return true(verdadeiro) ou false(falso)
	 */
	protected boolean isValidMessage(String message) {
		// Whitespace counts as valid here, unlike isValidString, which trims first.
		return ((message != null) && (message.length() != 0));
	}

	/**
	 * Get da camada da Exceção.
	 * 
	 * @return Identificador da camada
	 */
	public String getCamada() {
		return this.camada;
	}// Fim do método getCamada

	/**
	 * Set o identificador da camada da Exceção.
	 * 
	 * @param value
	 *            Valo a ser definido.
	 */
	protected void setCamada(String value) {
		this.camada = value;
	}

	/**
	 * Obter a informação se fará o back ou não.
	 * 
	 * @return Back(boolean)
	 */
	public boolean isHistoryBack() {
		return this.historyBack;
	}// Fim do método isHistoryBack

	/**
	 * Set a informação se fará o back ou não.
	 * 
	 * @param value
	 *            Valor a ser definido.
	 */
	public void setHistoryBack(boolean value) {
		this.historyBack = value;
	}

	/**
	 * Obter a instrução da Exceção
	 * 
	 * @return Instrução da Exceção.
	 */
	public String getInstrucao() {
		return this.instrucao;
	}// Fim do método getInstrucao

	/**
	 * Set a instrução da Exceção
	 * 
	 * @param value
	 *            Valor a ser definido.
	 */
	public void setInstrucao(String value) {
		this.instrucao = value;
	}// Fim do método setInstrucao

	/**
	 * Define o nível de log desta exceção.
	 * 
	 * @param logLevelArg
	 *            nível do log
	 */
	public void setLogLevel(int logLevelArg) {
		this.logLevel = logLevelArg;
	}

	/**
	 * Define se a exceção pode ser logada
	 * 
	 * @param loggableArg
	 *            loggable
	 */
	public void setLoggable(boolean loggableArg) {
		this.loggable = loggableArg;
	}

	/**
	 * Obtém se a exceção pode-ser logada.
	 * 
	 * @return loggable
	 */
	public boolean isLoggable() {
		return this.loggable;
	}

	/**
	 * Obtém o nível do log definido para esta exceção.
	 * 
	 * @return nível do log
	 */
	public int getLogLevel() {
		return this.logLevel;
	}

	/**
	 * Valida se uma string é válida.
	 * 
	 * @param codeArg
	 *            código a ser avaliado
	 * 
	 * @return true se é uma String válida, false o contrário
	 */
	protected boolean isValidString(String codeArg) {
		// Trims first, so " " is invalid; this decides whether a constructor keeps or drops a
		// code.
		return (codeArg != null) && (!codeArg.trim().equals(""));
	}

	/**
	 * Indica se o erro é de comunicação; nesta classe sempre false.
	 * 
	 * @return the boolean
	 */
	public boolean isErroComunic() {

		return false;
	}

} // Fim da classe BradescoBaseException
