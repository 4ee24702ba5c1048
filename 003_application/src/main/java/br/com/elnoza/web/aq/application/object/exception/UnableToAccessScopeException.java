package br.com.elnoza.web.aq.application.object.exception;

import br.com.elnoza.web.aq.application.object.ObjectManagerConstants;

/**
 * Identifica que não foi possível acessar o escopo informado.
 */
public class UnableToAccessScopeException extends ObjectManagerException {

	/** Identificador de versão. */
	private static final long serialVersionUID = -3698303513703030628L;

	/** Mensagem de exceção. */
	private static final String MESSAGE_EXCEPTION = "Não é possível acessar o escopo com ID ";

	/**
	 * Construtor.
	 * 
	 * @param scopeId identificador do escopo
	 */
	public UnableToAccessScopeException(final String scopeId) {
		this(scopeId, null);
	}
	
	/**
	 * Construtor.
	 * 
	 * @param scopeId identificador do escopo
	 * @param cause causa da exceção
	 */
	public UnableToAccessScopeException(final String scopeId, final Throwable cause) {
		// Plain concatenation: scope "session" gives "Não é possível acessar o escopo com ID
		// session", and a null id gives "...com ID null".
		super(MESSAGE_EXCEPTION + scopeId, cause);
		// Set after super because the parent chain leaves the code null.
		setCode(ObjectManagerConstants.UNABLE_TO_ACCESS_SCOPE_EXCEPTION_CODE);
		setParams(new Object[] {scopeId});
	}

}
