package br.com.elnoza.web.aq.application.log.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.log.ILogManagerConstants;

/**
 * Classe que compõe as exceções do API de logging.
 *
 */
public class LogManagerException extends BradescoArchitectureException {
	
	/** Campo de valor 208355925335836761 */
	private static final long serialVersionUID = 208355925335836761L;
	
	/**
	 * Método construtor da classe.
	 *
	 * @param message a mensagem da exceção
	 */
	public LogManagerException(final String message) {
		// Only a message; cause, code and params stay null.
		this(message, null, null, null);
	}
	
	/**
	 * Método construtor da classe.
	 *
	 * @param cause a causa da exceção
	 */
	public LogManagerException(final Throwable cause) {
		this(null, cause, null, null);
	}
	
	/**
	 * Método construtor da classe.
	 *
	 * @param message a mensagem da exceção
	 * @param cause a causa da exceção
	 */
	public LogManagerException(final String message, final Throwable cause) {
		this(message, cause, null, null);
	}
	
	/**
	 * Método construtor da classe.
	 *
	 * @param cause a causa da exceção
	 * @param code o código da exceção
	 */
	public LogManagerException(final Throwable cause, final String code) {
		this(null, cause, code, null);
	}
	
	/**
	 * Método construtor da classe.
	 *
	 * @param cause a causa da exceção
	 * @param code o código da exceção
	 * @param params os parâmetros da exceção
	 */
	public LogManagerException(final Throwable cause, final String code, final Object[] params) {
		this(null, cause, code, params);
	}
	
	/**
	 * Método construtor da classe.
	 *
	 * @param message a mensagem da exceção
	 * @param cause a causa da exceção
	 * @param code o código da exceção
	 */
	public LogManagerException(final String message, final Throwable cause, final String code) {
		this(message, cause, code, null);
	}
	
	/**
	 * Método construtor da classe.
	 *
	 * @param message a mensagem da exceção
	 * @param cause a causa da exceção
	 * @param code o código da exceção
	 * @param params os parâmetros da exceção
	 */
	public LogManagerException(final String message, final Throwable cause, final String code, final Object[] params) {
		// Every constructor funnels here, so every exception of this family is stamped with the
		// log manager component id.
		super(message, cause);
		setComponentId(ILogManagerConstants.LOG_MANAGER_COMPONENT_ID);
        // Code and params may be null; the shorter constructors pass null for whatever they omit.
        setCode(code);
        setParams(params);
	}

}
