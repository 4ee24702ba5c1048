package br.com.elnoza.web.custodia.service.business.relatorio;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Aliquota de IOF e quantidade de dias de IOF de uma nota.
 */
public class DadosIOF implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 7859881761895902276L;

	/** Aliquota do IOF */
	private BigDecimal valorIOF;

	/** Quantidade de dias do IOF */
	private Integer qtdDiasIOF;

	/**
	 * Retorna o atributo valorIOF.
	 *
	 * @return valorIOF
	 */
	public BigDecimal getValorIOF() {
		// This is null until set. BigDecimal equals also compares scale, so 0.5 and 0.50 differ
		// under equals but not under compareTo.
		return valorIOF;
	}

	/**
	 * Configura o atributo valorIOF.
	 *
	 * @param pValorIOF valorIOF
	 */
	public void setValorIOF(BigDecimal pValorIOF) {
		this.valorIOF = pValorIOF;
	}

	/**
	 * Retorna o atributo qtdDiasIOF.
	 *
	 * @return qtdDiasIOF
	 */
	public Integer getQtdDiasIOF() {
		// This is an Integer, so it is null until set. Unboxing it unset throws
		// NullPointerException.
		return qtdDiasIOF;
	}

	/**
	 * Configura o atributo qtdDiasIOF.
	 *
	 * @param pQtdDiasIOF qtdDiasIOF
	 */
	public void setQtdDiasIOF(Integer pQtdDiasIOF) {
		this.qtdDiasIOF = pQtdDiasIOF;
	}

}
