package util.criptografia;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the corporate crypto library's util.criptografia.Criptografia (not on Maven
 * Central): the symmetric cipher of texts that the login form and the operation authenticator send
 * (password or token prefixed with the session id/control) and of the web-service keys. Here
 * AES/CBC/PKCS5Padding of the JDK; the text is Base64 of the random IV followed by the cipher text.
 * The key is a setting: system property util.criptografia.chave, else the key "chave" of the
 * classpath file criptografia.properties (its SHA-256 gives the 128-bit AES key).
 */
public final class Criptografia {

	/** Name of the setting (system property and key of criptografia.properties). */
	public static final String PROPRIEDADE_CHAVE = "util.criptografia.chave";

	private static final String ARQUIVO = "criptografia.properties";

	private static final String ALGORITMO = "AES/CBC/PKCS5Padding";

	private static final int TAMANHO_IV = 16;

	private final SecretKeySpec chave;

	private Criptografia(SecretKeySpec pChave) {
		this.chave = pChave;
	}

	/**
	 * The cipher with the configured key; the key is read on every call, so a changed setting
	 * takes effect.
	 * 
	 * @throws CriptografiaException when no key is set
	 */
	public static Criptografia getInstance() throws CriptografiaException {
		String texto = System.getProperty(PROPRIEDADE_CHAVE);
		if (texto == null || texto.length() == 0) {
			texto = lerArquivo();
		}
		if (texto == null || texto.length() == 0) {
			throw new CriptografiaException("Chave de criptografia nao configurada (" + PROPRIEDADE_CHAVE + " ou "
					+ ARQUIVO + ")");
		}
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(texto.getBytes(StandardCharsets.UTF_8));
			byte[] aes = new byte[16];
			System.arraycopy(hash, 0, aes, 0, aes.length);
			return new Criptografia(new SecretKeySpec(aes, "AES"));
		} catch (GeneralSecurityException e) {
			throw new CriptografiaException("Erro ao preparar a chave: " + e.getMessage(), e);
		}
	}

	private static String lerArquivo() throws CriptografiaException {
		InputStream in = Thread.currentThread().getContextClassLoader() == null ? null
				: Thread.currentThread().getContextClassLoader().getResourceAsStream(ARQUIVO);
		if (in == null) {
			in = Criptografia.class.getClassLoader().getResourceAsStream(ARQUIVO);
		}
		if (in == null) {
			return null;
		}
		try {
			Properties propriedades = new Properties();
			propriedades.load(in);
			return propriedades.getProperty("chave");
		} catch (IOException e) {
			throw new CriptografiaException("Erro ao ler " + ARQUIVO + ": " + e.getMessage(), e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// nada a fazer
			}
		}
	}

	/** Encrypts a text: Base64 of IV and cipher text. */
	public String criptografar(String texto) throws CriptografiaException {
		try {
			byte[] iv = new byte[TAMANHO_IV];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(ALGORITMO);
			cipher.init(Cipher.ENCRYPT_MODE, chave, new IvParameterSpec(iv));
			byte[] cifrado = cipher.doFinal(texto.getBytes(StandardCharsets.UTF_8));
			byte[] saida = new byte[iv.length + cifrado.length];
			System.arraycopy(iv, 0, saida, 0, iv.length);
			System.arraycopy(cifrado, 0, saida, iv.length, cifrado.length);
			return java.util.Base64.getEncoder().encodeToString(saida);
		} catch (GeneralSecurityException e) {
			throw new CriptografiaException("Erro ao criptografar: " + e.getMessage(), e);
		}
	}

	/** Decrypts a text made by criptografar with the same key. */
	public String decriptografar(String texto) throws CriptografiaException {
		try {
			byte[] entrada = java.util.Base64.getMimeDecoder().decode(texto);
			if (entrada.length <= TAMANHO_IV) {
				throw new CriptografiaException("Texto criptografado invalido");
			}
			Cipher cipher = Cipher.getInstance(ALGORITMO);
			cipher.init(Cipher.DECRYPT_MODE, chave, new IvParameterSpec(entrada, 0, TAMANHO_IV));
			byte[] aberto = cipher.doFinal(entrada, TAMANHO_IV, entrada.length - TAMANHO_IV);
			return new String(aberto, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			throw new CriptografiaException("Texto criptografado invalido: " + e.getMessage(), e);
		} catch (GeneralSecurityException e) {
			throw new CriptografiaException("Erro ao decriptografar: " + e.getMessage(), e);
		}
	}
}
