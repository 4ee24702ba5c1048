package br.com.elnoza.web.aq.application.alert.channel.email;

/**
 * 
 * Definição de constantes para uso nas implementações de emissores de alerta de email.
 * 
 */
public class EmailEmitterConstants {

	/**
	 * Codes are the package name plus a dot plus a short suffix, so email codes cannot collide
	 * with codes built the same way in other packages.
	 */
	public static final String EMAIL_EMITTER_CONSTANTS_PREFIX = EmailEmitterConstants.class.getPackage().getName() + ".";
	
	/** Constantes de parametros de e-mail 
	 */
		
	/**
	 * Constante correspondente ao parâmetro de <code>cc</code> (carbon-copy) do e-mail
	 */
	public static final String PARAMETER_CC = "cc";
	
	/**
	 * Constante correspondente ao parâmetro de <code>to</code> (para) do e-mail
	 */
	public static final String PARAMETER_TO = "to";
	
	/**
	 * Constante correspondente ao parâmetro de <code>subject</code> (assunto) do e-mail
	 */
	public static final String PARAMETER_SUBJECT = "subject";

	/**
	 * Constante correspondente ao parâmetro de <code>bcc</code> (carbon-copy-hidden) do e-mail
	 */
	public static final String PARAMETER_BCC = "bcc";

	/**
	 * Constante correspondente ao parâmetro de <code>from</code> (originário) do e-mail
	 */
	public static final String PARAMETER_FROM = "from";
	
	/** Constantes de códigos de mensagens consideradas exceções para IEmailEmitter
	 */

	/**
	 * Código de erro interno no envio do e-mail ('EmE0001').
	 */
	public static final String INTERNAL_ERROR_EXCEPTION_CODE = EMAIL_EMITTER_CONSTANTS_PREFIX + "EmE0001";
	
	/**
	 * Código de erro quando não há mensagem de e-mail para o tipo de alerta ('EmE0002').
	 */
	public static final String NO_MAIL_FOR_TYPE_EXCEPTION_CODE = EMAIL_EMITTER_CONSTANTS_PREFIX + "EmE0002";
	
	/**
	 * Código de erro quando não há servidor de e-mail configurado ('EmE0003').
	 */
	public static final String NO_MAIL_HOST_EXCEPTION_CODE = EMAIL_EMITTER_CONSTANTS_PREFIX + "EmE0003";

	/**
	 * Código de erro quando não há recurso de envio de e-mail configurado ('EmE0004').
	 */
	public static final String NO_SENDER_EXCEPTION_CODE = EMAIL_EMITTER_CONSTANTS_PREFIX + "EmE0004";
}
