package br.com.elnoza.web.aq.application.error;

/**
 * Exceção genérica utilizada para atender a parte visual da aplicação. <br>
 * Carrega a mensagem e os links de navegação (action, actionListener, path)
 * definidos através desta exceção. <br>
 * Pode ser utilizada como super-classe ou lançada diretamente.
 * 
 */
public class BradescoViewException extends BradescoApplicationException {

	/**
	 * Define o tipo de ação da exceção.
	 */
	public enum BradescoViewExceptionActionType {
		ACTION, ACTION_LISTENER, PATH
	};
	
	/**
	 * Serial Version UID.
	 */
	private static final long serialVersionUID = -8610448697588892735L;

	/**
	 * Action - Ação a ser chamada (Opcional).
	 */
	private String action = null;
	
	/**
	 * ActionListener - Classe ActionListener a ser invocada, primeiro item de action de ActionListener (Opcional).
	 */
	private String actionListener = null;
	
	/**
	 * Path - Siteminder será desviado para este funtion point (Opcional).
	 */
	private String path = null;
	
	/**
	 * Construtor da Exceção.
	 */
	public BradescoViewException() {
		super();
	}

	/**
	 * Construtor da Exceção.
	 * @param message Mensagem de texto livre ou arquivo propriedades com conteúdo de:
	 * <code>bradesco.exception.[code].key = {0}. Descrição.</code>
	 * @param cause Causa da Exceção.
	 * @param code Código da Exceção.
	 * @param action - Ação a ser chamada (Opcional).
	 * @param actionListener - Classe ActionListener a ser invocada, primeiro item de action de ActionListener (Opcional).
	 * @param path - Siteminder será desviado para este funtion point (Opcional).
	 */
	public BradescoViewException(String message, Throwable cause, String code, String action, String actionListener, String path) {
		super(message, cause, code);
		this.action = action;
		this.actionListener = actionListener;
		this.path = path;
		// Only this six-argument constructor forces the presentation layer; the other constructors
		// keep the default layer.
		this.setHistoryBack(false);
		this.setCamada(ExceptionConstants.CAMADA_APRESENTACAO_ID);
	}

	/**
	 * Construtor da Exceção.
	 * @param message Mensagem de texto livre ou arquivo propriedades com conteúdo de:
	 * <code>bradesco.exception.[code].key = {0}. Descrição.</code>
	 * @param cause Causa da Exceção.
	 * @param code Código da Exceção.
	 * @param action - Ação a ser chamada (Opcional).
	 * @param actionListener - Classe ActionListener a ser invocada, primeiro item de action de ActionListener (Opcional).
	 */
	public BradescoViewException(String message, Throwable cause, String code, String action, String actionListener) {
		super(message, cause, code);
		this.action = action;
		this.actionListener = actionListener;
	}

	/**
	 * Construtor da Exceção.
	 * @param message Mensagem de texto livre ou arquivo propriedades com conteúdo de:
	 * <code>bradesco.exception.[code].key = {0}. Descrição.</code>
	 * @param cause Causa da Exceção.
	 * @param code Código da Exceção.
	 * @param actionType Tipo de ação a ser realizada.
	 */
	public BradescoViewException(String message, Throwable cause, String code, String action, BradescoViewExceptionActionType actionType) {
		super(message, cause, code);
		// With a null or unknown actionType, the action value is dropped and no target field is
		// set.
		if (BradescoViewExceptionActionType.ACTION.equals(actionType)) {
			this.action = action;
		}
		else if (BradescoViewExceptionActionType.ACTION_LISTENER.equals(actionType)) {
			this.actionListener = action;
		}
		else if (BradescoViewExceptionActionType.PATH.equals(actionType)) {
			this.path = action;
		}
	}

	/**
	 * Construtor da Exceção.
	 * @param message Mensagem de texto livre ou arquivo propriedades com conteúdo de:
	 * <code>bradesco.exception.[code].key = {0}. Descrição.</code>
	 * @param cause Causa da Exceção.
	 * @param code Código da Exceção.
	 * @param action - Ação a ser chamada.
	 */
	public BradescoViewException(String message, Throwable cause, String code, String action) {
		super(message, cause, code);
		this.action = action;
	}

	/**
	 * Construtor da Exceção.
	 * @param message Mensagem de texto livre ou arquivo propriedades com conteúdo de:
	 * <code>bradesco.exception.[code].key = {0}. Descrição.</code>
	 * @param cause Causa da Exceção.
	 * @param code Código da Exceção.
	 */
	public BradescoViewException(String message, Throwable cause, String code) {
		super(message, cause, code);
	}

