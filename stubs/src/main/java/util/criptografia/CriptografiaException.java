package util.criptografia;

/**
 * Stand-in for the corporate crypto library's util.criptografia.CriptografiaException (not on Maven
 * Central): the checked failure of Criptografia (no key set, text that does not decrypt).
 */
public class CriptografiaException extends Exception {

	private static final long serialVersionUID = 1L;

	public CriptografiaException(String message) {
		super(message);
	}

	public CriptografiaException(String message, Throwable cause) {
		super(message, cause);
	}
}
