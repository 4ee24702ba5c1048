/*
 * Maps a clearing-house code to its display text. The constructor picks the description from the
 * three code constants, and the getters return that text either as stored or case-converted.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;

public class Camara implements Serializable {
	public static final short CAMARA_CBLC = 1;
	public static final short CAMARA_SELIC = 2;
	public static final short CAMARA_CETIP = 3;


	public static final String DESCRICAO_CAMARA_CBLC = "CBLC";
	public static final String DESCRICAO_CAMARA_SELIC = "SELIC";
	public static final String DESCRICAO_CAMARA_CETIP = "CETIP";

	private static final long serialVersionUID = 1L;
	private short codigo;
	private String descricao;

	/**
	 * Any code other than the three constants leaves descricao null. setCodigo does not refresh
	 * the description, so code and text stay in step only if setDescricao is called as well.
	 */
	public Camara(short pCodigo) {
		this.codigo = pCodigo;

		switch (pCodigo) {
			case CAMARA_CBLC:
				this.descricao = DESCRICAO_CAMARA_CBLC;
				break;
			case CAMARA_SELIC:
				this.descricao = DESCRICAO_CAMARA_SELIC;
				break;
			case CAMARA_CETIP:
				this.descricao = DESCRICAO_CAMARA_CETIP;
				break;
		}
	}

	public short getCodigo() {
		return codigo;
	}

	public void setCodigo(short pCodigo) {
		this.codigo = pCodigo;
	}

	public String getDescricao() {
		return descricao;
	}

	/**
	 * Writes the converted text back into descricao, so later getDescricao calls return it in that
	 * case too. A null description stays null, and getDescricaoLowerCase works the same way.
	 */
	public String getDescricaoUpperCase() {
		if (descricao != null){
			descricao = descricao.toUpperCase();
		}
		return descricao;
	}

	public String getDescricaoLowerCase() {
		if (descricao != null){
			descricao = descricao.toLowerCase();
		}
		return descricao;
	}

	public void setDescricao(String pDescricao) {
		this.descricao = pDescricao;
	}
}
