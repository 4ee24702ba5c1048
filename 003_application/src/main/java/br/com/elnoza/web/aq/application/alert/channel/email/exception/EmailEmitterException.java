package br.com.elnoza.web.aq.application.alert.channel.email.exception;

import br.com.elnoza.web.aq.application.alert.channel.exception.ChannelEmitterException;

/**
 * Email-channel failure type; callers that catch ChannelEmitterException also receive these.
 */
public class EmailEmitterException extends ChannelEmitterException {

	private static final long serialVersionUID = -7812175132717988169L;

	/**
	 * Construtor de EmailEmitterException a partir de um código de erro
	 * 
	 * @param code Código da mensagem de erro a ser utilizada
	 * 
	 */
	public EmailEmitterException(String code) {
		// Explicit casts on null resolve the overload to the three-argument constructor.
		this((Throwable) null,code,(Object[])null);
	}

	/**
	 * Construtor de EmailEmitterException a partir de um código de erro, com um
	 * array de objetos para parâmetros da mensagem
	 * 
	 * @param code Código da mensagem de erro a ser utilizada
	 * 
	 * @param params Array de objetos da mensagem de erro
	 * 
	 */
	public EmailEmitterException(String code, Object[] params) {
		this((Throwable) null,code,params);
	}

	/**
	 * Construtor de EmailEmitterException a partir de outra exceção
	 * 
	 * @param cause Outra exceção
	 * 
	 */
	public EmailEmitterException(Throwable cause) {
		this(cause,(String) null,(Object[]) null);
	}

	/**
	 * Construtor de EmailEmitterException a partir de outra exceção, com código
	 * de mensagem de erro
	 * 
	 * @param cause Outra exceção derivada de <code>Throwable</code>
	 * 
	 * @param code Código de mensagem de erro
	 * 
	 */
	public EmailEmitterException(Throwable cause, String code) {
		this(cause,code,(Object[]) null);
	}

	/**
	 * Construtor principal de uma exceção de EmailEmitterException
	 * 
	 * @param cause Outra exceção derivada de <code>Throwable</code>
	 * 
	 * @param code Código de mensagem de erro
	 * 
	 * @param params Array de objetos de parâmetros para a mensagem de erro
	 * 
	 */
	public EmailEmitterException(Throwable cause, String code, Object[] params) {
		// Delegates to ChannelEmitterException(Throwable, String, Object[]), which passes a null
		// message up the chain.
		super(cause,code,params);
	}


}
