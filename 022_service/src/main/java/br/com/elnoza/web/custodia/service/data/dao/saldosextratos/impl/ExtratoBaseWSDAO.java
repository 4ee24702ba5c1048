/*
 * Holds the endpoint address shared by the statement web service DAOs and turns it into a URL only
 * when a call needs it.
 */
package br.com.elnoza.web.custodia.service.data.dao.saldosextratos.impl;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class ExtratoBaseWSDAO {

	private String urlConsultaV3;

	/**
	 * @return URL
	 * @throws MalformedURLException
	 *             erro
	 */
	public URL getUrlWebCanais() throws MalformedURLException {
		// A new URL is built on every call, so a malformed address set earlier fails only here.
		return new URL(this.urlConsultaV3);
	}

	/**
	 * @param pUrlConsultaV3
	 *            URL de consulta
	 */
	public void setUrlConsultaV3(String pUrlConsultaV3) {
		this.urlConsultaV3 = pUrlConsultaV3;
	}

}
