package br.com.elnoza.web.aq.view.cryptography.secure.jcryption;

import br.com.elnoza.web.aq.view.cryptography.core.exception.BradescoCryptoException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Lado servidor da troca de chave do plugin jCryption: gera o par RSA cuja parte pública
 * (expoente e módulo em hexadecimal) vai ao navegador, e abre com a chave privada a chave AES
 * que o navegador devolve cifrada (RSA PKCS#1 v1.5, em Base64).
 */
public class JCryption {

	/** Tamanho padrão da chave RSA, em bits. */
	public static final int DEFAULT_KEY_LENGTH = 2048;

	private static final String RSA = "RSA";
	private static final String RSA_CIPHER = "RSA/ECB/PKCS1Padding";
	private static final int HEX = 16;

	private KeyPair keyPair = null;

	private int keyLength = DEFAULT_KEY_LENGTH;

	/**
	 * Gera um novo par de chaves RSA de {@link #DEFAULT_KEY_LENGTH} bits.
	 */
	public JCryption() {
		// Generating a 2048-bit pair is costly. The second constructor reuses a pair that was
		// already generated.
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance(RSA);
			generator.initialize(keyLength);
			this.keyPair = generator.generateKeyPair();
		} catch (GeneralSecurityException e) {
			throw new BradescoCryptoException(e);
		}
	}

	/**
	 * Usa um par de chaves já gerado (o guardado na sessão pela etapa de geração).
	 */
	public JCryption(KeyPair keyPair) {
		this.keyPair = keyPair;
		// The length is taken from the actual modulus, so getMaxDigits matches a supplied pair of
		// any size.
		this.keyLength = ((RSAPublicKey) keyPair.getPublic()).getModulus().bitLength();
	}

	public KeyPair getKeyPair() {
		return keyPair;
	}

	/**
	 * Expoente público, em hexadecimal.
	 */
	public String getPublicKeyExponent() {
		// The hex has no prefix or leading zeros; the usual exponent 65537 gives "10001".
		return ((RSAPublicKey) keyPair.getPublic()).getPublicExponent().toString(HEX);
	}

	/**
	 * Módulo público, em hexadecimal.
	 */
	public String getPublicKeyModulus() {
		return ((RSAPublicKey) keyPair.getPublic()).getModulus().toString(HEX);
	}

	/**
	 * Número de dígitos que a biblioteca de inteiros grandes do navegador precisa para o módulo.
	 */
	public int getMaxDigits() {
		// Example: 2048 * 2 / 16 + 3 = 259.
		return keyLength * 2 / HEX + 3;
	}

	/**
	 * Decifra com a chave privada um texto cifrado pelo navegador (Base64).
	 */
	public String decrypt(String encrypted) {
		try {
			Cipher cipher = Cipher.getInstance(RSA_CIPHER);
			cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
			// PKCS#1 v1.5 under a 2048-bit key holds at most 245 bytes of plaintext.
			byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(encrypted));
			return new String(plain, StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			throw new BradescoCryptoException(e);
		} catch (IllegalArgumentException e) {
			throw new BradescoCryptoException(e);
		}
	}
}
