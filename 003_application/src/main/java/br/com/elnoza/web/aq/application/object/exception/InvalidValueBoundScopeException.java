package br.com.elnoza.web.aq.application.object.exception;

import br.com.elnoza.web.aq.application.object.ObjectManagerConstants;

import java.text.MessageFormat;

/**
 * Identifica que um valor inválido foi informado para limitar um ID a um escopo.
 */
public class InvalidValueBoundScopeException extends ObjectManagerException {
	
	/** Identificador de versão. */
	private static final long serialVersionUID = 2093327945988699021L;

	/** Mensagem de exceção. */
	private static final String MESSAGE_EXCEPTION = "Valor inválido para limitar o ID {0} no escopo com o ID {1}";

	/**
	 * Construtor.
	 * 
	 * @param key chave
	 * @param scopeId identificador do escopo
	 */
	public InvalidValueBoundScopeException(final String key, final String scopeId) {
		this(key, scopeId, null);
	}
	
	/**
	 * Construtor.
	 * 
	 * @param key chave
	 * @param scopeId identificador do escopo
	 * @param cause causa da exceção
	 */
	public InvalidValueBoundScopeException(final String key, final String scopeId, final Throwable cause) {
		// Example: key "user" and scope "session" give "Valor inválido para limitar o ID user no
		// escopo com o ID session". A null argument is printed as "null".
		super(MessageFormat.format(MESSAGE_EXCEPTION, key, scopeId), cause);
		// The two-argument parent constructor leaves the code null, so it is set here.
		setCode(ObjectManagerConstants.INVALID_VALUE_BOUND_SCOPE_EXCEPTION_CODE);
		// Same order as the {0} and {1} placeholders in the message.
		setParams(new Object[] {key, scopeId});
	}

}
