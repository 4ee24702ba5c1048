package br.com.elnoza.web.aq.view.cryptography.secure.decryption;

import br.com.elnoza.web.aq.view.cryptography.secure.aes.AesCtr;

import javax.servlet.ServletContext;

import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;

/**
 * Função de descriptografia (crypto.conf.decrypt_function): AES-CTR de 256 bits com a chave AES
 * acordada no handshake, que o CryptoCore guarda no contexto da aplicação ("AESKey").
 * Os bytes chegam e voltam na codificação padrão, como o CryptoCore os converte.
 */
public class SessionKeyDecryptFunction implements IDecryptFunction {

	/** Atributo do contexto com a chave AES (CryptoCore.handshake). */
	private static final String CRYPTO_AES_KEY = "AESKey";

	/** Tamanho da chave AES, o mesmo do handshake. */
	private static final int AES_BITS = 256;

	/**
	 * @see br.com.elnoza.web.aq.view.cryptography.secure.decryption.IDecryptFunction#decrypt(byte[])
	 */
	public byte[] decrypt(byte[] data) {
		// This returns null outside a web application started by Spring's context loader.
		WebApplicationContext context = ContextLoader.getCurrentWebApplicationContext();
		ServletContext servletContext = context.getServletContext();
		// One key in the application context serves every request. If no handshake has stored it,
		// the key is null and AesCtr throws NullPointerException.
		String key = (String) servletContext.getAttribute(CRYPTO_AES_KEY);
		// Both conversions use the platform default charset, while AesCtr works in UTF-8
		// internally.
		return AesCtr.decrypt(new String(data), key, AES_BITS).getBytes();
	}

}
