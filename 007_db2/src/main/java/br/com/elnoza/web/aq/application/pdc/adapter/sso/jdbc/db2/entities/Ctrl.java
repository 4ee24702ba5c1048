package br.com.elnoza.web.aq.application.pdc.adapter.sso.jdbc.db2.entities;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Uma linha da tabela de controle do SSO (procedures pSeltAwbCtrl01 / pInsAwbCtrl02): a chave
 * compartilhada entre as aplicações, o dado guardado sob ela e as datas de criação e atualização.
 */
public class Ctrl implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;
	private String data;
	private Timestamp creationDate;
	private Timestamp updateDate;

	/**
	 * Values are fixed once built: there are no setters, so a changed row needs a new instance.
	 * Nothing here rejects null fields.
	 */
	public Ctrl(String key, String data, Timestamp creationDate, Timestamp updateDate) {
		this.key = key;
		this.data = data;
		this.creationDate = creationDate;
		this.updateDate = updateDate;
	}

	public String getKey() {
		return key;
	}

	public String getData() {
		return data;
	}

	public Timestamp getCreationDate() {
		return creationDate;
	}

	public Timestamp getUpdateDate() {
		return updateDate;
	}
}
