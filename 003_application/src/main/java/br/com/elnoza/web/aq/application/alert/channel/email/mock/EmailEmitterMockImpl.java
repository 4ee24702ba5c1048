package br.com.elnoza.web.aq.application.alert.channel.email.mock;

import br.com.elnoza.web.aq.application.alert.channel.email.impl.EmailEmitterImpl;
import br.com.elnoza.web.aq.application.alert.channel.file.IFileEmitter;
import br.com.elnoza.web.aq.application.alert.config.AlertConfig;
import br.com.elnoza.web.aq.application.alert.config.ComponentConfig;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.util.Assert;

/**
 * 
 * Implementação 'Mock' de EmailEmitterImpl
 * 
 */
public class EmailEmitterMockImpl extends EmailEmitterImpl implements InitializingBean {
	
	/**
	 * Implementação do emissor de arquivos, usado como 'emissor de e-mail' para enviar a mensagem com
	 * as informações contidas no alerta a ser enviado.
	 */
	private IFileEmitter fileEmitter;



	/**
	 * {@inheritDoc}
	 * 
	 * Sobrescreve o método <code>performSend</code>.
	 */
	@Override
	protected void performSend(ComponentConfig componentConfig, SimpleMailMessage simpleMailMessage) {
		
		// Builds a text record of the would-be email and sends it through the file emitter instead
		// of SMTP.
		StringBuffer buffer = new StringBuffer();

		// Captura os dados do alerta a partir do ComponentConfig
		if (componentConfig != null) {
			AlertConfig alertConfig = componentConfig.getAlertConfig();
			if (alertConfig != null) {

				buffer.append(" #### ");
				
				//Executado o procedimento para capturar o hostName da implementação JavaMail real (Caso houvesse)
				buffer.append(" [Email Mock Message: ");
				buffer.append(alertConfig.getMessage());
				buffer.append("] #### ");
				// The host is read only for the log text, so a null sender prints as 'null'.
				JavaMailSenderImpl javaMailSender = getJavaMailSender();
				String host = null;
				if (javaMailSender != null) {
					host = javaMailSender.getHost();
				}
				buffer.append(" Host : '" + host + "'");

				//Executado procedimentos para obter os dados da implementação JavaMail simulada
				String type = alertConfig.getType();
				buffer.append(", Type : '" + type + "'");
				// Sets the text again here because performSend can be called directly, bypassing
				// send.
				simpleMailMessage.setText(alertConfig.getMessage());
				buffer.append(" -> Message detail: [ ");				
				// Relies on SimpleMailMessage.toString to list from, to, cc, bcc, subject and
				// text.
				buffer.append(simpleMailMessage.toString());
				buffer.append(" ] ");

				// Seta a mensagem gerada para o componentConfig para ser passado adiante. 
				alertConfig.setMessage(buffer.toString());
				
				//
				// Emissão do alerta através do componente de emissão de arquivos configurado, usando
				// a versão deste Mock para emissão de e-mail.
				//
				fileEmitter.send(componentConfig);
			}
		}
		
		
		
	}

	/**
	 * Método setter para definir o emissor de arquivo
	 * 
	 * @param pfileEmitter {@link IFileEmitter}
	 */
	public void setFileEmitter(IFileEmitter pfileEmitter) {
		this.fileEmitter = pfileEmitter;
	}

	/**
	 * Método de implementação da interface <code>InitializingBean</code>, que confirma que o
	 * emissor de arquivos foi definido. Caso contrário, gera <code>IllegalArgumentException</code>.
	 */
	@Override
	public void afterPropertiesSet() {
		// This override replaces the parent check, so the mock starts without a javaMailSender,
		// but send still throws NO_SENDER at call time if none is set.
		Assert.notNull(fileEmitter,"propriedade 'fileEmitter' precisa ser estável");
	}


}
