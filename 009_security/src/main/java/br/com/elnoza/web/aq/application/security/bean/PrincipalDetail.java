package br.com.elnoza.web.aq.application.security.bean;

import java.io.Serializable;

/**
 * Um detalhe do Principal (por exemplo AGENCIA, CONTA, DC, PDC_ID): identificador e conteudo.
 */
public class PrincipalDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Identificador do detalhe. */
	private String id;

	/** Conteudo do detalhe. */
	private String content;

	/**
	 * The id names the detail, for example AGENCIA or CONTA; content is held exactly as set, with
	 * no trimming or checks.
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
