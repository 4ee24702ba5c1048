package br.com.elnoza.web.custodia.view.bean;

import java.io.Serializable;

/**
 * Serializable holder for a single PropConfig; no logic, the reference is stored and returned as
 * given.
 */
public class PropBean implements Serializable {

	/** Atributo serialVersionUID. */
	private static final long serialVersionUID = -4752374415708196877L;

	/** Atributo config. */
	private PropConfig config;

	/**
	 * Obter o atributo config.
	 *
	 * @return the config
	 */
	public PropConfig getConfig() {
		return config;
	}

	/**
	 * Definir o atributo config.
	 *
	 * @param pConfig the config to set
	 */
	public void setConfig(PropConfig pConfig) {
		this.config = pConfig;
	}

}
