package br.com.elnoza.web.aq.application.alert.mock;

import br.com.elnoza.web.aq.application.alert.IAlertManager;
import br.com.elnoza.web.aq.application.alert.impl.NotificationBean;

/**
 * Implementação Mock da solução de notificação
 * para testes
 *
 */
public class AlertManagerMockImpl implements IAlertManager {

	/**
	 * Imprime a notificação na saída padrão
	 * @param notification Contendo o tipo
	 * e id do alerta
	 */
	@Override
	public void sendAlert(NotificationBean notification) {
		// Uses print without a newline, so consecutive alerts run together on one output line.
		System.out.print(notification.toString());
	}

}
