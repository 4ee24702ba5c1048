/*
 * Stand-in for the corporate CaliTA security library's
 * br.com.elnoza.calita.security.exception.CryptoException (not on Maven Central): the failure of
 * CaliTACryptoUtil (bytes that do not decrypt with the key given, a key of the wrong size).
 */
package br.com.elnoza.calita.security.exception;

/**
 * Failure of an encryption or decryption.
 */
public class CryptoException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public CryptoException(String message, Throwable cause) {
		super(message, cause);
	}
}
