/* Stand-in for the PDC controller WSDL type of the same name (br.com.elnoza.pdc.controller, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.pdc.controller.wsdl.container.newSession;

public class NewSessionResponseType implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String sessionId;

	public String getSessionId() { return sessionId; }
	public void setSessionId(String sessionId) { this.sessionId = sessionId; }
}
