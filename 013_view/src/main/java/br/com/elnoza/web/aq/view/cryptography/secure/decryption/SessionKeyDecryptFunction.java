package br.com.elnoza.web.aq.view.cryptography.secure.decryption;

import br.com.elnoza.web.aq.view.cryptography.secure.aes.AesCtr;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Função de descriptografia (crypto.conf.decrypt_function): AES-CTR de 256 bits com a chave AES
 * acordada no handshake, que o CryptoCore guarda na sessão do usuário ("AESKey"); a requisição é a
 * que o CryptoRequestWrapper liga à thread enquanto descriptografa.
 * Os bytes chegam e voltam na codificação padrão, como o CryptoCore os converte.
 */
public class SessionKeyDecryptFunction implements IDecryptFunction {

	/** Atributo da sessão com a chave AES (CryptoCore.handshake). */
	private static final String CRYPTO_AES_KEY = "AESKey";

	/** Tamanho da chave AES, o mesmo do handshake. */
	private static final int AES_BITS = 256;

	/**
	 * @see br.com.elnoza.web.aq.view.cryptography.secure.decryption.IDecryptFunction#decrypt(byte[])
	 */
	public byte[] decrypt(byte[] data) {
		RequestAttributes requestAttributes = RequestContextHolder.currentRequestAttributes();
		String key = (String) requestAttributes.getAttribute(CRYPTO_AES_KEY, RequestAttributes.SCOPE_SESSION);
		return AesCtr.decrypt(new String(data), key, AES_BITS).getBytes();
	}

}
