/*
 * Serializable mutable holder with no behaviour beyond getters and setters. It carries String
 * values for a group code, two investor flags, an exclusivity flag and a target audience, plus an
 * Integer weight. It also holds three Integer decimal-count fields and three String fields whose
 * names pair them with cota value, cota quantity and financial amount.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.bean;

import java.io.Serializable;

public class PublicoAlvoFundo  implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds while the field
	 * set stays compatible, so change it only when compatibility is deliberately broken.
	 */
	private static final long serialVersionUID = -2573247950637469812L;

	private String codigoGrupo;
	
	private String investidorQualificado;
	
	private String investidorProfissional;
	
	private String exclusivo;
	
	private String publicoAlvo;
	
	/**
	 * Declared as Integer rather than int, so peso and the three counts below are null until set,
	 * and unboxing them into arithmetic without a check throws NullPointerException.
	 */
	private Integer peso;
	
	private Integer qtdeDecimalValorCota;
	
	private Integer qtdeDecimalQtdeCota;
	
	private Integer qtdeDecimalFinanceiro;
	
	/**
	 * Each at* field pairs by name with a qtdeDecimal* field above, but nothing in this class
	 * links, derives or validates the two.
	 */
	private String atValorCota;
	
	private String atQtdeCota;
	
	private String atFinanceiro;
	

	public String getCodigoGrupo() {
		return codigoGrupo;
	}

	public void setCodigoGrupo(String pCodigoGrupo) {
		this.codigoGrupo = pCodigoGrupo;
	}
	
	public String getInvestidorQualificado() {
		return investidorQualificado;
	}

	public void setInvestidorQualificado(String pInvestidorQualificado) {
		this.investidorQualificado = pInvestidorQualificado;
	}

	public String getInvestidorProfissional() {
		return investidorProfissional;
	}

	public void setInvestidorProfissional(String pInvestidorProfissional) {
		this.investidorProfissional = pInvestidorProfissional;
	}

	public String getExclusivo() {
		return exclusivo;
	}

	public void setExclusivo(String pExclusivo) {
		this.exclusivo = pExclusivo;
	}

	public String getPublicoAlvo() {
		return publicoAlvo;
	}

	public void setPublicoAlvo(String pPublicoAlvo) {
		this.publicoAlvo = pPublicoAlvo;
	}

	public Integer getPeso() {
		return peso;
	}

	public void setPeso(Integer peso) {
		this.peso = peso;
	}

	public Integer getQtdeDecimalValorCota() {
		return qtdeDecimalValorCota;
	}

	public void setQtdeDecimalValorCota(Integer pQtdeDecimalValorCota) {
		this.qtdeDecimalValorCota = pQtdeDecimalValorCota;
	}

	public Integer getQtdeDecimalQtdeCota() {
		return qtdeDecimalQtdeCota;
	}

	public void setQtdeDecimalQtdeCota(Integer pQtdeDecimalQtdeCota) {
		this.qtdeDecimalQtdeCota = pQtdeDecimalQtdeCota;
	}

	public Integer getQtdeDecimalFinanceiro() {
		return qtdeDecimalFinanceiro;
	}

	public void setQtdeDecimalFinanceiro(Integer pQtdeDecimalFinanceiro) {
		this.qtdeDecimalFinanceiro = pQtdeDecimalFinanceiro;
	}

	public String getAtValorCota() {
		return atValorCota;
	}

	public void setAtValorCota(String atValorCota) {
		this.atValorCota = atValorCota;
	}

	public String getAtQtdeCota() {
		return atQtdeCota;
	}

	public void setAtQtdeCota(String atQtdeCota) {
		this.atQtdeCota = atQtdeCota;
	}

	public String getAtFinanceiro() {
		return atFinanceiro;
	}

	public void setAtFinanceiro(String atFinanceiro) {
		this.atFinanceiro = atFinanceiro;
	}
	
}
