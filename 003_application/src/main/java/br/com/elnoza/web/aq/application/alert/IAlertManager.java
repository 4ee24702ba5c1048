package br.com.elnoza.web.aq.application.alert;

import br.com.elnoza.web.aq.application.alert.impl.NotificationBean;

/**
 * Gestor de alertas: recebe uma notifica&ccedil;&atilde;o, busca no cat&aacute;logo o alerta do
 * componente e a envia pelos canais emissores configurados.
 */
public interface IAlertManager {

	/**
	 * Envia o alerta descrito pela notifica&ccedil;&atilde;o.
	 * @param notification componente, id do alerta e par&acirc;metros da mensagem.
	 */
	void sendAlert(NotificationBean notification);
}
