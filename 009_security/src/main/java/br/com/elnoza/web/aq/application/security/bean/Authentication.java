package br.com.elnoza.web.aq.application.security.bean;

import java.io.Serializable;

/**
 * Dados de autenticacao de um titular: as formas de autenticacao exigidas, a coordenada
 * sorteada (cartao de senhas) e os papeis concedidos.
 */
public class Authentication implements Serializable {

	/**
	 * Fixed so serialized instances, for example in the HTTP session, still deserialize after
	 * compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	private AuthenticationTypes authenticationTypes;

	private String coordenada;

	private Roles roles;

	public AuthenticationTypes getAuthenticationTypes() {
		return this.authenticationTypes;
	}

	public void setAuthenticationTypes(AuthenticationTypes authenticationTypes) {
		this.authenticationTypes = authenticationTypes;
	}

	public String getCoordenada() {
		return this.coordenada;
	}

	public void setCoordenada(String coordenada) {
		this.coordenada = coordenada;
	}

	public Roles getRoles() {
		return this.roles;
	}

	public void setRoles(Roles roles) {
		this.roles = roles;
	}
}
