package br.com.elnoza.web.aq.view.cryptography.secure.aes;

import br.com.elnoza.web.aq.view.cryptography.core.exception.BradescoCryptoException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES em modo contador (CTR) no formato do cliente JavaScript do jCryption:
 * <ul>
 * <li>a chave é a senha (UTF-8, completada com zeros até nBits/8 bytes) cifrada por ela mesma:
 * os 16 bytes do bloco cifrado, repetidos até o tamanho da chave;</li>
 * <li>o texto cifrado é Base64 de: 8 bytes de nonce (milissegundos, aleatório e segundos, little
 * endian) + o texto UTF-8 combinado (XOR) com AES(nonce || contador de bloco big endian).</li>
 * </ul>
 */
public final class AesCtr {

	private static final int BLOCK_SIZE = 16;
	private static final int NONCE_SIZE = 8;
	private static final int BITS_IN_BYTE = 8;
	private static final int BYTE_MASK = 0xff;
	private static final int MIL = 1000;
	private static final int RANDOM_LIMIT = 0xffff;

	private static final SecureRandom RANDOM = new SecureRandom();

	private AesCtr() {
	}

	/**
	 * Cifra o texto com a senha; nBits = 128, 192 ou 256.
	 */
	public static String encrypt(String plaintext, String password, int nBits) {
		checkBits(nBits);
		byte[] plain = plaintext.getBytes(StandardCharsets.UTF_8);
		byte[] counterBlock = new byte[BLOCK_SIZE];
		long nonce = System.currentTimeMillis();
		// Example: 1234567 ms gives ms = 567 in bytes 0-1 (0x37, 0x02) and sec = 1234 in bytes 4-7
		// (0xD2, 0x04, 0, 0).
		long nonceMs = nonce % MIL;
		long nonceSec = nonce / MIL;
		// nextInt(0xffff) yields 0 to 65534, which fits in the two bytes it is stored in.
		int nonceRnd = RANDOM.nextInt(RANDOM_LIMIT);
		for (int i = 0; i < 2; i++) {
			counterBlock[i] = (byte) ((nonceMs >>> (i * BITS_IN_BYTE)) & BYTE_MASK);
			counterBlock[i + 2] = (byte) ((nonceRnd >>> (i * BITS_IN_BYTE)) & BYTE_MASK);
		}
		// Only the low 32 bits of the seconds are kept.
		for (int i = 0; i < 4; i++) {
			counterBlock[i + 4] = (byte) ((nonceSec >>> (i * BITS_IN_BYTE)) & BYTE_MASK);
		}
		byte[] out = new byte[NONCE_SIZE + plain.length];
		// The nonce must be copied before xorStream runs, because xorStream overwrites bytes 8-15
		// of counterBlock.
		System.arraycopy(counterBlock, 0, out, 0, NONCE_SIZE);
		// The ciphertext is written after the 8 nonce bytes, where decrypt expects it.
		xorStream(deriveKey(password, nBits), counterBlock, plain, out, NONCE_SIZE);
		return Base64.getEncoder().encodeToString(out);
	}

	/**
	 * Decifra um texto gerado por {@link #encrypt(String, String, int)} (ou pelo cliente JS).
	 */
	public static String decrypt(String ciphertext, String password, int nBits) {
		checkBits(nBits);
		// The MIME decoder accepts Base64 broken into lines.
		byte[] in = Base64.getMimeDecoder().decode(ciphertext);
		// Fewer than 8 bytes is an error. Exactly 8 bytes decrypts to an empty string.
		if (in.length < NONCE_SIZE) {
			throw new BradescoCryptoException("Texto cifrado inválido");
		}
		byte[] counterBlock = new byte[BLOCK_SIZE];
		// Bytes 8-15 start at zero and are filled with the block counter in xorStream.
		System.arraycopy(in, 0, counterBlock, 0, NONCE_SIZE);
		byte[] data = Arrays.copyOfRange(in, NONCE_SIZE, in.length);
		byte[] plain = new byte[data.length];
		xorStream(deriveKey(password, nBits), counterBlock, data, plain, 0);
		return new String(plain, StandardCharsets.UTF_8);
	}

	private static void checkBits(int nBits) {
		if (nBits != 128 && nBits != 192 && nBits != 256) {
			throw new BradescoCryptoException("Tamanho de chave AES inválido: " + nBits);
		}
	}

	private static byte[] deriveKey(String password, int nBits) {
		int nBytes = nBits / BITS_IN_BYTE;
		// The password bytes are cut or zero-padded to the key length. A 5-byte password with 256
		// bits gives 32 bytes, the last 27 of them zero.
		byte[] pwBytes = Arrays.copyOf(password.getBytes(StandardCharsets.UTF_8), nBytes);
		// The first 16 padded bytes are encrypted under the whole padded key. For 192 and 256 bits
		// the 16-byte result repeats, so bytes 16 onward repeat bytes 0-15.
		byte[] block = aesBlock(pwBytes, Arrays.copyOf(pwBytes, BLOCK_SIZE));
		byte[] key = new byte[nBytes];
		for (int i = 0; i < nBytes; i++) {
			key[i] = block[i % BLOCK_SIZE];
		}
		return key;
	}

	/**
	 * Encryption and decryption are the same XOR with the keystream. ECB without padding on a
	 * single block gives the raw AES block from which the counter mode is built.
	 */
	private static void xorStream(byte[] key, byte[] counterBlock, byte[] in, byte[] out, int outOffset) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
			// The block count rounds up. Twenty bytes make 2 blocks, and the last one uses 4
			// keystream bytes.
			int blocks = (in.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
			for (long b = 0; b < blocks; b++) {
				// The block number is written big endian into bytes 8-15 on every pass. The nonce
				// in bytes 0-7 is never touched.
				for (int c = 0; c < NONCE_SIZE; c++) {
					counterBlock[BLOCK_SIZE - 1 - c] = (byte) ((b >>> (c * BITS_IN_BYTE)) & BYTE_MASK);
				}
				byte[] keystream = cipher.doFinal(counterBlock);
				int start = (int) b * BLOCK_SIZE;
				int end = Math.min(start + BLOCK_SIZE, in.length);
				for (int i = start; i < end; i++) {
					out[outOffset + i] = (byte) (keystream[i - start] ^ in[i]);
				}
			}
		} catch (GeneralSecurityException e) {
			throw new BradescoCryptoException(e);
		}
	}

	private static byte[] aesBlock(byte[] key, byte[] block) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
			return cipher.doFinal(block);
		} catch (GeneralSecurityException e) {
			throw new BradescoCryptoException(e);
		}
	}
}
