package br.com.elnoza.web.aq.application.alert.channel.exception;

import br.com.elnoza.web.aq.application.alert.exception.AlertManagerException;

/**
 * ChannelEmitterException é a exceção geral das implementações <code>IChannelEmitter</code>
 * 
 */
public class ChannelEmitterException extends AlertManagerException {

	/**
	 * Base exception for all channel emitters; it adds no state of its own and only adapts
	 * constructors to AlertManagerException.
	 */
	private static final long serialVersionUID = 1482256109882505533L;

	/**
	 * Construtor de ChannelEmitterException a partir de uma mensagem
	 * 
	 * @param message Mensagem da exceção
	 * 
	 */
	public ChannelEmitterException(String message) {
		// Every overload fills the missing message, cause, code or params with null and delegates
		// to the four-argument constructor.
		this(message,(Throwable) null,(String)null,(Object[])null);
	}

	/**
	 * Construtor de ChannelEmitterException a partir de outra exceção
	 * 
	 * @param throwable Outra exceção
	 * 
	 */
	public ChannelEmitterException(Throwable throwable) {
		this((String) null,throwable,(String)null,(Object[])null);
	}

	/**
	 * Construtor de ChannelEmitterException a partir de outra exceção com uma mensagem
	 * como parâmetro.
	 * 
	 * @param message Mensagem a ser gravada para follow-up
	 * 
	 * @param throwable Outra exceção
	 * 
	 */
	public ChannelEmitterException(String message, Throwable throwable) {
		this(message,throwable,(String)null,(Object[])null);
	}

	/**
	 * Construtor de ChannelEmitterException a partir de outra exceção, com código
	 * de mensagem de erro
	 * 
	 * @param throwable Outra exceção derivada de <code>Throwable</code>
	 * 
	 * @param code Código de mensagem de erro
	 * 
	 */
	public ChannelEmitterException(Throwable throwable, String code) {
		this((String)null,throwable,code,(Object[])null);
	}

	/**
	 * Construtor de ChannelEmitterException a partir de outra exceção, com código
	 * de mensagem de erro
	 * 
	 * @param throwable Outra exceção derivada de <code>Throwable</code>
	 * 
	 * @param code Código de mensagem de erro
	 * 
	 * @param params Array de objetos de parâmetros para a mensagem de erro
	 * 
	 */
	public ChannelEmitterException(Throwable throwable, String code, Object[] params) {
		this((String)null,throwable,code,params);
	}

	/**
	 * Construtor de ChannelEmitterException a partir de outra exceção, com mensagem e código
	 * de mensagem de erro
	 * 
	 * @param message Mensagem a ser utilizada na gravação follow-up de exceção
	 * 
	 * @param throwable Outra exceção derivada de <code>Throwable</code>
	 * 
	 * @param code Código de mensagem de erro
	 * 
	 */
	public ChannelEmitterException(String message, Throwable throwable, String code) {
		this(message,throwable,code,(Object[])null);
	}

	/**
	 * Construtor principal de uma exceção de ChannelEmitterException
	 * 
	 * @param message Mensagem a ser utilizada para follow-up
	 * 
	 * @param throwable Outra exceção derivada de <code>Throwable</code>
	 * 
	 * @param code Código de mensagem de erro
	 * 
	 * @param params Array de objetos de parâmetros para a mensagem de erro
	 * 
	 */
	public ChannelEmitterException(String message, Throwable throwable, String code, Object[] params) {
		// The message and the code are independent; either may be null, depending on the
		// constructor used.
		super(message,throwable,code,params);
	}
	
}
