/*
 * Groups a fund's performance-fee settings as a serializable JavaBean: a few flags and code
 * strings plus a list of FundoPerfomanceIndex entries, with plain getters and setters and no
 * logic.
 */
package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;
import java.util.List;

public class FundoPerformance implements Serializable{

	private static final long serialVersionUID = -4963120611594241052L;

	/**
	 * duploIndexador is not checked against the size of fundoPerformanceIndex, so any flag value
	 * is accepted with a null, empty, one-element or longer list.
	 */
	private Boolean duploIndexador;
	
	private String cdCriterioUtilizacao;
	
	private Boolean calculoVariacao;
	
	private String cdTipoCalculoRecolhimento;
	
	/**
	 * The list is stored as given and serializes together with every FundoPerfomanceIndex it
	 * holds.
	 */
	private List<FundoPerfomanceIndex> fundoPerformanceIndex;
	
	private Boolean marcaDagua;

	public Boolean getDuploIndexador() {
		return duploIndexador;
	}

	public void setDuploIndexador(Boolean pDuploIndexador) {
		this.duploIndexador = pDuploIndexador;
	}

	public String getCdCriterioUtilizacao() {
		return cdCriterioUtilizacao;
	}

	public void setCdCriterioUtilizacao(String pCdCriterioUtilizacao) {
		this.cdCriterioUtilizacao = pCdCriterioUtilizacao;
	}

	public Boolean getCalculoVariacao() {
		return calculoVariacao;
	}

	public void setCalculoVariacao(Boolean pCalculoVariacao) {
		this.calculoVariacao = pCalculoVariacao;
	}

	public String getCdTipoCalculoRecolhimento() {
		return cdTipoCalculoRecolhimento;
	}

	public void setCdTipoCalculoRecolhimento(String pCdTipoCalculoRecolhimento) {
		this.cdTipoCalculoRecolhimento = pCdTipoCalculoRecolhimento;
	}

	public Boolean getMarcaDagua() {
		return marcaDagua;
	}

	public void setMarcaDagua(Boolean pMarcaDagua) {
		this.marcaDagua = pMarcaDagua;
	}

	/**
	 * Returns the live list, so changes made through the result alter this bean's entries.
	 */
	public List<FundoPerfomanceIndex> getFundoPerformanceIndex() {
		return fundoPerformanceIndex;
	}

	public void setFundoPerformanceIndex(
			List<FundoPerfomanceIndex> pFundoPerformanceIndex) {
		this.fundoPerformanceIndex = pFundoPerformanceIndex;
	}

	

	
}
