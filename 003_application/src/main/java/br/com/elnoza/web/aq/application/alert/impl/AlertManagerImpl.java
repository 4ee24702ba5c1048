/*
 * Runs each notification through a fixed sequence: validate, look up its component configuration,
 * substitute parameters into the configured message, and fan it out to channel emitters. Optional
 * statistics are recorded last. The emitter map, catalog, statistics and logger are plain injected
 * fields. The catalog must be set before sendAlert runs, because it is dereferenced without a null
 * check.
 */
package br.com.elnoza.web.aq.application.alert.impl;

import br.com.elnoza.web.aq.application.alert.AlertManagerConstants;
import br.com.elnoza.web.aq.application.alert.IAlertManager;
import br.com.elnoza.web.aq.application.alert.channel.IChannelEmitter;
import br.com.elnoza.web.aq.application.alert.channel.exception.ChannelEmitterException;
import br.com.elnoza.web.aq.application.alert.config.AlertConfig;
import br.com.elnoza.web.aq.application.alert.config.ComponentConfig;
import br.com.elnoza.web.aq.application.alert.config.IAlertCatalog;
import br.com.elnoza.web.aq.application.alert.exception.InvalidNotificationException;
import br.com.elnoza.web.aq.application.alert.jmx.IAlertManagerStatistics;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.message.MessageUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implementação padrão do IAlertManager
 * 
 * @see br.com.elnoza.web.aq.application.alert.IAlertManager
 */
public class AlertManagerImpl implements IAlertManager {			
	
	/*
	 * Recuperação automática do log manager
	 */
	private ILogManager logger = BradescoCommonServiceFactory.getLogManager();
	
	/**
	 * Lista de emitters.
	 */
	private Map channelEmitterList;
	
	/**
	 * Catalogo de alertas que contem todas as configurações do gestor.
	 */		
	private IAlertCatalog alertCatalog;
	
	/**
	 * Instancia de gerador da estatística de alerta
	 */
	private IAlertManagerStatistics alertManagerStatistics;
	
	/**
	 * {@inheritDoc}
	 */
	public void sendAlert(final NotificationBean notification) {
		
		// Validation has a side effect: a blank component name is replaced with the default
		// component ID before the catalog lookup.
		if(!isValidNotification(notification)){
			String messageException = "";
			// A null bean and a missing alert ID share the same validity check, so the message is
			// chosen here. A blank component name never reaches this branch.
			if(notification == null){
				messageException = InvalidNotificationException.NULL_NOTIFICATION_MESSAGE;				
			}else{
				messageException = InvalidNotificationException.EMPTY_FIELD_MESSAGE;
			}
			throw new InvalidNotificationException(messageException);
		}
		
		logger.debug(this, "Envio de alerta com alertId" + notification.getAlertId());
		
		ComponentConfig componentConfig = alertCatalog.getComponentConfig(notification);
		
		// The substituted text is written back into the AlertConfig. This must happen before
		// broadcast, because emitters receive only componentConfig.
		formatAlert(notification, componentConfig.getAlertConfig());
		
		broadcast(componentConfig);
		
		// Statistics are optional and recorded only after broadcasting. Any exception they throw
		// is logged and swallowed, so it never fails the send.
		if (this.alertManagerStatistics != null) {
			try {
				this.alertManagerStatistics.addNotification(notification);
			} 
			catch (Exception e) {
				logger.error(this, "Erro ao gerar o gestor de estatística se alerta.", e);
			}
		}
		
	}
		
	/**
	 * Resolves each emitter ID listed in the alert config against the injected map. A missing map
	 * or key produces a warning and skips that ID. A ChannelEmitterException is logged and the
	 * loop moves to the next emitter, but other runtime exceptions propagate out of sendAlert.
	 */
	private void broadcast(ComponentConfig componentConfig) {
		
		List alertEmitterList = componentConfig.getAlertConfig().getChannelEmitterList();
		
		logger.debug(this, " Alerta Broadcasting com configuração" + componentConfig.toString());
		
		for(int i=0; i<alertEmitterList.size(); i++) {
						
			// List entries must be Strings. Anything else throws ClassCastException here.
			String emitterKey = (String) alertEmitterList.get(i);
			IChannelEmitter emitter = null;
			
			if(channelEmitterList != null) {
				emitter = (IChannelEmitter) channelEmitterList.get(emitterKey);
			}
			
			if(emitter != null){
				
					try {
						emitter.send(componentConfig);
						logger.debug(this, "Envio de alerta usando o emitter ID = [" + emitterKey + "]");											
					}catch(ChannelEmitterException e) {
						logger.error(this, "Erro ao tentar enviar um alerta pelo emitter " + emitterKey,e);
					}					
					
			}else{
				logger.warn(this, 
									 new StringBuilder().
													 append("Emitter com ID ["     ).
													 append(emitterKey             ).
													 append("] não encontrado na "		).
													 append("configuração do Spring. ").
													 append("Nenhum alerta foi enviado com o emitter").toString());
			}
		}							
	}
	
	/**
	 * Applies every non-null parameter entry to the configured message in turn. The order follows
	 * the parameter map's iteration order, which is unordered for the default HashMap. A null
	 * configured message leaves the config untouched.
	 */
	private void formatAlert(NotificationBean notification, AlertConfig alertConfig) {
		
		String message = alertConfig.getMessage();

		if(message != null){
			for(Iterator iterator = notification.getParameterList().entrySet().iterator(); iterator.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				// A null value is skipped, since parse would turn the whole message into null.
				if (entry.getValue() != null) {
					// Keys must be Strings, or the cast fails.
					message = MessageUtils.parse(message, (String)entry.getKey(), entry.getValue());
				}
			}
			alertConfig.setMessage(message);
		}
	}
	
	private boolean isValidNotification(NotificationBean notification) {		
		
		// Requires a non-null bean and a non-empty alert ID. The component name is not part of
		// validity.
		boolean isValid = notification != null && notification.getAlertId() != null && notification.getAlertId().length() > 0;
		
		if(isValid){
			if(notification.getComponentName() == null || notification.getComponentName().length() == 0){
				notification.setComponentName(AlertManagerConstants.ALERT_MANAGER_COMPONENT_ID);
			}
		}
		
		return isValid;
	}
	
	public Map getChannelEmitterList() {
		return channelEmitterList;
	}

	/**
	 * Keys are emitter IDs as listed in each AlertConfig, and values must be IChannelEmitter
	 * instances.
	 */
	public void setChannelEmitterList(final Map pChannelEmitterList) {
		channelEmitterList = pChannelEmitterList;
	}
	
	/**
	 * @param pAlertCatalog
	 */
	public void setAlertCatalog(final IAlertCatalog pAlertCatalog) {
		this.alertCatalog = pAlertCatalog;
	}

	public IAlertCatalog getAlertCatalog() {
		return alertCatalog;
	}
	
	public IAlertManagerStatistics getAlertManagerStatistics() {
		return alertManagerStatistics;
	}

	public void setAlertManagerStatistics(IAlertManagerStatistics pAlertManagerStatistics) {
		this.alertManagerStatistics = pAlertManagerStatistics;
	}

	/**
	 * Replaces the logger obtained from the factory at construction time.
	 */
	public void setLogger(final ILogManager pLogger) {
		this.logger = pLogger;
	}
}
