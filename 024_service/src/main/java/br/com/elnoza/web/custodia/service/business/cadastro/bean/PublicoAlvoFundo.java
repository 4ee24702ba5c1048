package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import java.io.Serializable;

/**
 * Serializable bean. Its flag fields are held as Strings, so their allowed values are not checked
 * here.
 */
public class PublicoAlvoFundo implements Serializable {

	private static final long serialVersionUID = -2573247950637469812L;
	
	private String codigoGrupo;
	
	private String investidorQualificado;
	
	private String investidorProfissional;
	
	private String exclusivo;
	
	private String publicoAlvo;
	
	/**
	 * The peso field is an Integer that stays null until set. Unboxing it while null throws a
	 * NullPointerException.
	 */
	private Integer peso;

	/**
	 * @return the codigoGrupo
	 */
	public String getCodigoGrupo() {
		return this.codigoGrupo;
	}

	/**
	 * @param pCodigoGrupo the codigoGrupo to set
	 */
	public void setCodigoGrupo(String pCodigoGrupo) {
		this.codigoGrupo = pCodigoGrupo;
	}

	/**
	 * @return the investidorQualificado
	 */
	public String getInvestidorQualificado() {
		return this.investidorQualificado;
	}

	/**
	 * @param pInvestidorQualificado the investidorQualificado to set
	 */
	public void setInvestidorQualificado(String pInvestidorQualificado) {
		this.investidorQualificado = pInvestidorQualificado;
	}

	/**
	 * @return the investidorProfissional
	 */
	public String getInvestidorProfissional() {
		return this.investidorProfissional;
	}

	/**
	 * @param pInvestidorProfissional the investidorProfissional to set
	 */
	public void setInvestidorProfissional(String pInvestidorProfissional) {
		this.investidorProfissional = pInvestidorProfissional;
	}

	/**
	 * @return the exclusivo
	 */
	public String getExclusivo() {
		return this.exclusivo;
	}

	/**
	 * @param pExclusivo the exclusivo to set
	 */
	public void setExclusivo(String pExclusivo) {
		this.exclusivo = pExclusivo;
	}

	/**
	 * @return the publicoAlvo
	 */
	public String getPublicoAlvo() {
		return this.publicoAlvo;
	}

	/**
	 * @param pPublicoAlvo the publicoAlvo to set
	 */
	public void setPublicoAlvo(String pPublicoAlvo) {
		this.publicoAlvo = pPublicoAlvo;
	}

	/**
	 * @return the peso
	 */
	public Integer getPeso() {
		return this.peso;
	}

	/**
	 * @param peso the peso to set
	 */
	public void setPeso(Integer peso) {
		this.peso = peso;
	}
}
