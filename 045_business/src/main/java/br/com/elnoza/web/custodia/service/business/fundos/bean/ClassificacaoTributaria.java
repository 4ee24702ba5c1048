package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;

/**
 * Classificacao tributaria.
 */
public class ClassificacaoTributaria implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 4403236536830007576L;

	/** Codigo */
	private String codigo;

	/** Descricao */
	private String descricao;

	/**
	 * Retorna o atributo codigo.
	 *
	 * @return codigo
	 */
	public String getCodigo() {
		// No validation is done, so codigo may be null or any string. Instances without an equals
		// override compare by reference only.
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

}
