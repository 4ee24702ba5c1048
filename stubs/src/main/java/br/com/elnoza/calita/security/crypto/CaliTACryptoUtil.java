/*
 * Stand-in for the corporate CaliTA security library's
 * br.com.elnoza.calita.security.crypto.CaliTACryptoUtil (not on Maven Central): symmetric
 * encryption of bytes with a raw key (16 bytes in the custody web-service keys). Here
 * AES/CBC/PKCS5Padding of the JDK; the result is the random 16-byte IV followed by the cipher text.
 */
package br.com.elnoza.calita.security.crypto;

import br.com.elnoza.calita.security.exception.CryptoException;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts (encode) and decrypts (decode) bytes with an AES key of 16, 24 or 32 bytes.
 */
public final class CaliTACryptoUtil {

	private static final String ALGORITMO = "AES/CBC/PKCS5Padding";

	private static final int TAMANHO_IV = 16;

	private CaliTACryptoUtil() {
	}

	/**
	 * Encrypts the data with the key.
	 *
	 * @return IV followed by the cipher text
	 */
	public static byte[] encode(byte[] dados, byte[] chave) throws CryptoException {
		try {
			byte[] iv = new byte[TAMANHO_IV];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(ALGORITMO);
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(chave, "AES"), new IvParameterSpec(iv));
			byte[] cifrado = cipher.doFinal(dados);
			byte[] saida = new byte[iv.length + cifrado.length];
			System.arraycopy(iv, 0, saida, 0, iv.length);
			System.arraycopy(cifrado, 0, saida, iv.length, cifrado.length);
			return saida;
		} catch (GeneralSecurityException e) {
			throw new CryptoException("Erro ao criptografar: " + e.getMessage(), e);
		} catch (IllegalArgumentException e) {
			throw new CryptoException("Chave invalida: " + e.getMessage(), e);
		}
	}

	/**
	 * Decrypts bytes made by encode with the same key.
	 */
	public static byte[] decode(byte[] dados, byte[] chave) throws CryptoException {
		if (dados == null || dados.length <= TAMANHO_IV) {
			throw new CryptoException("Dados criptografados invalidos", null);
		}
		try {
			Cipher cipher = Cipher.getInstance(ALGORITMO);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(chave, "AES"), new IvParameterSpec(dados, 0, TAMANHO_IV));
			return cipher.doFinal(dados, TAMANHO_IV, dados.length - TAMANHO_IV);
		} catch (GeneralSecurityException e) {
			throw new CryptoException("Erro ao decriptografar: " + e.getMessage(), e);
		} catch (IllegalArgumentException e) {
			throw new CryptoException("Chave invalida: " + e.getMessage(), e);
		}
	}
}
