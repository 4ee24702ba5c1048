package br.com.elnoza.web.aq.application.security.bean;

import java.io.Serializable;

/**
 * Token que percorre a cadeia de seguranca (identificacao e autenticacao): o {@link Principal}
 * informado e os titulares ({@link Titulars}) encontrados na identificacao.
 */
public class SecurityToken implements Serializable {

	/**
	 * Every bean the token references implements Serializable too, so the whole token can be
	 * serialized.
	 */
	private static final long serialVersionUID = 1L;

	private Principal principal;

	private Titulars titulars;

	public Principal getPrincipal() {
		return this.principal;
	}

	public void setPrincipal(Principal principal) {
		this.principal = principal;
	}

	public Titulars getTitulars() {
		return this.titulars;
	}

	public void setTitulars(Titulars titulars) {
		this.titulars = titulars;
	}
}
