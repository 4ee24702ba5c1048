package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import java.io.Serializable;

/**
 * Criterio de resgate de um fundo (codigo de CriterioResgate).
 */
public class CriterioResgateFundo implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 5874452374132866934L;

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
		// The code is a String. This class has no equals, so lists find an instance only by
		// identity; match on getCodigo instead.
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
