/* Stand-in for the PDC controller client container class of the same name (br.com.elnoza.pdc.controller, not on
 * Maven Central): only the members the project calls. The mainframe answers through the project's own mock
 * controller (ControllerMockImpl / BaseConnectorMockImpl). */
package br.com.elnoza.pdc.controller.container;

/** Runs process processName in version processVersion with the message processRequest. */
public class ExecuteProcessRequest extends SessionContainer {
	private static final long serialVersionUID = 1L;

	private String processName;
	private String processVersion;
	private String processRequest;
	private ExecuteProcessRequestHeader header;

	public String getProcessName() { return processName; }
	public void setProcessName(String processName) { this.processName = processName; }
	public String getProcessVersion() { return processVersion; }
	public void setProcessVersion(String processVersion) { this.processVersion = processVersion; }
	public String getProcessRequest() { return processRequest; }
	public void setProcessRequest(String processRequest) { this.processRequest = processRequest; }
	public ExecuteProcessRequestHeader getHeader() { return header; }
	public void setHeader(ExecuteProcessRequestHeader header) { this.header = header; }
}
