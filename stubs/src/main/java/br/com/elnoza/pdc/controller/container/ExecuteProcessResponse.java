/* Stand-in for the PDC controller client container class of the same name (br.com.elnoza.pdc.controller, not on
 * Maven Central): only the members the project calls. The mainframe answers through the project's own mock
 * controller (ControllerMockImpl / BaseConnectorMockImpl). */
package br.com.elnoza.pdc.controller.container;

import java.util.ArrayList;
import java.util.List;

/** Answer of a process: the response message, its header, the process messages and the error causes. */
public class ExecuteProcessResponse extends SessionContainer {
	private static final long serialVersionUID = 1L;

	private String processResponse;
	private ExecuteProcessResponseHeader header = new ExecuteProcessResponseHeader();
	private List processMessages = new ArrayList();
	private List errorCauses = new ArrayList();
	private List inputStreams = new ArrayList();

	public String getProcessResponse() { return processResponse; }
	public void setProcessResponse(String processResponse) { this.processResponse = processResponse; }
	public ExecuteProcessResponseHeader getHeader() { return header; }
	public void setHeader(ExecuteProcessResponseHeader header) { this.header = header; }
	public List getProcessMessages() { return processMessages; }
	public void setProcessMessages(List processMessages) { this.processMessages = processMessages; }
	public List getErrorCauses() { return errorCauses; }
	public void setErrorCauses(List errorCauses) { this.errorCauses = errorCauses; }
	public List getInputStreams() { return inputStreams; }
	public void setInputStreams(List inputStreams) { this.inputStreams = inputStreams; }
}
