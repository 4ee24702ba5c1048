package br.com.elnoza.web.aq.application.alert;

/**
 * Constantes do gestor de alertas.
 */
public class AlertManagerConstants {

	/**
	 * Package name plus ".", so component id and error codes are namespaced, e.g. the prefix
	 * followed by "AM0001".
	 */
	public static final String ALERT_MANAGER_CONSTANTS_PREFIX = AlertManagerConstants.class.getPackage().getName() + ".";

	/**
	 * Identificador desse componente; tamb&eacute;m o componente das notifica&ccedil;&otilde;es sem nome.
	 */
	public static final String ALERT_MANAGER_COMPONENT_ID = ALERT_MANAGER_CONSTANTS_PREFIX + "ALERT_MANAGER";

	/**
	 * C&oacute;digo para o cat&aacute;logo de alertas n&atilde;o carregado.
	 */
	public static final String ALERT_CATALOG_NOT_FOUND_EXCEPTION_CODE = ALERT_MANAGER_CONSTANTS_PREFIX + "AM0001";

	/**
	 * C&oacute;digo para o componente ausente do cat&aacute;logo.
	 */
	public static final String COMPONENT_NOT_FOUND_EXCEPTION_CODE = ALERT_MANAGER_CONSTANTS_PREFIX + "AM0002";

	/**
	 * C&oacute;digo para o alerta ausente do cat&aacute;logo.
	 */
	public static final String ALERT_NOT_FOUND_EXCEPTION_CODE = ALERT_MANAGER_CONSTANTS_PREFIX + "AM0003";

	/**
	 * C&oacute;digo para a notifica&ccedil;&atilde;o nula ou sem id de alerta.
	 */
	public static final String INVALID_NOTIFICATION_EXCEPTION_CODE = ALERT_MANAGER_CONSTANTS_PREFIX + "AM0004";
}
