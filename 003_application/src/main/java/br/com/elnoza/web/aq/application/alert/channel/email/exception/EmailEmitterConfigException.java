package br.com.elnoza.web.aq.application.alert.channel.email.exception;

/**
 * Raised for configuration problems such as a missing sender, host or message type, as distinct
 * from failures during sending.
 */
public class EmailEmitterConfigException extends EmailEmitterException {

	private static final long serialVersionUID = 6220863992353601585L;

	/**
	 * Construtor de EmailEmitterConfigException a partir de um código de erro
	 * 
	 * @param code Código da mensagem de erro a ser utilizada
	 * 
	 */
	public EmailEmitterConfigException(String code) {
		// Casts pick the three-argument constructor unambiguously, because a bare null would match
		// more than one overload.
		this((Throwable) null,code,(Object[])null);
	}

	/**
	 * Construtor de EmailEmitterConfigException a partir de um código de erro, com um
	 * array de objetos para parâmetros da mensagem
	 * 
	 * @param code Código da mensagem de erro a ser utilizada
	 * 
	 * @param params Array de objetos da mensagem de erro
	 * 
	 */
	public EmailEmitterConfigException(String code, Object[] params) {
		this((Throwable) null,code,params);
	}

	/**
	 * Construtor de EmailEmitterConfigException a partir de outra exceção
	 * 
	 * @param cause Outra exceção
	 * 
	 */
	public EmailEmitterConfigException(Throwable cause) {
		// With no code or params, the message can come only from the wrapped cause.
		this(cause,(String) null,(Object[]) null);
	}

	/**
	 * Construtor de EmailEmitterConfigException a partir de outra exceção, com código
	 * de mensagem de erro
	 * 
	 * @param cause Outra exceção derivada de <code>Throwable</code>
	 * 
	 * @param code Código de mensagem de erro
	 * 
	 */
	public EmailEmitterConfigException(Throwable cause, String code) {
		this(cause,code,(Object[]) null);
	}

	/**
	 * Construtor principal de uma exceção de EmailEmitterConfigException
	 * 
	 * @param cause Outra exceção derivada de <code>Throwable</code>
	 * 
	 * @param code Código de mensagem de erro
	 * 
	 * @param params Array de objetos de parâmetros para a mensagem de erro
	 * 
	 */
	public EmailEmitterConfigException(Throwable cause, String code, Object[] params) {
		// All constructors funnel here, so every instance carries the same cause, code and params
		// triple.
		super(cause,code,params);
	}


}
