package br.com.elnoza.web.aq.application.alert.impl;

/**
 * Interface de suporte encapsulação da NotificationBean 
 */
public interface INotificationWrapperSupport {
	
	/**
	 * Método que formata e substitui as variaveis de uma string por valores.
	 * 
	 * @param message mensagem	 
	 * @return mensagem formatada
	 */
	String formatMessage(String message);	

}
