/* Stand-in for the PDC controller client container class of the same name (br.com.elnoza.pdc.controller, not on
 * Maven Central): only the members the project calls. The mainframe answers through the project's own mock
 * controller (ControllerMockImpl / BaseConnectorMockImpl). */
package br.com.elnoza.pdc.controller.container;

import java.util.Date;
import java.util.Properties;

/** Header of a process request: operation id, client time, ticket and the free FWO/FRWK properties. */
public class ExecuteProcessRequestHeader implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String operationId;
	private Date localTime;
	private String ticket;
	private Properties properties = new Properties();

	public String getOperationId() { return operationId; }
	public void setOperationId(String operationId) { this.operationId = operationId; }
	public Date getLocalTime() { return localTime; }
	public void setLocalTime(Date localTime) { this.localTime = localTime; }
	public String getTicket() { return ticket; }
	public void setTicket(String ticket) { this.ticket = ticket; }
	public Properties getProperties() { return properties; }
	public void setProperties(Properties properties) { this.properties = properties; }
	public void setProperty(String key, String value) { properties.setProperty(key, value); }
}
