/*
 * Plain serializable bean for one account holder: every field starts null and is set
 * independently, with no checks.
 */
package br.com.elnoza.web.aq.application.security.bean;

import java.io.Serializable;

/**
 * Um titular da conta: identificador, nome, dados de autenticacao e os dados de acesso
 * (ultimo login, numero de acessos, numero de mensagens).
 */
public class Titular implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	/**
	 * The holder's authentication types, drawn coordinate and roles, null until set.
	 */
	private Authentication authentication;

	/**
	 * Access data is kept as text, stored as given and never parsed, so a count of 3 is held as
	 * "3".
	 */
	private String lastLogin;

	private String numAccess;

	private String numMessages;

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Authentication getAuthentication() {
		return this.authentication;
	}

	public void setAuthentication(Authentication authentication) {
		this.authentication = authentication;
	}

	public String getLastLogin() {
		return this.lastLogin;
	}

	public void setLastLogin(String lastLogin) {
		this.lastLogin = lastLogin;
	}

	public String getNumAccess() {
		return this.numAccess;
	}

	public void setNumAccess(String numAccess) {
		this.numAccess = numAccess;
	}

	public String getNumMessages() {
		return this.numMessages;
	}

	public void setNumMessages(String numMessages) {
		this.numMessages = numMessages;
	}
}
