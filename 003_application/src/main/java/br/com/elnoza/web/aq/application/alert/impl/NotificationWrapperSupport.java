package br.com.elnoza.web.aq.application.alert.impl;

import br.com.elnoza.web.aq.application.session.SecurityDataBean;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.message.MessageUtils;

/**
 * Classe de suporte encapsulação da NotificationBean 
 */
public class NotificationWrapperSupport implements INotificationWrapperSupport {
	
	/**
	 * A chave para pegar o ipAddress a partir do parâmetro de mapa da notificação. 
	 */
	public static final String IP_ADDRESS_PARAMETER_KEY = "ipAddress";
	/**
	 * A chave para pegar o userId a partir do parâmetro de mapa da notificação. 
	 */
	public static final String USER_ID_PARAMETER_KEY = "userId";	
	
	/**
	 * Constrói uma instância de NotificationWrapper.
	 */		
	public NotificationWrapperSupport() {
	}

	/**
	 * Troca as marcações por valores da aplicação cliente.
	 * 
	 * @param message mensagem
	 * @return mensagem formatada
	 */	
	public String formatMessage(String message) {
		return parse(message);
	}	

	/**
	 * Troca marcações por valores.
	 * 
	 * @param message mensagem
	 * @return mensagem trocada por valores 
	 */		
	private String parse(String message) {
		
		// Without a security bean the message is returned with its markers unreplaced.
		SecurityDataBean securityDataBean = getSecurityDataBean();
		
		if(securityDataBean != null){
			
			// Null session values become empty strings so markers are removed instead of receiving
			// null.
			message = MessageUtils.parse(message, IP_ADDRESS_PARAMETER_KEY, avoidNull(securityDataBean.getRemoteIp()));
			message = MessageUtils.parse(message, USER_ID_PARAMETER_KEY, avoidNull(securityDataBean.getUserId()));
			
		}
		
		return message;
	}
	
	
	/*
	 * Item de segurança.
	 */	
	private SecurityDataBean getSecurityDataBean() {

		SecurityDataBean securityDataBean = BradescoCommonServiceFactory.getSessionManager().getSecurityDataBean();
		
		return securityDataBean;
	}
	
	/*
	 * Verifica se tem conteúdo, e retorna.
	 */		
	private String avoidNull(String theString) {
		if (theString == null) {
			return "";
		}
		else {
			return theString;
		}
	}

}
