package br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean;

import java.io.Serializable;

/**
 * Assunto de uma publicacao de arquivos.
 */
public class Assunto implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 4198593781927325151L;

	/** Codigo do assunto */
	private Integer assuntoId;

	/** Texto do assunto */
	private String texto;

	/**
	 * Retorna o atributo assuntoId.
	 *
	 * @return assuntoId
	 */
	public Integer getAssuntoId() {
		// assuntoId is null until set. Without an equals override, assuntos are compared by
		// identity only.
		return assuntoId;
	}

	/**
	 * Configura o atributo assuntoId.
	 *
	 * @param pAssuntoId assuntoId
	 */
	public void setAssuntoId(Integer pAssuntoId) {
		this.assuntoId = pAssuntoId;
	}

	/**
	 * Retorna o atributo texto.
	 *
	 * @return texto
	 */
	public String getTexto() {
		// texto is kept exactly as given.
		return texto;
	}

	/**
	 * Configura o atributo texto.
	 *
	 * @param pTexto texto
	 */
	public void setTexto(String pTexto) {
		this.texto = pTexto;
	}

}
