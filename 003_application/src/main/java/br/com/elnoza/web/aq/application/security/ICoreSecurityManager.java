package br.com.elnoza.web.aq.application.security;

/**
 * Define o comportamento do gerenciador de segurança responsável pelo controle
 * de autenticação/autorização.
 */
public interface ICoreSecurityManager {

	/**
	 * Método responsável pela finalização de uma sessão.
	 */
	void logoff();

	/**
	 * Retorna a descrição do usuário que está utilizando a aplicação.
	 * 
	 * @return String
	 */
	String getUsername();

	/**
	 * Retorna o ID técnico do usuário.
	 * 
	 * @return String
	 */
	String getUserId();

	/**
	 * Retorna a lista de pefis do usuário para autenticação/autorização.
	 * 
	 * @return String
	 */
	String getUserRoles();

	/**
	 * Retorna uma flag que indica se a restrição de reautenticação no PDC está
	 * habilitada ou não.
	 * 
	 * @return boolean
	 */
	boolean isReauthenticationOnPdcEnabled();

	/**
	 * Método que dispara a reautenticação do usuário através do PDC.
	 */
	void reauthenticateOnPdc();

	/**
	 * Método responsável por retornar o tipo da aplicação (INTERNET ou
	 * INTRANET).
	 * 
	 * @return ApplicationType
	 */
	ApplicationType getApplicationType();

}
