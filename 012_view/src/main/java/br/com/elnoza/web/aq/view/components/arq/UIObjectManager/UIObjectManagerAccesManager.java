package br.com.elnoza.web.aq.view.components.arq.UIObjectManager;

/**
 * Objetivo: Responsável por acessar o objeto de acesso aos dados do ArqAQWeb.<br>
 *
 */
public interface UIObjectManagerAccesManager {
	
	/** The Constant WEB_SESSION_SCOPE_ID. */
	public static final String WEB_SESSION_SCOPE_ID = "session";
	
	/** The Constant WEB_REQUEST_SCOPE_ID. */
	public static final String WEB_REQUEST_SCOPE_ID = "request";
	
	/** The Constant WEB_APPLICATION_SCOPE_ID. */
	public static final String WEB_APPLICATION_SCOPE_ID = "application";
	
	/**
	 * Gets the attribute.
	 * 
	 * @param param the param
	 * 
	 * @return the attribute
	 */
	public Object getAttribute(String param);
	
	/**
	 * Gets the attribute by scope.
	 * 
	 * @param scope the scope
	 * @param param the param
	 * 
	 * @return the attribute by scope
	 */
	public Object getAttributeByScope(String scope, String param);

}
