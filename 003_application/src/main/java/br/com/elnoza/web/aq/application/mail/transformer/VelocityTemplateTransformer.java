package br.com.elnoza.web.aq.application.mail.transformer;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.mail.MailParameterBean;

import javax.mail.internet.MimeBodyPart;

import org.springframework.mail.SimpleMailMessage;

/**
 * Implementación del componente MailTransformer que devuelve un Mime Body Part vacío.
 */
public class VelocityTemplateTransformer
	implements ITemplateTransformer {
	
	/** Almacena una instancia del logManager */
	private ILogManager logger;
    	
	/**
	 * {@inheritDoc}
	 */
	public MimeBodyPart getTextMimeBodyPart(MailParameterBean mailParameterBean, SimpleMailMessage message, String textTemplatePath) {
		// Always returns an empty part: bean, message and path are all ignored, so a mail built
		// with this transformer gets a text part with no content.
		MimeBodyPart textBodyPart = new MimeBodyPart();

		return textBodyPart;
	}

	/**
	 * Establece el logeador.
	 *
	 * @param loggerArg el loggerArg a establecer.
	 */
	public void setLogger(ILogManager loggerArg) {
		logger = loggerArg;
	}

	/**
	 * Permite recuperar la instancia del logger.
	 *
	 * @return el logger.
	 */
	public ILogManager getLogger() {
		return logger;
	}
}
