package util.criptografia;

/**
 * Stand-in for the corporate crypto library's util.criptografia.Base64 (not on Maven Central):
 * Base64 of bytes to bytes, on the JDK's java.util.Base64.
 */
public final class Base64 {

	private Base64() {
	}

	public static byte[] encode(byte[] dados) {
		return java.util.Base64.getEncoder().encode(dados);
	}

	public static byte[] decode(byte[] dados) {
		return java.util.Base64.getMimeDecoder().decode(dados);
	}
}
