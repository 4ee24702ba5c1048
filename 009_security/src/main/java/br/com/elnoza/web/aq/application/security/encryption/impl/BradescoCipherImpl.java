/*
 * Encrypts and decrypts byte arrays and Base64 text through the JCE, configured by setters and
 * then built once by initialize. initialize derives a SecretKey from the KeySpec through a
 * SecretKeyFactory and prepares two Cipher objects, one per direction, with that same key and
 * optional parameter spec. The encrypt and decrypt methods reuse those ciphers on every call. The
 * String variants add Base64 over the byte variants, and each failure is logged and rethrown as
 * the component's cipher exception.
 */
package br.com.elnoza.web.aq.application.security.encryption.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.security.encryption.IBradescoCipher;
import br.com.elnoza.web.aq.application.security.exception.BradescoCipherException;
import br.com.elnoza.web.aq.application.util.base64.IBase64Helper;

import java.security.Provider;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.KeySpec;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

import org.springframework.util.Assert;

/**
 * All setters must run before initialize, and initialize must run before any encript, decript,
 * getProviderInfo or toString call, since those read the Cipher fields it fills.
 */
public class BradescoCipherImpl implements IBradescoCipher {
    
	/**
	 * Algoritmo de criptografia
	 */
	private String algorithm;
	
	/**
	 * Algoritmo parametros
	 */
	private AlgorithmParameterSpec algorithmParameterSpec;
	
	/**
	 * KeySpec com os dados do algoritmo de criptografia
	 */
	private KeySpec keySpec;
	
	/**
	 * Chave secreta gerada através do algortimo
	 */
	private SecretKey secretKey;
	
	/**
	 * Gerador de chave secreta
	 */
	private SecretKeyFactory secretkeyFactory;
	
	/**
	 * Cipher para encriptar
	 */
	private Cipher encriptCipher;
	
	/**
	 * Cipher para decriptar
	 */
	private Cipher decriptCipher;
	
	/**
	 * Nome de um provider caso seja desejado forçar um provider específico
	 */
	private String providerName;
	
	/**
	 * Dependencia Encoder/Decoder Base64
	 */
	private IBase64Helper base64Helper;
	
	/**
	 * Dependencia ILogManager
	 */
	private ILogManager logger = null;
	
	/**
	 * Construtor padrão
	 * 
	 */
	public BradescoCipherImpl() {
		
	}

	/**
	 * @see br.com.elnoza.web.aq.application.security.encryption.IBradescoCipher#encript(byte[])
	 */
	public synchronized byte[] encript(byte[] textToEncript) throws BradescoCipherException {
		// A Cipher keeps state between calls, so the method is synchronized. doFinal returns the
		// cipher to its initialized state, which lets the same instance serve the next call.
		byte[] encripted;
		try {
			encripted = encriptCipher.doFinal(textToEncript);
		} catch (Exception ex) {
			logger.error(this.getClass(), "Erro encontrado ao criptografar", ex);
			throw new BradescoCipherException(ex.getMessage(), ex);
		}
		return encripted;
	}
	
	/**
     * @see br.com.elnoza.web.aq.application.security.encryption.IBradescoCipher#encript(String)
     */
    public synchronized String encript(String textToEncript) throws BradescoCipherException {
		// Text becomes bytes in the platform default charset, and decript(String) decodes with
		// that same default, so a round trip holds only under one charset. The nested call to the
		// synchronized byte variant re-enters the lock this thread already holds.
		byte[] encripted = encript(textToEncript.getBytes());
		try {
			return base64Helper.encode(encripted);
		} catch (Exception ex) {
			logger.error(this.getClass(), "Erro encontrado ao criptografar (base 64)", ex);
			throw new BradescoCipherException(ex.getMessage(), ex);
		}
	}

	/**
	 * @see br.com.elnoza.web.aq.application.security.encryption.IBradescoCipher#decript(byte[])
	 */
	public synchronized byte[] decript(byte[] textToDecript) throws BradescoCipherException {
		byte[] decripted;
		try {
			// Ciphertext made with a different key or parameters usually fails the padding check
			// here and ends in the catch below.
			decripted = this.decriptCipher.doFinal(textToDecript);
		} catch (Exception ex) {
			logger.error(this.getClass(), "Erro encontrado ao descriptografar", ex);
			throw new BradescoCipherException(ex.getMessage(), ex);
		}
		return decripted;
	}

	/**
     * @see br.com.elnoza.web.aq.application.security.encryption.IBradescoCipher#decript(String)
     */
    public synchronized String decript(String textToDecript) throws BradescoCipherException {
		byte[] encripted = null;
		try {
			// Base64 is undone first, so a malformed string fails here before the cipher is
			// touched.
			encripted = base64Helper.decode(textToDecript);
		} catch (Exception ex) {
			logger.error(this.getClass(), "Erro encontrado ao descriptografar (base 64)", ex);
			throw new BradescoCipherException(ex.getMessage(), ex);
		}
		// The decrypted bytes become text in the platform default charset, mirroring
		// encript(String).
		return new String(decript(encripted));
	}

