package br.com.elnoza.web.custodia.view.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Holds a raw Map of properties; the map is stored by reference, so callers share and may mutate
 * it.
 */
public class PropConfig implements Serializable {

	/** Atributo serialVersionUID. */
	private static final long serialVersionUID = -5873910992191320568L;

	/** Atributo properties. */
	private Map properties;

	/**
	 * Obter o atributo properties.
	 *
	 * @return the properties
	 */
	public Map getProperties() {
		return properties;
	}

	/**
	 * Definir o atributo properties.
	 *
	 * @param pProperties the properties to set
	 */
	public void setProperties(Map pProperties) {
		this.properties = pProperties;
	}
}
