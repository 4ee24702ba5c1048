package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import java.io.Serializable;

/**
 * Serializable bean that links an audience code to a group. It holds both idGrupo and
 * idGrupoOrdem.
 */
public class PublicoAlvoGrupo implements Serializable {

	private static final long serialVersionUID = -2573247950637469812L;

	private String codigoPublicoAlvoGrupo;
	
	private String descricaoPublicoAlvoGrupo;
	
	private Integer idGrupo;
	
	private String codigoPublicoAlvo;
	
	/**
	 * Stored as an Integer that may be null. Comparing or sorting by it after unboxing fails on
	 * null.
	 */
	private Integer idGrupoOrdem;

	/**
	 * @return the codigoPublicoAlvoGrupo
	 */
	public String getCodigoPublicoAlvoGrupo() {
		return this.codigoPublicoAlvoGrupo;
	}

	/**
	 * @param pCodigoPublicoAlvoGrupo the codigoPublicoAlvoGrupo to set
	 */
	public void setCodigoPublicoAlvoGrupo(String pCodigoPublicoAlvoGrupo) {
		this.codigoPublicoAlvoGrupo = pCodigoPublicoAlvoGrupo;
	}

	/**
	 * @return the descricaoPublicoAlvoGrupo
	 */
	public String getDescricaoPublicoAlvoGrupo() {
		return this.descricaoPublicoAlvoGrupo;
	}

	/**
	 * @param pDescricaoPublicoAlvoGrupo the descricaoPublicoAlvoGrupo to set
	 */
	public void setDescricaoPublicoAlvoGrupo(String pDescricaoPublicoAlvoGrupo) {
		this.descricaoPublicoAlvoGrupo = pDescricaoPublicoAlvoGrupo;
	}

	/**
	 * @return the idGrupo
	 */
	public Integer getIdGrupo() {
		return this.idGrupo;
	}

	/**
	 * @param pIdGrupo the idGrupo to set
	 */
	public void setIdGrupo(Integer pIdGrupo) {
		this.idGrupo = pIdGrupo;
	}

	/**
	 * @return the codigoPublicoAlvo
	 */
	public String getCodigoPublicoAlvo() {
		return this.codigoPublicoAlvo;
	}

	/**
	 * @param pCodigoPublicoAlvo the codigoPublicoAlvo to set
	 */
	public void setCodigoPublicoAlvo(String pCodigoPublicoAlvo) {
		this.codigoPublicoAlvo = pCodigoPublicoAlvo;
	}

	/**
	 * @return the idGrupoOrdem
	 */
	public Integer getIdGrupoOrdem() {
		return this.idGrupoOrdem;
	}

	/**
	 * @param pIdGrupoOrdem the idGrupoOrdem to set
	 */
	public void setIdGrupoOrdem(Integer pIdGrupoOrdem) {
		this.idGrupoOrdem = pIdGrupoOrdem;
	}
}
