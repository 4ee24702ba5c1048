package br.com.elnoza.web.aq.application.alert.channel.email.impl;

import br.com.elnoza.web.aq.application.alert.channel.email.EmailEmitterConstants;
import br.com.elnoza.web.aq.application.alert.channel.email.IEmailEmitter;
import br.com.elnoza.web.aq.application.alert.channel.email.exception.EmailEmitterConfigException;
import br.com.elnoza.web.aq.application.alert.channel.email.exception.EmailEmitterException;
import br.com.elnoza.web.aq.application.alert.config.ComponentConfig;

import java.util.Map;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.mail.MailException;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.util.Assert;

/**
 * 
 * Implementação de emissor de alerta de e-mail. Faz uso da classe 
 * <code>JavaMailSenderImpl</code> para envio de mensagens de e-mail, podendo ainda definir
 * mensagens de alerta de e-mail para múltiplos tipos de alerta através da definição de múltiplos
 * <code>SimpleMailMessage</code> definidos através do <code>mailMessageList</code>
 * 
 */
public class EmailEmitterImpl implements IEmailEmitter, InitializingBean {
	
	/**
	 * Lista de mensagens de e-mail (<code>SimpleMailMessage</code>) armazenadas individualmente
	 * por chave (correspondente ao tipo do alerta)
	 */
	private Map mailMessageList;

	/**
	 * Recurso Spring para envio de mensagens de e-mail através da plataforma JavaMail
	 */
	private JavaMailSenderImpl javaMailSender;

	/**
	 * Construtor da implementação de <code>IEmailEmitter</code>. Nenhum parâmetro é necessário.
	 */	
	public EmailEmitterImpl() {
		super();		
	}

	/**
	 * Método de implementação do canal de emissão de e-mails. Este método faz uso das configurações
	 * da classe <code>JavaMailSenderImpl</code>, da mensagem de e-mail configurada para o tipo do alerta
	 * e dos parâmetros do alerta, enviando o e-mail através do servidor SMTP especificado.
	 * 
	 * @param componentConfig <code>ComponentConfig</code> contendo a configuração do componente da camada middleware
	 * e os dados de configuração de mensagens de alerta (<code>AlertConfig</code>).
	 * 
	 * @throws EmailEmitterConfigException
	 * @throws EmailEmitterException
	 */
	public void send(ComponentConfig componentConfig) {
		
		// Checks are ordered sender, then host, then message type; each missing item throws its
		// own config code.
		if (this.javaMailSender != null) {
			String host = this.javaMailSender.getHost();
			// An empty host is rejected as well as null; the host value is passed as the message
			// parameter.
			if (host != null && !host.equals("")) {
				String type = componentConfig.getAlertConfig().getType();
				// mailMessageList must be set, or this lookup throws NullPointerException before
				// any config code is raised.
				SimpleMailMessage simpleMail = getMailMessage(type);
				if (simpleMail != null) {
					simpleMail = new SimpleMailMessage(simpleMail);
					// Without a parameter list, the addresses and subject come only from the
					// configured template message.
					if (componentConfig.getAlertConfig().getParameterList() != null) {
						configureParameters(componentConfig, simpleMail);
					}
					// The alert message always overwrites the text copied from the template.
					simpleMail.setText(componentConfig.getAlertConfig().getMessage());
					//
					// Envio da mensagem em si, com o auxílio da classe JavaMail Spring
					//
					try {
						// Only MailException is wrapped; any other runtime exception from sending
						// propagates unchanged.
						performSend(componentConfig, simpleMail);
					} catch (MailException e) {
						throw new EmailEmitterException(e,EmailEmitterConstants.INTERNAL_ERROR_EXCEPTION_CODE);
					}
				} else {
					// The missing type is passed as the message parameter, so the error can name
					// it.
					throw new EmailEmitterConfigException(EmailEmitterConstants.NO_MAIL_FOR_TYPE_EXCEPTION_CODE, new Object[] {type});
				}
				
			} else {
				throw new EmailEmitterConfigException(EmailEmitterConstants.NO_MAIL_HOST_EXCEPTION_CODE, new Object[] {host});
			}
		} else {
			throw new EmailEmitterConfigException(EmailEmitterConstants.NO_SENDER_EXCEPTION_CODE);
		}
	}

	/**
	 * Sub-método que realiza o envio do e-mail. Pode ser sobrescrito, por exemplo para testes com
	 * implementações que não enviam realmente o e-mail.
	 * 
	 * @param componentConfig <code>ComponentConfig</code> contendo a configuração do componente da camada middleware
	 * e os dados de configuração de mensagens de alerta (<code>AlertConfig</code>).
	 * @param simpleMail <code>SimpleMailMessage</code> de e-mail configurada
	 */
	protected void performSend(ComponentConfig componentConfig, SimpleMailMessage simpleMail) {
		if (javaMailSender != null) {
			// The null check lets subclasses run with no sender, although send has already
			// required one.
			javaMailSender.send(simpleMail);
		}
		
	}
	
