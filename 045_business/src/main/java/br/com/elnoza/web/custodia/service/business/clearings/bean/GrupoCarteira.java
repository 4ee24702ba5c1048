/*
 * Groups investment portfolios under a numeric code and a description, tied to an employee number,
 * and holds the member portfolios as a list.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.util.List;

public class GrupoCarteira implements Serializable {

	private static final long serialVersionUID = 1L;

	private long codigo;

	private String descricao;

	private long numeroFuncionario;

	/**
	 * Not initialised, so getCarteiraInvestimentoList returns null until the setter is called. The
	 * setter keeps the caller's list reference rather than a copy.
	 */
	private List<CarteiraInvestimento> carteiraInvestimentoList;

	public long getCodigo() {
		return codigo;
	}

	public void setCodigo(long pCodigo) {
		this.codigo = pCodigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String pDescricao) {
		this.descricao = pDescricao;
	}

	public long getNumeroFuncionario() {
		return numeroFuncionario;
	}

	public void setNumeroFuncionario(long pNumeroFuncionario) {
		this.numeroFuncionario = pNumeroFuncionario;
	}

	public List<CarteiraInvestimento> getCarteiraInvestimentoList() {
		return carteiraInvestimentoList;
	}

	public void setCarteiraInvestimentoList(
			List<CarteiraInvestimento> pCarteiraInvestimentoList) {
		this.carteiraInvestimentoList = pCarteiraInvestimentoList;
	}

}
