package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import java.io.Serializable;

/**
 * Operador de um distribuidor de fundos.
 */
public class Operador implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 4587897640498424719L;

	/** Codigo interno do operador */
	private Integer codigo;

	/** Codigo do operador no sistema de fundos */
	private String codigoExterno;

	/** Distribuidor do operador */
	private Distribuidor distribuidor;

	/** Pessoa fisica ou juridica do operador */
	private Pessoa pessoa;

	/**
	 * Retorna o atributo codigo.
	 *
	 * @return codigo
	 */
	public Integer getCodigo() {
		// The Integer codigo may be null. codigoExterno is a separate String key from the fund
		// system.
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

	/**
	 * Retorna o atributo codigoExterno.
	 *
	 * @return codigoExterno
	 */
	public String getCodigoExterno() {
		return codigoExterno;
	}

	/**
	 * Configura o atributo codigoExterno.
	 *
	 * @param pCodigoExterno codigoExterno
	 */
	public void setCodigoExterno(String pCodigoExterno) {
		this.codigoExterno = pCodigoExterno;
	}

	/**
	 * Retorna o atributo distribuidor.
	 *
	 * @return distribuidor
	 */
	public Distribuidor getDistribuidor() {
		// This link is stored independently of Distribuidor.getOperadores. Setting one side never
		// updates the other.
		return distribuidor;
	}

	/**
	 * Configura o atributo distribuidor.
	 *
	 * @param pDistribuidor distribuidor
	 */
	public void setDistribuidor(Distribuidor pDistribuidor) {
		this.distribuidor = pDistribuidor;
	}

	/**
	 * Retorna o atributo pessoa.
	 *
	 * @return pessoa
	 */
	public Pessoa getPessoa() {
		// The Pessoa is shared by reference, and serializing an Operador also writes it and the
		// distribuidor.
		return pessoa;
	}

	/**
	 * Configura o atributo pessoa.
	 *
	 * @param pPessoa pessoa
	 */
	public void setPessoa(Pessoa pPessoa) {
		this.pessoa = pPessoa;
	}

}