	/**
	 * Método para configuração do <i>parse</i> dos parâmetros existentes para montagem da <code>SimpleMail</code>
	 * de e-mail. Este método faz uso dos parâmetros definidos para a mensagem de e-mail em questão, através
	 * do objeto <code>AlertConfig</code>.
	 * 
	 * @param componentConfig <code>ComponentConfig</code> contendo a configuração do componente da camada middleware
	 * e os dados de configuração de mensagens de alerta (<code>AlertConfig</code>).
	 * @param simpleMail <code>SimpleMailMessage</code> de e-mail configurada 
	 */
	protected void configureParameters(ComponentConfig componentConfig, SimpleMailMessage simpleMail) {
		// Each parameter replaces the template value only when it is non-empty; null or "" keeps
		// the template's value.
		String cc = componentConfig.getAlertConfig().getParameter(EmailEmitterConstants.PARAMETER_CC);
		String bcc = componentConfig.getAlertConfig().getParameter(EmailEmitterConstants.PARAMETER_BCC);
		String subject = componentConfig.getAlertConfig().getParameter(EmailEmitterConstants.PARAMETER_SUBJECT);
		String from = componentConfig.getAlertConfig().getParameter(EmailEmitterConstants.PARAMETER_FROM);
		String to = componentConfig.getAlertConfig().getParameter(EmailEmitterConstants.PARAMETER_TO);

		if (cc != null) {
			if (!cc.equals("")) {
				// Splitting on commas does no trimming, so "a@x, b@x" yields " b@x" with a leading
				// space.
				String[] ccList = cc.split(",");
				simpleMail.setCc(ccList);
			}
		}
		if (bcc != null) {
			if (!bcc.equals("")) {
				String[] bccList = bcc.split(",");
				simpleMail.setBcc(bccList);
			}
		}
		if (subject != null) {
			if (!subject.equals("")) {
				simpleMail.setSubject(subject);
			}
		}
		if (from != null) {
			if (!from.equals("")) {
				simpleMail.setFrom(from);
			}
		}
		if (to != null) {
			if (!to.equals("")) {
				String[] toList = to.split(",");
				simpleMail.setTo(toList);
			}
		}
		
	}	

	/**
	 * Método getter para obter a lista de mensagens de e-mail
	 * 
	 * @return the mailMessageList
	 */
	public Map getMailMessageList() {
		return mailMessageList;
	}

	/**
	 * Método setter para definir a lista de mensagens de e-mail
	 * 
	 * @param pmailMessageList the mailMessageList to set
	 */
	public void setMailMessageList(Map pmailMessageList) {
		this.mailMessageList = pmailMessageList;
	}

	/**
	 * Método getter para obter a mensagem de e-mail referente ao tipo
	 * 
	 * @param type Tipo do alerta a ser emitido
	 * 
	 * @return Mensagem de e-mail referente à chave/tipo de alerta
	 */
	public SimpleMailMessage getMailMessage(String type) {
		// Returns null for an unknown type, which send turns into NO_MAIL_FOR_TYPE.
		return (SimpleMailMessage) mailMessageList.get(type);
	}
	
	/**
	 * Método setter para definir um recurso para envio de e-mails
	 * 
	 * @param pjavaMailSender {@link JavaMailSenderImpl} Implementação de recurso Spring para envio de e-mails através da plataforma JavaMail
	 */
	public void setJavaMailSender(JavaMailSenderImpl pjavaMailSender) {
		this.javaMailSender = pjavaMailSender;
	}

	/**
	 * Método protegido para capturar o componente de envio de e-mails, dando acesso aos
	 * sub-métodos de implementação e para testes
	 * 
	 * @return Recurso para envio de e-mails
	 */
	protected JavaMailSenderImpl getJavaMailSender() {
		return javaMailSender;
	}

	/**
	 * Método de implementação da interface <code>InitializingBean</code>, que confirma que o
	 * recurso de envio de e-mails foi definido. Caso contrário, gera <code>IllegalArgumentException</code>.
	 */
	public void afterPropertiesSet() {
		// Fails Spring context startup with IllegalArgumentException when no sender is injected.
		Assert.notNull(javaMailSender,"'javaMailSender' precisa ser estável");
	}

	/**
	 * Método para criar as configurações iniciais da instância de 
	 * <code>IEmailEmitter</code>. Nenhuma implementação é necessária.
	 */	
	public void init() {
		//
		// Not implemented (do nothing)
		//		
	}
	
}
