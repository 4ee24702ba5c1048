package br.com.elnoza.web.aq.application.mail.transformer;

import br.com.elnoza.web.aq.application.mail.MailParameterBean;

import javax.mail.internet.MimeBodyPart;

import org.springframework.mail.SimpleMailMessage;

/**
 * Interfaz de comunicación con el componente MailTransformer.
 */
public interface ITemplateTransformer {

	/**
	 * Recupera un Mime Body Part para el texto de entrada.
	 * 
	 * @param mailParameterBean el bean de configuracion.
	 * @param message el mensaje.
	 * @param textTemplate el template de texto.
	 * 
	 * @return mime body para el text.
	 */
	public MimeBodyPart getTextMimeBodyPart(MailParameterBean mailParameterBean, SimpleMailMessage message, String textTemplate);
}
