package br.com.elnoza.web.aq.view.cryptography.core.config;

import br.com.elnoza.web.aq.application.util.properties.ApplicationPropertiesUtil;

import org.apache.commons.lang.StringUtils;

/**
 * The Class CryptoConfiguration.
 */
public final class CryptoConfiguration {
	
	/** The Constant CRYPTO_CONF_DECRYPT_FUNCTION. */
	private static final String CRYPTO_CONF_DECRYPT_FUNCTION = "crypto.conf.decrypt_function";
	
	/** The Constant CRYPTO_CONF_ENCRYPT_FUNCTION. */
	private static final String CRYPTO_CONF_ENCRYPT_FUNCTION = "crypto.conf.encrypt_function";
	
	/** The instance. */
	private static CryptoConfiguration instance = null;
	
	/** The decrypt function. */
	private String decryptFunction = ""; 
	
	/** The encrypt function. */
	private String encryptFunction = ""; 
	
	/**
	 * Instantiates a new crypto configuration.
	 */
	private CryptoConfiguration() {
		// Properties are read and trimmed once, when the single instance is built; later edits to
		// the properties file are not picked up.
		decryptFunction = StringUtils.trim(ApplicationPropertiesUtil.getProperty(CRYPTO_CONF_DECRYPT_FUNCTION));
		encryptFunction = StringUtils.trim(ApplicationPropertiesUtil.getProperty(CRYPTO_CONF_ENCRYPT_FUNCTION));
	}
	
	/**
	 * Gets the single instance of CryptoConfiguration.
	 *
	 * @return single instance of CryptoConfiguration
	 */
	public static CryptoConfiguration getInstance() {
		// The null check is not synchronized, so two threads arriving together may each build an
		// instance, and the last one assigned is kept.
		if(instance == null) {
			instance = new CryptoConfiguration();
		}
		return instance;
	}

	/**
	 * Gets the decrypt function.
	 *
	 * @return the decrypt function
	 */
	public String getDecryptFunction() {
		return decryptFunction;
	}


	/**
	 * Gets the encrypt function.
	 *
	 * @return the encrypt function
	 */
	public String getEncryptFunction() {
		return encryptFunction;
	}

	/**
	 * Sets the decrypt function.
	 *
	 * @param decryptFunction the new decrypt function
	 */
	public void setDecryptFunction(String decryptFunction) {
		// The setters change the shared instance, so every later caller of getInstance sees the
		// new value.
		this.decryptFunction = decryptFunction;
	}
	
	/**
	 * Sets the encrypt function.
	 *
	 * @param encryptFunction the new encrypt function
	 */
	public void setEncryptFunction(String encryptFunction) {
		this.encryptFunction = encryptFunction;
	}
	
}
