package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;

/**
 * Segmento ANBIMA do cotista.
 */
public class SegmentoCotista implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 5070902070546724342L;

	/** Codigo */
	private Integer codigo;

	/** Descricao */
	private String descricao;

	/**
	 * Retorna o atributo codigo.
	 *
	 * @return codigo
	 */
	public Integer getCodigo() {
		// codigo is an Integer that may be null. With no equals defined, compare segments by code,
		// not by object.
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
