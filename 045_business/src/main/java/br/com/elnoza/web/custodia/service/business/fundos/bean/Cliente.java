package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import java.io.Serializable;

/**
 * Cliente do sistema de fundos.
 */
public class Cliente implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 3680615115317592395L;

	/** Codigo do cliente no sistema de fundos */
	private String idClienteExterno;

	/** Pessoa fisica ou juridica do cliente */
	private Pessoa pessoa;

	/** Nome abreviado */
	private String nomeAbreviado;

	/** Cliente brasileiro */
	private boolean brasileiro;

	/** Codigo CVM */
	private String cvm;

	/** Cotitular do cliente */
	private CoTitular coTitular;

	/**
	 * Retorna o atributo idClienteExterno.
	 *
	 * @return idClienteExterno
	 */
	public String getIdClienteExterno() {
		return idClienteExterno;
	}

	/**
	 * Configura o atributo idClienteExterno.
	 *
	 * @param pIdClienteExterno idClienteExterno
	 */
	public void setIdClienteExterno(String pIdClienteExterno) {
		this.idClienteExterno = pIdClienteExterno;
	}

	/**
	 * Retorna o atributo pessoa.
	 *
	 * @return pessoa
	 */
	public Pessoa getPessoa() {
		// pessoa is declared as Pessoa and may hold a subclass such as PessoaJuridica. Reaching
		// the CNPJ or corporate name needs an instanceof check and a cast.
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

	/**
	 * Retorna o atributo nomeAbreviado.
	 *
	 * @return nomeAbreviado
	 */
	public String getNomeAbreviado() {
		return nomeAbreviado;
	}

	/**
	 * Configura o atributo nomeAbreviado.
	 *
	 * @param pNomeAbreviado nomeAbreviado
	 */
	public void setNomeAbreviado(String pNomeAbreviado) {
		this.nomeAbreviado = pNomeAbreviado;
	}

	/**
	 * Retorna o atributo brasileiro.
	 *
	 * @return brasileiro
	 */
	public boolean isBrasileiro() {
		// brasileiro is primitive and reads false when never set, so an unloaded client looks
		// foreign.
		return brasileiro;
	}

	/**
	 * Configura o atributo brasileiro.
	 *
	 * @param pBrasileiro brasileiro
	 */
	public void setBrasileiro(boolean pBrasileiro) {
		this.brasileiro = pBrasileiro;
	}

	/**
	 * Retorna o atributo cvm.
	 *
	 * @return cvm
	 */
	public String getCvm() {
		return cvm;
	}

	/**
	 * Configura o atributo cvm.
	 *
	 * @param pCvm cvm
	 */
	public void setCvm(String pCvm) {
		this.cvm = pCvm;
	}

	/**
	 * Retorna o atributo coTitular.
	 *
	 * @return coTitular
	 */
	public CoTitular getCoTitular() {
		// The cotitular is held by reference. Changes made through the returned object apply to
		// this client.
		return coTitular;
	}

	/**
	 * Configura o atributo coTitular.
	 *
	 * @param pCoTitular coTitular
	 */
	public void setCoTitular(CoTitular pCoTitular) {
		this.coTitular = pCoTitular;
	}

}
