package br.com.elnoza.web.aq.application.util;

import java.util.Properties;
import java.util.Set;

/**
 * {@code Properties} que reúne vários {@code Properties}; a primeira
 * ocorrência de cada chave prevalece.
 * 
 */
public class PropertiesChooser extends Properties {

	private static final long serialVersionUID = 1L;

	/**
	 * 
	 * Constroi um {@code PropertiesChooser} de {@code Properties}.<br>
	 * Todos os {@code Properties} que estiverem {@code null} serão ignorados.
	 * 
	 * @see #getProperty(String)
	 * @param properties
	 */
	public PropertiesChooser(final Properties... properties) {
		addProperties(properties);
	}

	/**
	 * Todos os {@code Properties} que estiverem {@code null} serão ignorados.
	 * 
	 * @param properties
	 */
	public void addProperties(final Properties... properties) {
		for (Properties p : properties) {
			Set<Object> keySet = null;
			// Null or empty arguments are skipped; earlier sources keep their keys because later
			// ones are added only for absent keys.
			if (ObjectUtils.isNull(p))
				continue;
			else
				keySet = p.keySet();
			for (Object key : keySet) {
				// Keys are cast to String, so a non-String key throws ClassCastException; empty
				// values are not copied.
				if (!containsKey(key) && ObjectUtils.isNotNull(p.getProperty((String) key)))
					setProperty((String) key, p.getProperty((String) key));
			}
		}

	}

	public Integer getInteger(final String key) {
		final String value = getProperty(key);
		try {
			// A missing key gives "{key}" from getProperty, which fails to parse and returns null.
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public int getInt(final String key) {
		int retorno = 0;
		final Integer i = getInteger(key);
		// Missing or non-numeric values give 0.
		if (ObjectUtils.isNotNull(i))
			retorno = i;
		return retorno;
	}

	/**
	 * Traz o valor pela chave. Caso não exista, retorna a própria chave no
	 * formato {@code "{chave}"}.
	 * 
	 */
	@Override
	public String getProperty(final String key) {
		// Never returns null: an absent key comes back as "{key}".
		if (containsKey(key))
			return super.getProperty(key);
		return String.format("{%s}", key);
	}
}
