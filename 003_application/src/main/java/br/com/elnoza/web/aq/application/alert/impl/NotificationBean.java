package br.com.elnoza.web.aq.application.alert.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * Encapsulamento para uma notificação para o alert manager.
 */
@SuppressWarnings("unchecked")
public class NotificationBean {
	
	/**
	 * Chave que deve ser passada na lista de parâmetros do alerta se for necessário sobreescrever a mensagem cadastrada no catalogo.
	 */
	private static final String ALERT_MESSAGE_KEY = "messageKey";
		
	/**
	 * Nome do componente.
	 */		
	private String componentName;
	
	/**
	 * Id do alerta.
	 */
	private String alertId;
	
	/**
	 * Lista de parâmetros dos alertas.
	 */
	private Map parameterList;

	/**
	 * Cria uma instancia de NotificationBean
	 */		
	public NotificationBean() {
		// Empty ids make a default bean invalid for sendAlert until an alert id is set.
		this("", "");
	}
	
	/**
	 * Cria uma instância de NotificationBean.
	 * 
	 * @param pComponentName componente
	 * @param pAlertId alerta
	 */
	public NotificationBean(final String pComponentName, final String pAlertId) {
		this.componentName = pComponentName;
		this.alertId = pAlertId;		
		this.parameterList = new HashMap();
	}			
		
	/**
	 * @return o atributo alertId
	 */
	public String getAlertId() {
		return alertId;
	}

	/**
	 * Define o campo alertID.
	 * 
	 * @param pAlertId o alertId para setar
	 */
	public void setAlertId(final String pAlertId) {
		this.alertId = pAlertId;
	}

	/**
	 * @return o campo componentName
	 */
	public String getComponentName() {
		return componentName;
	}

	/**
	 * @param pComponentName o componentName para definir
	 */
	public void setComponentName(final String pComponentName) {
		this.componentName = pComponentName;
	}
	
	/**
	 * Método utilitário para incluir a mensagem caso precise ser sobreescrita a do catalogo
	 * 
	 * @param messageDetail mensagem
	 */
	public void setMessageDetail(String messageDetail){
		// Stored as an ordinary parameter under "messageKey", so it is substituted like any other
		// entry during formatting.
		addAlertParameter(ALERT_MESSAGE_KEY, messageDetail);
	}
	
	/**
	 * @param key chave
	 * @param value valor
	 */
	public void addAlertParameter(String key, Object value){
		// A repeated key overwrites the earlier value.
		this.parameterList.put(key, value);
	}	

	/**
	 * @return o campo parameterList
	 */
	public Map getParameterList() {
		// Returns the live map; changes by the caller affect later formatting.
		return parameterList;
	}
		
	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object object) {
		
		boolean areEquals = false;
		
		if (object instanceof NotificationBean) {
			
			NotificationBean notification = (NotificationBean)object;
			
			areEquals = areStringEquals(notification.getComponentName(), this.getComponentName());
			
			if(areEquals){
				areEquals = areStringEquals(notification.getAlertId(), this.getAlertId());
			}
		}
		
		return areEquals;
	}
	
	/*
	 * Verifica se as strings são iguais.
	 */		
	private boolean areStringEquals(String string1, String string2)
	{
		boolean areEquals = false;
		
		// Se ambas forem diferentes de null.
		if (string1 != null && string2 != null)
		{
			// Compara.
			areEquals = string1.equals(string2);
		}
		else {
			// Ou ambos são null ou existe uma diferença.
			areEquals = string1 == string2;
		}
		
		return areEquals;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName());
		buffer.append(" com [alertId = ");
		buffer.append(getAlertId());
		buffer.append(" | componente = ");
		buffer.append(getComponentName());
		buffer.append("]");
		return buffer.toString();
	}
	
	/**
	 * A constant hash keeps equals and hashCode consistent since both fields are mutable, at the
	 * cost of every bean sharing one hash bucket.
	 */
	public int hashCode() {
		return 0;
	}
	
}
