/*
 * Interface with one method that hands an implementation each notification bean to record.
 */
package br.com.elnoza.web.aq.application.alert.jmx;

import br.com.elnoza.web.aq.application.alert.impl.NotificationBean;

public interface IAlertManagerStatisticsAccepter {
	
	void addNotification( NotificationBean notification );

}
