package br.com.elnoza.web.aq.application.session;

import java.io.Serializable;

/**
 * Constantes utilizadas pelo {@link ISessionManager}.
 */
public class SessionManagerConstants implements Serializable {

	/**
	 * Número serial.
	 */
	private static final long serialVersionUID = -8457541370739872386L;

	/**
	 * Prefixo das constantes do session manager.
	 */
	public static final String SESSION_MANAGER_CONSTANTS_PREFIX = SessionManagerConstants.class
			.getPackage().getName()
			+ ".";

	/**
	 * Id do session manager no application context.
	 */
	public static final String SESSION_MANAGER_COMPONENT_ID = SESSION_MANAGER_CONSTANTS_PREFIX
			+ "SESSION_MANAGER";

	/**
	 * Id da sessão WEB.
	 */
	public static final String WEB_CHANNEL_SESSION_ID = SESSION_MANAGER_CONSTANTS_PREFIX
			+ "WEB_CHANNEL_SESSION_ID";

	/**
	 * Tempo relativo que indica o tempo que um token estará válido diante das
	 * requisições efetuadas pelo usuario.
	 */
	public static final String WEB_CHANNEL_SESSION_TTL = SESSION_MANAGER_CONSTANTS_PREFIX
			+ "WEB_CHANNEL_SESSION_TTL";

	/**
	 * String do objeto com os dados de segurança no Session Context.
	 */
	public static final String SECURITY_INFO = SESSION_MANAGER_CONSTANTS_PREFIX
			+ "SECURITY_INFO";

	/**
	 * Mapa de PDCDataBeans armazenados na sessão.
	 */
	public static final String SES_ATTRIBUTE_MAP_PDC_DATA_BEANS = "MAP_PDC_DATA_BEANS";

	/**
	 * Objeto de PDC associados a sessão do usuário.
	 */
	public static final String SES_ATTRIBUTE_PDC_DATA_BEAN = "PDC_DATA_BEAN";

	/**
	 * Nome do produto associado a sessão para chamada ao PDC.
	 */
	public static final String APP_ATTRIBUTE_PRODUCT_ID = "PRODUCT_ID";

	/**
	 * Nome default do produto associado a sessão para chamada ao PDC.
	 */
	public static final String DEFAULT_SESSION_PDC_PRODUCT = "Web";

	/**
	 * Idioma associado a sessão para chamada ao PDC.
	 */
	public static final String APP_ATTRIBUTE_LANGUAGE_ID = "LANGUAGE_ID";

	/**
	 * Nome default do idioma associado a sessão para chamada ao PDC.
	 */
	public static final String DEFAULT_SESSION_PDC_LANGUAGE = "pt_br";

	/**
	 * Nome do SKIN
	 */
	public static final String SES_ATTRIBUTE_SKIN = "SKIN";

	/**
	 * Código para erro de IP inválido.
	 */
	public static final String INVALID_REQUEST_IP_EXCEPTION_CODE = SESSION_MANAGER_CONSTANTS_PREFIX
			+ "SM0001";

	/**
	 * Código para erro de sessão não encontrada.
	 */
	public static final String SESSION_NOT_FOUND_EXCEPTION_CODE = SESSION_MANAGER_CONSTANTS_PREFIX
			+ "SM0002";

	/**
	 * Código para erro de sessão expirada.
	 */
	public static final String SESSION_TIMEOUT_EXCEPTION_CODE = SESSION_MANAGER_CONSTANTS_PREFIX
			+ "SM0003";

	/**
	 * Lista de protocolos.
	 */
	public static final String SES_ATTRIBUTE_PROTOCOLS = "PROTOCOLS";

	/**
	 * Nome do cookie utilizado no tratamento de sessão.
	 */
	public static final String AWB_SESSION_COOKIE_NAME = "awbSessionCookie";

}