	/**
	 * @see br.com.elnoza.web.aq.application.security.encryption.IBradescoCipher#getProviderInfo()
	 */
			public synchronized Map<String, String> getProviderInfo() throws BradescoCipherException {
		// The provider is read from the encrypting cipher. Both ciphers come from the same
		// getInstance arguments in initialize.
		Provider provider = this.encriptCipher.getProvider();
		Map<String, String> info = new HashMap<String, String>();
		info.put("Name", provider.getName());
		// The provider version is a double, stored in its String.valueOf form.
		info.put("Version", String.valueOf(provider.getVersion()));
		info.put("Info", provider.getInfo());
		StringBuilder sb = new StringBuilder();
		// Services are joined as type/algorithm pairs with one space between them and none at the
		// end. For example, two services give "Type1/Alg1 Type2/Alg2".
		for (Iterator<Provider.Service> it = provider.getServices().iterator(); it.hasNext();) {
			Provider.Service service = it.next();
			sb.append(service.getType() + "/" + service.getAlgorithm());
			if (it.hasNext()) {
				sb.append(" ");
			}
		}
		info.put("Services", sb.toString());
		return info;
	}

	/**
	 * @return Returns the algorithm.
	 */
	public String getAlgorithm() {
		return algorithm;
	}
	/**
	 * @param algorithm The algorithm to set.
	 */
	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	
    /**
	 * @return Returns the algorithmParameterSpec.
	 */
	public AlgorithmParameterSpec getAlgorithmParameterSpec() {
		return algorithmParameterSpec;
	}

	/**
	 * @param algorithmParameterSpec The algorithmParameterSpec to set.
	 */
	public void setAlgorithmParameterSpec(
			AlgorithmParameterSpec algorithmParameterSpec) {
		this.algorithmParameterSpec = algorithmParameterSpec;
	}

	/**
	 * @return Returns the keySpec.
	 */
	public KeySpec getKeySpec() {
		return keySpec;
	}
	/**
	 * @param keySpec The keySpec to set.
	 */
	public void setKeySpec(KeySpec keySpec) {
		this.keySpec = keySpec;
	}

	/**
	 * @return Returns the providerName.
	 */
	public String getProviderName() {
		return providerName;
	}
	/**
	 * @param providerName The providerName to set.
	 */
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	/**
	 * @return Returns the base64Helper.
	 */
	public IBase64Helper getBase64Helper() {
		return base64Helper;
	}
	/**
	 * @param base64Helper The base64Helper to set.
	 */
	public void setBase64Helper(IBase64Helper base64Helper) {
		this.base64Helper = base64Helper;
	}

	/**
	 * @return Returns the logger.
	 */
	public ILogManager getLogger() {
		return logger;
	}
	/**
	 * @param logger The logger to set.
	 */
	public void setLogger(ILogManager logger) {
		this.logger = logger;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		Map<String, String> info = getProviderInfo();
		StringBuilder sb = new StringBuilder();
		// HashMap keeps no fixed key order, so the four lines can appear in any order. Each line
		// has the form "* key: value" followed by a newline.
		for (String key : info.keySet()) {
			sb.append("* " + key + ": " + info.get(key) + "\n");
		}
		return sb.toString();
	}

	/**
	 * @see br.com.elnoza.web.aq.application.security.encryption.IBradescoCipher#initialize()
	 */
	public void initialize() throws BradescoCipherException {
		this.logger.info(this, "Configurando Mecanismo de Criptografia (BradescoCipherImpl)");
		// These checks run outside the try, so a missing algorithm, key spec, Base64 helper or
		// logger surfaces as Spring's IllegalArgumentException and is not wrapped.
		Assert.hasLength(this.getAlgorithm());
		Assert.notNull(this.getKeySpec());
		Assert.notNull(this.getBase64Helper());
		Assert.notNull(this.logger);
		
		try {
            // A null provider name lets the JCE choose the first registered provider that supports
            // the algorithm. Otherwise the named provider is required, and an unknown name fails
            // with NoSuchProviderException, wrapped below. One algorithm string names both the key
            // factory and the ciphers.
            if (this.getProviderName() == null) {
                this.secretkeyFactory = SecretKeyFactory.getInstance(this.getAlgorithm());
                this.encriptCipher = Cipher.getInstance(this.getAlgorithm());
                this.decriptCipher = Cipher.getInstance(this.getAlgorithm());
            } else {
                this.secretkeyFactory = SecretKeyFactory.getInstance(this.getAlgorithm(), this.getProviderName());
                this.encriptCipher = Cipher.getInstance(this.getAlgorithm(), this.getProviderName());
                this.decriptCipher = Cipher.getInstance(this.getAlgorithm(), this.getProviderName());
            }

            // The key is derived once and shared by both ciphers, which is what lets decript
            // reverse encript.
            this.secretKey = this.secretkeyFactory.generateSecret(this.keySpec);

            // Both ciphers get the same parameter spec, or none at all. A mode that needs an IV
            // must get it here, because the decrypting cipher needs the same IV the encrypting one
            // used.
            if (getAlgorithmParameterSpec() == null) {
                this.encriptCipher.init(Cipher.ENCRYPT_MODE, this.secretKey);
                this.decriptCipher.init(Cipher.DECRYPT_MODE, this.secretKey);
            } else {
                this.encriptCipher.init(Cipher.ENCRYPT_MODE, this.secretKey, getAlgorithmParameterSpec());
                this.decriptCipher.init(Cipher.DECRYPT_MODE, this.secretKey, getAlgorithmParameterSpec());
            }

            // toString can run only now that encriptCipher exists, since it reads the provider
            // through getProviderInfo.
            this.logger.debug(this, this.toString());
            this.logger.debug(this, "Algoritmo de Criptografia: " + this.getAlgorithm());
            this.logger.debug(this, "Implementação Base64: " + this.getBase64Helper().getClass());
            this.logger.info(this, "Mecanismo de Criptografia configurado com sucesso");
        } catch (Exception ex) {
            this.logger.error(this.getClass(), "Erro encontrado ao inicializar a criptografia", ex);
            throw new BradescoCipherException(ex.getMessage(), ex);
        }
	}
	
}
