package br.com.elnoza.web.aq.application.alert.channel.exception;

/**
 * ChannelEmitterInternalErrorException é a exceção de erro interno das implementações
 * <code>IChannelEmitter</code>
 * 
 */
public class ChannelEmitterInternalErrorException extends ChannelEmitterException {

	/**
	 * Internal-error variant; it offers no code-only constructor, so it always carries a cause or
	 * a message.
	 */
	private static final long serialVersionUID = -1363820822271674137L;

	/**
	 * Construtor de ChannelEmitterInternalErrorException a partir de outra exceção
	 * 
	 * @param throwable Outra exceção
	 * 
	 */
	public ChannelEmitterInternalErrorException(Throwable throwable) {
		// The null message resolves to the (String, Throwable) constructor, so only the cause
		// describes the error.
		this(null,throwable);
	}

	/**
	 * Construtor de ChannelEmitterInternalErrorException a partir de outra exceção, com
	 * uma mensagem
	 * 
	 * @param message Mensagem a ser utilizada para follow-up
	 * 
	 * @param throwable Outra exceção derivada de <code>Throwable</code>
	 * 
	 */
	public ChannelEmitterInternalErrorException(String message, Throwable throwable) {
		super(message,throwable);
	}

	/**
	 * Construtor de ChannelEmitterInternalErrorException a partir de outra exceção, com código
	 * de mensagem de erro
	 * 
	 * @param throwable Outra exceção derivada de <code>Throwable</code>
	 * 
	 * @param code Código de mensagem de erro
	 * 
	 */
	public ChannelEmitterInternalErrorException(Throwable throwable, String code) {
		super(throwable,code);
	}

	/**
	 * Construtor de ChannelEmitterInternalErrorException a partir de outra exceção, com código
	 * de mensagem de erro
	 * 
	 * @param cause Outra exceção derivada de <code>Throwable</code>
	 * 
	 * @param code Código de mensagem de erro
	 * 
	 * @param params Array de objetos de parâmetros para a mensagem de erro
	 * 
	 */
	public ChannelEmitterInternalErrorException(Throwable cause, String code, Object[] params) {
		super(cause,code,params);
	}


}
