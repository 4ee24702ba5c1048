package br.com.elnoza.web.aq.application.security;

/**
 * Define os tipos possíveis de autenticação na aplicação.
 */

public enum ApplicationType {
	/**
	 * The two kinds of authentication the security manager distinguishes.
	 */
	INTERNET, INTRANET
}
