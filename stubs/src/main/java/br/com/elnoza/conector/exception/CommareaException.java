/* Stand-in for the commarea/IMS connector library of the same name (br.com.elnoza.conector, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.conector.exception;

/** A failure of the commarea connection, with its code. */
public class CommareaException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String code;

	public CommareaException(String code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
