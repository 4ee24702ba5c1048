package br.com.elnoza.web.aq.application.mail.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.mail.IMailManager;
import br.com.elnoza.web.aq.application.mail.MailParameterBean;
import br.com.elnoza.web.aq.application.mail.exception.MailManagerException;
import br.com.elnoza.web.aq.application.mail.transformer.ITemplateTransformer;

import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.mail.MailAuthenticationException;
import org.springframework.mail.MailParseException;
import org.springframework.mail.MailSendException;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.mail.javamail.MimeMessagePreparator;
import org.springframework.util.Assert;

/**
 * Implementacion de la interfaz de MailManager.
 */
public class MailManagerImpl
	implements IMailManager, InitializingBean {

	/** Almacena una instancia del logManager. */
	private ILogManager logger;
	
	/** Componente encargado del envio de los correos. */
	private JavaMailSender javaMailSender;
	
	/** Conjunto de Template Messages para el interceptor. */
	private Map templateMessages;

	/** Conjunto de templates de texto. */
	private Map textTemplateMessages;
	
	/** Algoritmo de transformación de templates de texto. */
	private ITemplateTransformer templateTransformer;
	
	/**
	 * {@inheritDoc}
	 */
	public void send(MailParameterBean mailParameterBean) throws MailManagerException {
		// A missing sender is only logged here. The send still goes on, and performSend then
		// throws MailManagerException.
		if (getJavaMailSender() == null) {
			getLogger().warn(this, "Not JavaMailSender configured.");
		}		
		
		// A null bean is not an error: nothing is sent and nothing is thrown.
		if (mailParameterBean != null) {
			sendMessage(mailParameterBean);				
		} else {
			getLogger().debug(this, "'mailParameterBean' parameter is null. Not mail sent");
		}
	}

	/**
	 * Genera los distintos tipos de mensajes (text+attachment) segun los parametros del mailParameterBean + configuration.
	 * 
	 * @param mailParameterBean los parametros de correo.
	 */
	private void sendMessage(MailParameterBean mailParameterBean) {
	
		// If a template id matches, the template copy is the base and only non-null bean values
		// override its fields. Otherwise every field comes from the bean, nulls included.
		SimpleMailMessage msg = obtainMailMessage(mailParameterBean);
		
		if (msg == null) {
			msg = new SimpleMailMessage();			
			msg.setTo(mailParameterBean.getToAsArray());
			msg.setBcc(mailParameterBean.getBccAsArray());
			msg.setCc(mailParameterBean.getCcAsArray());
			msg.setFrom(mailParameterBean.getFrom());
			msg.setSubject(mailParameterBean.getSubject());
			msg.setText(mailParameterBean.getText());
		} else {
		
			String [] bcc = mailParameterBean.getBccAsArray();
			if (bcc != null) { msg.setBcc(bcc); }
			
			String [] cc = mailParameterBean.getCcAsArray();
			if (cc != null) { msg.setCc(cc); }
			
			String from = mailParameterBean.getFrom();
			if (from != null) { msg.setFrom(from); }

			String text = mailParameterBean.getText();
			if (text != null) { msg.setText(text); }
			
			String [] to = mailParameterBean.getToAsArray();
			if (to != null) { msg.setTo(to); }
			
			String subject = mailParameterBean.getSubject();
			if (subject != null) { msg.setSubject(subject); }
		}
		
		if (msg != null) {
			MimeMessagePreparator preparator = getPreparator(mailParameterBean, msg);
			performSend(preparator);
		}
	}

	/**
	 * Recupera una copia del mensaje configurado a traves del la de parameter bean.
	 * 
	 * @param mailParameterBean - el parametro de entrada con las opciones de configuracion.
	 * @return Mail Message - objeto con todos los datos que conforman el mensaje de correo.
	 */
	private SimpleMailMessage obtainMailMessage(MailParameterBean mailParameterBean){
		SimpleMailMessage mailMessage = null;
		
		if (mailParameterBean != null) {
			String templateMessageId = mailParameterBean.getTemplateMessageId();
			
			if (templateMessageId != null) {
				// Any non-null template id requires templateMessages to be injected, since get is
				// called on the map directly.
				SimpleMailMessage templateMessage = (SimpleMailMessage) getTemplateMessages().get(templateMessageId);
				// se copia para no modificar el template compartido
				if (templateMessage != null) {
					// Per-call overrides go to this copy, so the shared template in the map is
					// never altered.
					mailMessage = new SimpleMailMessage(templateMessage);
				}
			}
		}

		return mailMessage;
	}
	
	/**
	 * Genera el preparator para el mail.
	 * 
	 * @param mailParameterBean el bean de parametros de entrada.
	 * @param message el mensaje.
	 * @return preparator - Mime Message Preparator
	 */
	private MimeMessagePreparator getPreparator(final MailParameterBean mailParameterBean, final SimpleMailMessage message) { 
		
		// The preparator runs later, inside the sender's send, using the bean and message captured
		// here.
		MimeMessagePreparator preparator = new MimeMessagePreparator() {

			/**
			 * Prepara el metodo.
			 * 
			 * {@inheritDoc}
			 */
			public void prepare(MimeMessage mimeMessage) throws Exception {

				if (mailParameterBean != null) {
					
					// El objeto de atachments y alternative text
					MimeMessageHelper helper = new MimeMessageHelper(mimeMessage, true);
					// Parts are gathered here and set as the whole content at the end. Only the
					// text and attachment parts are kept.
					Multipart multipart = new MimeMultipart();
					
					// To, CC, Bcc, Subjet y From
					helper.setTo(getArrayAddress(message.getTo()));
					if (message.getCc() != null) { helper.setCc(getArrayAddress(message.getCc())); }
					if (message.getBcc() != null) { helper.setBcc(getArrayAddress(message.getBcc())); }
					mimeMessage.setSubject(message.getSubject());					
					// A null or unparsable from yields a null address, with only a warning logged.
					mimeMessage.setFrom(getAddressFromString(message.getFrom()));					
					
					// texto
					if ((message.getText() != null) || (mailParameterBean.getTextTemplateMessageId() != null)) {
						String textTemplateId = mailParameterBean.getTextTemplateMessageId();
						// A template text part is added when a text template id is set and the text
						// map is injected. Otherwise the plain message text is added as a part. An id missing
						// from the map gives a null path, and the transformer handles that case.
						if ((textTemplateId != null) && (getTextTemplateMessages() != null)) {
							String textTemplatePath = (String) getTextTemplateMessages().get(textTemplateId);
							MimeBodyPart textBodyPart = getTemplateTransformer().getTextMimeBodyPart(mailParameterBean, message, textTemplatePath);
							multipart.addBodyPart(textBodyPart);
						} else if (message.getText() != null) {
							MimeBodyPart textBodyPart = new MimeBodyPart();
							textBodyPart.setText(message.getText());
							multipart.addBodyPart(textBodyPart);
						}
					}

					// attachment
					if (mailParameterBean.getAttachmentSource() != null) {
						MimeBodyPart attachmentBodyPart = getAttachmentMimeBodyPart(mailParameterBean);
						multipart.addBodyPart(attachmentBodyPart);					
					}
			
					// If neither part was added, the multipart is set with no body parts.
					mimeMessage.setContent(multipart);
					
				}
			}
		};
		
		return preparator;		
	}	

	/**
	 * Obtiente el mime body part para el attachment.
	 * 
	 * @param mailParameterBean el bean de parametros.
	 * @return Mime Body part.
	 */
	private MimeBodyPart getAttachmentMimeBodyPart (MailParameterBean mailParameterBean) {
		MimeBodyPart attachmentBodyPart = new MimeBodyPart();
		
		if (mailParameterBean != null) {
			byte [] attachmentSource = mailParameterBean.getAttachmentSource();

			if (attachmentSource != null) {
				// The attachment is always labelled text/html, whatever its bytes hold.
				DataSource source = new ByteArrayDataSource(attachmentSource, "text/html");
				try {
					attachmentBodyPart.setDataHandler(new DataHandler(source));
					attachmentBodyPart.setFileName(mailParameterBean.getAttachmentName());				
				} catch (MessagingException e) {
					// Failures are logged, not thrown. An empty part is still returned and added
					// to the mail.
					getLogger().error(this, "Error preparing mail text. No attachment generated", e);
				}
			}
		}
		
		return attachmentBodyPart;
	}
	
	/**
	 * Obtiene una instancia internet adress, devuelve un array.
	 * 
	 * @param values el array de valores.
	 */
	private InternetAddress[] getArrayAddress(String [] values){
		InternetAddress[] addressArray = null;
		
		if (values != null) {
			// The result keeps the input length; invalid entries become null elements.
			addressArray = new InternetAddress[values.length];
		
			for (int i = 0; i < values.length; i++) {
				addressArray[i] = getAddressFromString(values[i]);
			}
		}

		return addressArray;
	}
	
	/**
	 * Obtiene una instancia internet adress.
	 * 
	 * @param value el valor.
	 */
	private InternetAddress getAddressFromString(String value){

		InternetAddress address = null;

		if (value != null) {
			try {
				address = new InternetAddress(value);
			} catch (AddressException e) {
				// A bad address is logged and swallowed, and null is returned.
				getLogger().warn(this, value + " is not a valid Internet Address");				
			}
		}
		
		return address;
	}
	
	/**
	 * Realiza el envio.
	 *
	 * @param preparator el preparator del mensaje.
	 */
	private void performSend(MimeMessagePreparator preparator) {
		// The sender is a precondition; without it nothing is built or sent.
		if (getJavaMailSender() == null) {
			throw new MailManagerException("JAVAMAIL_SENDER_NULL_ERROR");
		}
		
		try {
			if (preparator != null) {
				getJavaMailSender().send(preparator);
			}
		} catch (MailParseException mpe) {
			throw new MailManagerException(mpe, "MAIL_PARSE_MESSAGE_ERROR");
		} catch (MailAuthenticationException mae) {
			throw new MailManagerException(mae, "MAIL_AUTHENTICAION_ERROR");
		} catch (MailSendException mse) {
			throw new MailManagerException(mse, "MAIL_SEND_ERROR");
		}
	}
	
	/**
	 * Establece el logger.
	 * 
	 * @param loggerArg el logArg.
	 */
	public void setLogger(ILogManager loggerArg) {
		logger = loggerArg;
	}

	/**
	 * Get del manejador de logs.
	 * 
	 * @return ILogManager.
	 */
	public ILogManager getLogger() {
		return logger;
	}

	/**
	 * Permite recuperar el java mail sender del spring context.
	 * 
	 * @return Java Mail Sender.
	 */
	public JavaMailSender getJavaMailSender() {
		return javaMailSender;
	}
	
	/**
	 * Permite establecer desde un spring context el java mail sender.
	 * 
	 * @param javaMailSenderArg el mail sender
	 */
	public void setJavaMailSender(JavaMailSender javaMailSenderArg) {
		javaMailSender = javaMailSenderArg;
	}

	/**
	 * Permite inyectar el template de Messages.
	 * 
	 * @param templateMessagesArg Templates de Messages.
	 */
	public void setTemplateMessages(Map templateMessagesArg) {
		templateMessages = templateMessagesArg;
	}

	/**
	 * Permite recuperar el Template Message.
	 * 
	 * @return Map key-value con las configuraciones de Messages.
	 */
	public Map getTemplateMessages() {
		return templateMessages;
	}

	/**
	 * Permite recuperar el Map de template de textos.
	 * 
	 * @return Map key-value con los templates de texto.
	 */
	public Map getTextTemplateMessages() {
		return textTemplateMessages;
	}

	/**
	 * Permite inyectar el map de templates de texto.
	 * 
	 * @param textTemplateMessagesArg map de text templates.
	 */
	public void setTextTemplateMessages(Map textTemplateMessagesArg) {
		textTemplateMessages = textTemplateMessagesArg;
	}

	/**
	 * Assert el properties set.
	 */
	public void afterPropertiesSet() {
		// Spring startup fails here if no sender was injected.
		Assert.notNull(getJavaMailSender(), "'javaMailSender' property can't be null ");
	}

	/**
	 * Permite recuperar el {@link ITemplateTransformer}.
	 * 
	 * @return ITemplateTransformer
	 */
	public ITemplateTransformer getTemplateTransformer() {
		return templateTransformer;
	}

	/**
	 * Establece la implementacion de {@link ITemplateTransformer} a utilizar
	 * 
	 * @param templateTransformerArg el template transformer.
	 */
	public void setTemplateTransformer(ITemplateTransformer templateTransformerArg) {
		templateTransformer = templateTransformerArg;
	}
}
