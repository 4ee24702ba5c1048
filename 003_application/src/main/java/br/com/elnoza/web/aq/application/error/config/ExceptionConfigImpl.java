/*
 * Holds one exception's handling settings: handler and type names, alert id and params, log flag
 * and level, logout flag, redirect path and message key, modal flag, and action data.
 * ExceptionCatalogImpl fills one per catalog entry and hands out copies made by clone, which
 * rebuilds the object through the getters and setters rather than Object.clone.
 */
package br.com.elnoza.web.aq.application.error.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Esta classe e a implementacao da interface IExceptionConfig e contem todas as
 * configuracoes necessarias para um tratamento de excecao.
 */
public class ExceptionConfigImpl implements IExceptionConfig, Cloneable {

	// Nome da classe da excecao
	private String exceptionType = null;

	// Nome da classe que trata a excecao
	private String exceptionHandler = null;
	
	private String redirectMessageId = null;

	// Disparar alerta
	private String alertId = null;

	/**
	 * Alerting and logging default to on, but an alert is only required when an alert id is set.
	 * Catalog entries can only switch these flags on, never off.
	 */
	private boolean requiredAlert = true;

	// Registrar no logger
	private boolean requiredLog = true;

	/**
	 * Stays 0 unless set; ExceptionCatalogImpl also yields 0 for a null severity.
	 */
	private int logLevel = 0;

	// Log Out?
	private boolean requiredLogout;

	private String path = null;
	
	/**
	 * Created empty in the constructor; setAlertParams may swap in another map, which
	 * addAlertParam then writes into.
	 */
	private Map alertParams = null;
	
	/**
	 * Starts true; ExceptionCatalogImpl changes it only from a redirect behaviour.
	 */
	private boolean showInModal = true;

	private String action = null;
	
	private String actionListener = null;

	public ExceptionConfigImpl() {
		alertParams = new HashMap();
	}

	public String getAlertId() {
		return alertId;
	}

	public void setAlertId(String pAlertId) {
		alertId = pAlertId;
	}

	public String getExceptionHandler() {
		return exceptionHandler;
	}

	public void setExceptionHandler(String pExceptionHandler) {
		exceptionHandler = pExceptionHandler;
	}

	public String getExceptionType() {
		return exceptionType;
	}

	public void setExceptionType(String pExceptionType) {
		exceptionType = pExceptionType;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String pPath) {
		path = pPath;
	}

	public int getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(int pLogLevel) {
		logLevel = pLogLevel;
	}
	
	public String getRedirectMessageId() {
		return redirectMessageId;
	}

	public void setRedirectMessageId(String pRedirectMessageId) {
		redirectMessageId = pRedirectMessageId;
	}

	public boolean isRequiredAlert() {
		// Requires both the flag and an alert id; with requiredAlert true and alertId null this
		// returns false.
		return requiredAlert && alertId != null;
	}

	public void setRequiredAlert(boolean pRequiredAlert) {
		requiredAlert = pRequiredAlert;
	}

	public boolean isRequiredLog() {
		return requiredLog;
	}

	public void setRequiredLog(boolean pRequiredLog) {
		requiredLog = pRequiredLog;
	}

	public boolean isRequiredLogout() {
		return requiredLogout;
	}

	public void setRequiredLogout(boolean pRequiredLogout) {
		requiredLogout = pRequiredLogout;
	}

	public void setAlertParams(Map pAlertParams) {
		alertParams = pAlertParams;
	}
	
	public Map getAlertParams() {
		return alertParams;
	}

	public void addAlertParam(String key, Object value) {
		// Skips null values and stores others as strings, so an Integer 42 is kept as "42".
		if (value != null) {
			alertParams.put(key, value.toString());
		}
	}
	
	public boolean getShowInModal() {
		return showInModal;
	}

	public void setShowInModal(boolean showInModal) {
		this.showInModal = showInModal;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
	
	public String getActionListener() {
		return actionListener;
	}

	public void setActionListener(String actionListener) {
		this.actionListener = actionListener;
	}
	
	/**
	 * The copy gets its own empty alertParams map from the constructor, since params are not
	 * copied. requiredAlert is copied through isRequiredAlert(), so a source with the flag true
	 * but no alert id yields a copy whose flag is false. Setting an id on that copy alone then
	 * does not turn alerts on.
	 */
	public Object clone() {

		ExceptionConfigImpl exceptionConfig = new ExceptionConfigImpl();

		exceptionConfig.setAlertId(this.getAlertId());
		exceptionConfig.setExceptionHandler(this.getExceptionHandler());
		exceptionConfig.setExceptionType(this.getExceptionType());
		exceptionConfig.setLogLevel(this.getLogLevel());
		exceptionConfig.setPath(this.getPath());
		exceptionConfig.setRedirectMessageId(this.getRedirectMessageId());
		exceptionConfig.setRequiredAlert(this.isRequiredAlert());
		exceptionConfig.setRequiredLog(this.isRequiredLog());
		exceptionConfig.setRequiredLogout(this.isRequiredLogout());
		exceptionConfig.setAction(this.getAction());
		exceptionConfig.setActionListener(this.getActionListener());
		exceptionConfig.setShowInModal(this.getShowInModal());

		return exceptionConfig;
	}
}