	/**
	 * Construtor da Exceção.
	 * @param message Mensagem de texto livre ou arquivo propriedades com conteúdo de:
	 * <code>bradesco.exception.[code].key = {0}. Descrição.</code>
	 * @param code Código da Exceção.
	 * @param action - Ação a ser chamada (Opcional).
	 * @param actionListener - Classe ActionListener a ser invocada, primeiro item de action de ActionListener (Opcional).
	 * @param path - Siteminder será desviado para este funtion point (Opcional).
	 */
	public BradescoViewException(String message, String code, String action, String actionListener, String path) {
		super(message, code);
		this.action = action;
		this.actionListener = actionListener;
		this.path = path;
	}

	/**
	 * Construtor da Exceção.
	 * @param message Mensagem de texto livre ou arquivo propriedades com conteúdo de:
	 * <code>bradesco.exception.[code].key = {0}. Descrição.</code>
	 * @param code Código da Exceção.
	 * @param action - Ação a ser chamada (Opcional).
	 * @param actionListener - Classe ActionListener a ser invocada, primeiro item de action de ActionListener (Opcional).
	 */
	public BradescoViewException(String message, String code, String action, String actionListener) {
		super(message, code);
		this.action = action;
		this.actionListener = actionListener;
	}

	/**
	 * Construtor da Exceção.
	 * @param message Mensagem de texto livre ou arquivo propriedades com conteúdo de:
	 * <code>bradesco.exception.[code].key = {0}. Descrição.</code>
	 * @param code Código da Exceção.
	 * @param actionType Tipo de ação a ser realizada.
	 */
	public BradescoViewException(String message, String code, String action, BradescoViewExceptionActionType actionType) {
		super(message, code);
		if (BradescoViewExceptionActionType.ACTION.equals(actionType)) {
			this.action = action;
		}
		else if (BradescoViewExceptionActionType.ACTION_LISTENER.equals(actionType)) {
			this.actionListener = action;
		}
		else if (BradescoViewExceptionActionType.PATH.equals(actionType)) {
			this.path = action;
		}
	}

	/**
	 * Construtor da Exceção.
	 * @param message Mensagem de texto livre ou arquivo propriedades com conteúdo de:
	 * <code>bradesco.exception.[code].key = {0}. Descrição.</code>
	 * @param code Código da Exceção.
	 * @param action - Ação a ser chamada.
	 */
	public BradescoViewException(String message, String code, String action) {
		super(message, code);
		this.action = action;
	}

	/**
	 * Construtor da Exceção.
	 * @param message Mensagem de texto livre ou arquivo propriedades com conteúdo de:
	 * <code>bradesco.exception.[code].key = {0}. Descrição.</code>
	 * @param code Código da Exceção.
	 */
	public BradescoViewException(String message, String code) {
		super(message, code);
	}

	@Override
	public String getMessage() {
		// If any cause in the chain is a BradescoArchitectureException, its message replaces this
		// exception's own.
		BradescoArchitectureException ex = this.checkForBradescoArchitectureExceptionInCause(null);

		if (ex != null) {
			return ex.getMessage();
		}
		else {
			return super.getMessage();
		}
	}

	@Override
	public String getLocalizedMessage(boolean forzeLocalize) {
		// The same cause-chain override applies to localized messages, including the forced
		// re-lookup.
		BradescoArchitectureException ex = this.checkForBradescoArchitectureExceptionInCause(null);

		if (ex != null) {
			return ex.getLocalizedMessage(forzeLocalize);
		}
		else {
			return super.getLocalizedMessage(forzeLocalize);
		}
	}

	@Override
	public String getLocalizedMessage() {
		return getLocalizedMessage(false);
	}

	/**
	 * Pass null to start from this exception's cause; the recursion follows getCause until it
	 * finds a match or reaches the end of the chain.
	 */
	protected BradescoArchitectureException checkForBradescoArchitectureExceptionInCause(Throwable cause) {
		Throwable rootCause = null;

		// Stops at the first BradescoArchitectureException, the one nearest this exception, not
		// the deepest.
		if ((cause == null) && (this.getCause() != null)) {
			rootCause = this.getCause();
		}
		else if (cause != null) {
			rootCause = cause.getCause();
		}

		if (rootCause == null) {
			return null;
		}
		else if (rootCause instanceof BradescoArchitectureException) {
			return (BradescoArchitectureException) rootCause;
		}
		else {
			return this.checkForBradescoArchitectureExceptionInCause(rootCause);
		}
	}
	
	public boolean isActionDefined() {
		// Only null counts as undefined; an empty string in any of the three fields still makes
		// this return true.
		if ((this.action == null) && (this.actionListener == null) && (this.path == null)) {
			return false;
		}
		else {
			return true;
		}
	}
	
	public String getAction() {
		return this.action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getActionListener() {
		return this.actionListener;
	}
	public void setActionListener(String actionListener) {
		this.actionListener = actionListener;
	}
	public String getPath() {
		return this.path;
	}
	public void setPath(String path) {
		this.path = path;
	}
}
