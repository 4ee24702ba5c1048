/*
 * Stand-in for the corporate security library's br.com.elnoza.security.crypto.algorithm.SHA1Digest
 * (not on Maven Central): the SHA-1 digest (20 bytes), fed by update and read by doFinal, on the
 * JDK's MessageDigest.
 */
package br.com.elnoza.security.crypto.algorithm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digest.
 */
public class SHA1Digest {

	private final MessageDigest digest;

	public SHA1Digest() {
		try {
			digest = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Adds len bytes of in, from off, to the digest. */
	public void update(byte[] in, int off, int len) {
		digest.update(in, off, len);
	}

	/**
	 * Writes the digest (20 bytes) into out from outOff and resets.
	 *
	 * @return the number of bytes written
	 */
	public int doFinal(byte[] out, int outOff) {
		byte[] hash = digest.digest();
		System.arraycopy(hash, 0, out, outOff, hash.length);
		return hash.length;
	}
}
