/* Stand-in for the commarea/IMS connector library of the same name (br.com.elnoza.conector, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.conector.legacy.exception;

/** A failure reported by a legacy (IMS/CICS) transaction. */
public class LegacyException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String processName;
	private final String code;

	public LegacyException(String processName, String code, String message, Throwable cause) {
		super(message, cause);
		this.processName = processName;
		this.code = code;
	}

	public String getProcessName() {
		return processName;
	}

	public String getCode() {
		return code;
	}
}
