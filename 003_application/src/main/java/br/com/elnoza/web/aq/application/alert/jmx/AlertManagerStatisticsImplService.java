/*
 * Counts alert notifications in three ways: by alert id, by component name, and in total.
 * addNotification is the only path that raises the counts, and reset clears all three and records
 * when it did so. The constructor builds both maps before calling reset, because reset clears them
 * and would fail on null maps.
 */
package br.com.elnoza.web.aq.application.alert.jmx;

import br.com.elnoza.web.aq.application.alert.impl.NotificationBean;
import br.com.elnoza.web.aq.application.util.ObjectUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AlertManagerStatisticsImplService implements
		IAlertManagerStatistics {
	
	private Date lastResetAt = null;
	
	private Map<String, Long> totalAlertsByType = null;
	
	private Map<String, Long> totalAlertsByComponent = null;

	private long totalAlerts = 0;
	
	public AlertManagerStatisticsImplService(){
		totalAlertsByType = new HashMap<String, Long>();
		totalAlertsByComponent = new HashMap<String, Long>();
		reset();
	}
	
	@Override
	public long getTotalAlerts() {
		return this.totalAlerts;
	}

	@Override
	public Map<String, Long> getTotalAlertsByType() {
		// Returns the live map rather than a copy, so callers see later counts and any change they
		// make alters the statistics.
		return this.totalAlertsByType;
	}
	
	@Override
	public String getTotalAlertsByType(String alertId) {
		Long total = this.totalAlertsByType.get(alertId);
		return String.format("Houve(ram) %s alerta(s) do tipo '%s'",
					ObjectUtils.nvl(total, 0L), alertId);
	}

	@Override
	public void addNotification(NotificationBean notification) {
		// One notification raises all three counts. For example, two alerts "A" from components X
		// and Y give A=2, X=1, Y=1 and a total of 2.
		addType( notification.getAlertId());
		addComponent( notification.getComponentName());
		incrementTotalAlerts();
	}

	private void addType(String alertId) {
		Long amount = this.totalAlertsByType.get(alertId);
		// The first sighting of an id starts at 1. Later sightings add one to the stored count.
		if ( amount == null ){
			amount = 1L;
		}else {
			amount = amount + 1L;
		}
		this.totalAlertsByType.put(alertId, amount);
	}
	
	private void addComponent(String componentName) {
		Long amount = this.totalAlertsByComponent.get(componentName);
		if ( amount == null ){
			amount = 1L;
		}else {
			amount = amount + 1L;
		}
		this.totalAlertsByComponent.put(componentName, amount);
	}

	@Override
	public Map<String, Long> getTotalAlertsByComponent() {
		return this.totalAlertsByComponent;
	}

	@Override
	public String getTotalAlertsByComponent(String componentName) {
		Long total = this.totalAlertsByComponent.get(componentName);
		return String.format("Houve(ram) %s alerta(s) do componente '%s'",
					ObjectUtils.nvl(total, 0L), componentName);
	}
	
	private void incrementTotalAlerts() {
		this.totalAlerts++;
	}

	@Override
	public Date getLastResetAt() {
		return this.lastResetAt;
	}

	@Override
	public void reset() {
		this.totalAlerts = 0L;
		this.totalAlertsByComponent.clear();
		this.totalAlertsByType.clear();
		// Reset also runs at construction, so this date is set from the start.
		this.lastResetAt = new Date();
	}

}
