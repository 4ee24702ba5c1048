package br.com.elnoza.web.aq.application.alert.jmx;

import br.com.elnoza.web.aq.application.alert.impl.NotificationBean;
import br.com.elnoza.web.aq.application.util.Monitor;

import java.util.Map;

/**
 * Estatísticas das notificações de alertas no proprio container.
 */
public interface IAlertManagerStatistics extends Monitor {

	/**
	 * @return Total de alertas gerados
	 */
	public long getTotalAlerts();

	/**
	 * @return Mapa com o identificador do alerta e o total enviado
	 */
	public Map<String, Long> getTotalAlertsByType();

	/**
	 * @param alertId Identificador do alerta
	 * @return Total de alertas por tipo
	 */
	public String getTotalAlertsByType(String alertId);

	/**
	 * @return O total de alertas por componente
	 */
	public Map<String, Long> getTotalAlertsByComponent();

	/**
	 * @param componentName Nome do componente que gerou o alerta
	 * @return Total de alertas por componente
	 */
	public String getTotalAlertsByComponent(String componentName);
	
	/**
	 * Inclui no monitoramento uma notificação
	 * @param notification Notificação a ser contabilizada
	 */
	public void addNotification(NotificationBean notification);

}
