/*
 * Holds the filter values of an upload query as a serializable bean with plain getters and setters
 * and no logic.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;

public class ConsultaUploadsTO implements Serializable {

	private static final long serialVersionUID = 1L;	
	
	/**
	 * All five filters are Strings, so chamber and statement type arrive as text, unlike
	 * DadosLoteUpload, which holds them as Camara and TipoExtrato objects.
	 */
	private String camara;
	private String tipoExtrato;
	private String codigoCarteira;
	private String nomeCarteira;
	private String situacao;
	
	public String getTipoExtrato() {
		return tipoExtrato;
	}
	
	public void setTipoExtrato(String tipoExtrato) {
		this.tipoExtrato = tipoExtrato;
	}
	
	public String getCodigoCarteira() {
		return codigoCarteira;
	}
	
	public void setCodigoCarteira(String codigoCarteira) {
		this.codigoCarteira = codigoCarteira;
	}
	
	public String getNomeCarteira() {
		return nomeCarteira;
	}
	
	public void setNomeCarteira(String nomeCarteira) {
		this.nomeCarteira = nomeCarteira;
	}
	
	public String getSituacao() {
		return situacao;
	}
	
	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}
	
	public String getCamara() {
		return camara;
	}
	
	public void setCamara(String camara) {
		this.camara = camara;
	}
}
