/* Stand-in for the PDC controller client container class of the same name (br.com.elnoza.pdc.controller, not on
 * Maven Central): only the members the project calls. The mainframe answers through the project's own mock
 * controller (ControllerMockImpl / BaseConnectorMockImpl). */
package br.com.elnoza.pdc.controller.container;

/** A message the process sent back; severity 0 marks a functional error. */
public class ExecuteProcessResponseMessage implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String code;
	private String message;
	private int severity;

	public ExecuteProcessResponseMessage() { }

	public ExecuteProcessResponseMessage(String code, String message, int severity) {
		this.code = code;
		this.message = message;
		this.severity = severity;
	}

	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public int getSeverity() { return severity; }
	public void setSeverity(int severity) { this.severity = severity; }
}
