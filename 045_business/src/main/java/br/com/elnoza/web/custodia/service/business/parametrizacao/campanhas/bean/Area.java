package br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean;

import java.io.Serializable;

/**
 * Area de divulgacao do site.
 */
public class Area implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 6118212504125843903L;

	/** Codigo da area */
	private Integer codigo;

	/**
	 * Retorna o atributo codigo.
	 *
	 * @return codigo
	 */
	public Integer getCodigo() {
		// This is an Integer, so it is null until set. Unboxing an unset codigo to int throws
		// NullPointerException.
		return codigo;
	}

	/**
	 * Configura o atributo codigo.
	 *
	 * @param pCodigo codigo
	 */
	public void setCodigo(Integer pCodigo) {
		this.codigo = pCodigo;
	}

}
