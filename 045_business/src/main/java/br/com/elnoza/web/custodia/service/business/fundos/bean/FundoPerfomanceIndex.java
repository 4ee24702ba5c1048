/*
 * Carries one set of performance-fee index parameters as a serializable JavaBean with plain
 * getters and setters and no logic; FundoPerformance holds a list of these entries. Rates are
 * BigDecimal and flags are Boolean, so every value may be null. No setter checks a range or ties
 * one field to another.
 */
package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No constructor is declared, so a new instance has every field null. The referenced
 * ModoContagemDias and TipoCalculoTaxaPre values must be serializable for the default
 * serialization of this class to succeed.
 */
public class FundoPerfomanceIndex implements Serializable{
	private static final long serialVersionUID = -3554679558962100095L;

	private String cdIndexadorPerformance;
	
	/**
	 * The BigDecimal percentages keep the caller's scale. For example, 20 and 20.00 are stored as
	 * given and are unequal under equals, though compareTo treats them as the same.
	 */
	private BigDecimal percentualAliquotaPerformance;
	
	private BigDecimal percentualAliquotaIndexador;
	
	private Boolean calculoRendimentoNegativo;
	
	/**
	 * proRataPorDias and proRataPorDiasTaxaPre are separate settings of the same type; setting one
	 * does not change the other.
	 */
	private ModoContagemDias proRataPorDias;
	
	private String cdApropriacao;
	
	/**
	 * valorTetoIndexador and percentualAliquotaMaximaTeto are set independently, so the flag can
	 * be false or null while a ceiling value is still present.
	 */
	private Boolean valorTetoIndexador;
	
	private BigDecimal percentualAliquotaMaximaTeto;
	
	private BigDecimal percentualTaxaPre;
	
	/**
	 * A nullable Integer with no check against zero or negative values, so any code that divides
	 * by it must handle those cases itself.
	 */
	private Integer qtdDiasTaxaBase;
	
	private TipoCalculoTaxaPre tipoCalculoTaxaPre;
	
	private ModoContagemDias proRataPorDiasTaxaPre;

	public String getCdIndexadorPerformance() {
		return cdIndexadorPerformance;
	}

	public void setCdIndexadorPerformance(String pCdIndexadorPerformance) {
		this.cdIndexadorPerformance = pCdIndexadorPerformance;
	}

	public BigDecimal getPercentualAliquotaPerformance() {
		return percentualAliquotaPerformance;
	}

	public void setPercentualAliquotaPerformance(
			BigDecimal pPercentualAliquotaPerformance) {
		this.percentualAliquotaPerformance = pPercentualAliquotaPerformance;
	}

	public BigDecimal getPercentualAliquotaIndexador() {
		return percentualAliquotaIndexador;
	}

	public void setPercentualAliquotaIndexador(
			BigDecimal pPercentualAliquotaIndexador) {
		this.percentualAliquotaIndexador = pPercentualAliquotaIndexador;
	}

	public Boolean getCalculoRendimentoNegativo() {
		return calculoRendimentoNegativo;
	}

	public void setCalculoRendimentoNegativo(Boolean pCalculoRendimentoNegativo) {
		this.calculoRendimentoNegativo = pCalculoRendimentoNegativo;
	}

	public ModoContagemDias getProRataPorDias() {
		return proRataPorDias;
	}

	public void setProRataPorDias(ModoContagemDias pProRataPorDias) {
		this.proRataPorDias = pProRataPorDias;
	}

	public String getCdApropriacao() {
		return cdApropriacao;
	}

	public void setCdApropriacao(String pCdApropriacao) {
		this.cdApropriacao = pCdApropriacao;
	}

	public Boolean getValorTetoIndexador() {
		return valorTetoIndexador;
	}

	public void setValorTetoIndexador(Boolean pValorTetoIndexador) {
		this.valorTetoIndexador = pValorTetoIndexador;
	}

	public BigDecimal getPercentualAliquotaMaximaTeto() {
		return percentualAliquotaMaximaTeto;
	}

	public void setPercentualAliquotaMaximaTeto(
			BigDecimal pPercentualAliquotaMaximaTeto) {
		this.percentualAliquotaMaximaTeto = pPercentualAliquotaMaximaTeto;
	}

	public BigDecimal getPercentualTaxaPre() {
		return percentualTaxaPre;
	}

	public void setPercentualTaxaPre(BigDecimal pPercentualTaxaPre) {
		this.percentualTaxaPre = pPercentualTaxaPre;
	}

	public Integer getQtdDiasTaxaBase() {
		return qtdDiasTaxaBase;
	}

	public void setQtdDiasTaxaBase(Integer pQtdDiasTaxaBase) {
		this.qtdDiasTaxaBase = pQtdDiasTaxaBase;
	}

	public TipoCalculoTaxaPre getTipoCalculoTaxaPre() {
		return tipoCalculoTaxaPre;
	}

	public void setTipoCalculoTaxaPre(TipoCalculoTaxaPre pTipoCalculoTaxaPre) {
		this.tipoCalculoTaxaPre = pTipoCalculoTaxaPre;
	}

	public ModoContagemDias getProRataPorDiasTaxaPre() {
		return proRataPorDiasTaxaPre;
	}

	public void setProRataPorDiasTaxaPre(ModoContagemDias pProRataPorDiasTaxaPre) {
		this.proRataPorDiasTaxaPre = pProRataPorDiasTaxaPre;
	}
	
	
}
