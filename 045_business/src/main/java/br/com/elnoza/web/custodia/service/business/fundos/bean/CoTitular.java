package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;

/**
 * Cotitular de um cliente ou cotista.
 */
public class CoTitular implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 3505765256144145512L;

	/** Nome do cotitular */
	private String nome;

	/**
	 * Retorna o atributo nome.
	 *
	 * @return nome
	 */
	public String getNome() {
		// No equals is defined, so two cotitulares with the same name still compare as different
		// objects.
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

}
