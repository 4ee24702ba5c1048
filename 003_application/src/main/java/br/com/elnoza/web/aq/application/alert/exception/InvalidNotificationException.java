/*
 * Raised for a null notification or one without an alert ID. It carries one of two public message
 * texts and a fixed code.
 */
package br.com.elnoza.web.aq.application.alert.exception;

import br.com.elnoza.web.aq.application.alert.AlertManagerConstants;

/**
 * Exceção lançada quando detecta um problema com a notificação recebida
 */
public class InvalidNotificationException extends AlertManagerException {
	
	private static final long serialVersionUID = 74607338042768678L;
	
	/**
	 * AlertManagerImpl chooses this text when the bean itself is null.
	 */
	public static final String NULL_NOTIFICATION_MESSAGE = "Notificação recebida inválida. NotificationBean é nulo.";
	
	/**
	 * This text is chosen for any non-null bean that fails validation.
	 */
	public static final String EMPTY_FIELD_MESSAGE = "Notificação recebida inválida. AlertId ou componentName é branco ou nulo.";

	  public InvalidNotificationException(String message) {
		// Only the code is set here; params stay unset.
		super(message);
		setCode(AlertManagerConstants.INVALID_NOTIFICATION_EXCEPTION_CODE);
	}

}
