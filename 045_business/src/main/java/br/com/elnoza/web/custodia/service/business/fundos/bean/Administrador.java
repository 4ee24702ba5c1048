package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import java.io.Serializable;

/**
 * Administrador de fundos.
 */
public class Administrador extends PessoaJuridica implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 4892118447518892520L;

	/** Codigo do administrador no sistema de fundos */
	private String codigoAdministrador;

	/**
	 * Retorna o atributo codigoAdministrador.
	 *
	 * @return codigoAdministrador
	 */
	public String getCodigoAdministrador() {
		// This code is kept apart from the inherited CNPJ. Nothing in this class keeps the two
		// consistent.
		return codigoAdministrador;
	}

	/**
	 * Configura o atributo codigoAdministrador.
	 *
	 * @param pCodigoAdministrador codigoAdministrador
	 */
	public void setCodigoAdministrador(String pCodigoAdministrador) {
		this.codigoAdministrador = pCodigoAdministrador;
	}

}
