/* Stand-in for the commarea/IMS connector library of the same name (br.com.elnoza.conector, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.conector.legacy.exception;

/** The transaction answered with a return code that is not one of its success codes. */
public class LegacyFunctionalException extends LegacyException {

	private static final long serialVersionUID = 1L;

	public LegacyFunctionalException(String processName, String code, String message, Throwable cause) {
		super(processName, code, message, cause);
	}
}
