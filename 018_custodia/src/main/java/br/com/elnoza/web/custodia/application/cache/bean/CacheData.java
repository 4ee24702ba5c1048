/*
 * Wraps one cached object with its lookup key and two timestamps: an entry time set at creation
 * for expiry, and a last-use time that every read or write of the object refreshes for
 * least-recently-used eviction.
 */
package br.com.elnoza.web.custodia.application.cache.bean;

import java.io.Serializable;

public class CacheData implements Serializable {

	private static final long serialVersionUID = -7704918772044390568L;

	/**
	 * Refreshed by getObjeto and setObjeto; CacheSet.atualizarDado replaces the slot with the
	 * smallest value.
	 */
	private long tsReferencia = System.currentTimeMillis();

	/**
	 * setObjeto leaves this unchanged, so updating an entry in place does not extend its life.
	 */
	private long timestampEntrada = System.currentTimeMillis();

	private String chaveBusca = "";
	
	private Object objeto;

	public CacheData() {
		super();
	}
	
	public CacheData(String pChaveBusca, Object pObjeto){
		super();
		this.chaveBusca = pChaveBusca;
		this.objeto = pObjeto;
	}
	
	public long getTsReferencia() {
		return tsReferencia;
	}
	
	public void setTsReferencia(long paramTsReferencia) {
		this.tsReferencia = paramTsReferencia;
	}
	
	public long getTimestampEntrada() {
		return timestampEntrada;
	}
	
	public void setTimestampEntrada(long pTimestampEntrada) {
		this.timestampEntrada = pTimestampEntrada;
	}
	
	public String getChaveBusca() {
		return chaveBusca;
	}
	
	public void setChaveBusca(String paramChaveBusca) {
		this.chaveBusca = paramChaveBusca;
	}
	
	/**
	 * A read counts as a use, so it refreshes tsReferencia.
	 */
	public Object getObjeto() {
		this.tsReferencia = System.currentTimeMillis();
		return this.objeto;
	}
	
	public void setObjeto(Object paramObjeto) {
		this.tsReferencia = System.currentTimeMillis();
		this.objeto = paramObjeto;
	}
	
}
