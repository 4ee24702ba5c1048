package br.com.elnoza.web.aq.application.error.config;

import java.util.Map;

/**
 * Esta interface é responsável por manter as possíveis situações de tratamento do erro.
 * Tratamento, como, por exemplo: se deve disparar um alerta ou qual objeto tratador de erro que
 * deve ser invocado
 */
public interface IExceptionConfig {

	/**
	 * Contract for a mutable set of handling settings. Implementations are expected to be cloned
	 * per use rather than shared.
	 */
	public String getAlertId();
	
	public void setAlertId(String alertId);
	
	public String getExceptionHandler();
	
	public void setExceptionHandler(String exceptionHandler);
	
	public String getExceptionType();
	
	public void setExceptionType(String exceptionType);

	public String getPath(); 
	
	public void setPath(String path);

	public int getLogLevel();

	public void setLogLevel(int logLevel);
	
	/**
	 * id da chave no arquivo de mensagens
	 */
	public String getRedirectMessageId();
	
	public boolean getShowInModal();
	
	public String getAction();
	
	public String getActionListener();
	
	/**
	 * id da chave no arquivo de mensagens
	 */
	public void setRedirectMessageId(String redirectMessageId);
	
	public boolean isRequiredAlert();
	
	public void setRequiredAlert(boolean requiredAlert);
	
	public boolean isRequiredLog();
	
	public void setRequiredLog(boolean requiredLog);
	
	public boolean isRequiredLogout();
	
	public void setRequiredLogout(boolean requiredLogout);
	
	/**
	 * A map of alert parameters, whose values addAlertParam stores as strings.
	 */
	public void setAlertParams(Map alertParams);
	
	public Map getAlertParams();
	
	public void addAlertParam(String key, Object value);
	
	public void setShowInModal(boolean showInModal);
	
	public void setAction(String action);
	
	public void setActionListener(String actionListener);
}
