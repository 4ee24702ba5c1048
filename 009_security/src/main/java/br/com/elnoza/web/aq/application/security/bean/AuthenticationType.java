package br.com.elnoza.web.aq.application.security.bean;

import java.io.Serializable;

/**
 * Uma forma de autenticacao (SENHA4, FRASE, TOKEN, TANCODE): identificador e conteudo.
 */
public class AuthenticationType implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Identificador da forma de autenticacao. */
	private String id;

	/** Conteudo da forma de autenticacao. */
	private String content;

	/**
	 * The id selects the form, for example SENHA4 or TOKEN; content is kept as given, with no
	 * checks here.
	 */
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
