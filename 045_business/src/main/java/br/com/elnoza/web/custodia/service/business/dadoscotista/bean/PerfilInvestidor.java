package br.com.elnoza.web.custodia.service.business.dadoscotista.bean;

import java.io.Serializable;

/**
 * Perfil de investidor (suitability) do cotista.
 */
public class PerfilInvestidor implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 2338273364707670233L;

	/** Codigo do perfil */
	private String codigo;

	/** Descricao */
	private String descricao;

	/** Peso do perfil */
	private Integer peso;

	/**
	 * Retorna o atributo codigo.
	 *
	 * @return codigo
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * Configura o atributo codigo.
	 *
	 * @param pCodigo codigo
	 */
	public void setCodigo(String pCodigo) {
		this.codigo = pCodigo;
	}

	/**
	 * Retorna o atributo descricao.
	 *
	 * @return descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Configura o atributo descricao.
	 *
	 * @param pDescricao descricao
	 */
	public void setDescricao(String pDescricao) {
		this.descricao = pDescricao;
	}

	/**
	 * Retorna o atributo peso.
	 *
	 * @return peso
	 */
	public Integer getPeso() {
		// peso is an Integer and stays null until set. Sorting or summing profiles by weight needs
		// a null check first, or unboxing throws NullPointerException.
		return peso;
	}

	/**
	 * Configura o atributo peso.
	 *
	 * @param pPeso peso
	 */
	public void setPeso(Integer pPeso) {
		this.peso = pPeso;
	}

}
