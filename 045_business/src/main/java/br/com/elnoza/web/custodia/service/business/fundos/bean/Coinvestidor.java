package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import java.io.Serializable;

/**
 * Coinvestidor de um cotista.
 */
public class Coinvestidor implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 4837192446289407725L;

	/** Codigo do cliente */
	private String codigoCliente;

	/** Nome */
	private String nome;

	/** CPF */
	private Cpf cpf;

	/**
	 * Retorna o atributo codigoCliente.
	 *
	 * @return codigoCliente
	 */
	public String getCodigoCliente() {
		// The client code is a String, compared with equals and kept exactly as given.
		return codigoCliente;
	}

	/**
	 * Configura o atributo codigoCliente.
	 *
	 * @param pCodigoCliente codigoCliente
	 */
	public void setCodigoCliente(String pCodigoCliente) {
		this.codigoCliente = pCodigoCliente;
	}

	/**
	 * Retorna o atributo nome.
	 *
	 * @return nome
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Configura o atributo nome.
	 *
	 * @param pNome nome
	 */
	public void setNome(String pNome) {
		this.nome = pNome;
	}

	/**
	 * Retorna o atributo cpf.
	 *
	 * @return cpf
	 */
	public Cpf getCpf() {
		return cpf;
	}

	/**
	 * Configura o atributo cpf.
	 *
	 * @param pCpf cpf
	 */
	public void setCpf(Cpf pCpf) {
		// The Cpf object is stored by reference, so later changes made through another holder show
		// here too.
		this.cpf = pCpf;
	}

}
