/* Stand-in for the PDC controller client container class of the same name (br.com.elnoza.pdc.controller, not on
 * Maven Central): only the members the project calls. The mainframe answers through the project's own mock
 * controller (ControllerMockImpl / BaseConnectorMockImpl). */
package br.com.elnoza.pdc.controller.container;

/** Common part of the session containers: the PDC session id and the error the controller reports. */
abstract class SessionContainer implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String sessionId;
	private String errorCode;
	private String errorMessage;

	public String getSessionId() { return sessionId; }
	public void setSessionId(String sessionId) { this.sessionId = sessionId; }
	public String getErrorCode() { return errorCode; }
	public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
	public String getErrorMessage() { return errorMessage; }
	public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }

	/** A response is in error once the controller set an error code or message. */
	public boolean isError() { return errorCode != null || errorMessage != null; }
}
