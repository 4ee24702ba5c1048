/* Stand-in for the PDC controller client container class of the same name (br.com.elnoza.pdc.controller, not on
 * Maven Central): only the members the project calls. The mainframe answers through the project's own mock
 * controller (ControllerMockImpl / BaseConnectorMockImpl). */
package br.com.elnoza.pdc.controller.container;

import java.util.Properties;

/** Header of a process response: the refreshed ticket, the more-data flag and the FWO properties. */
public class ExecuteProcessResponseHeader implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String ticket;
	private boolean moreData;
	private Properties properties = new Properties();

	public String getTicket() { return ticket; }
	public void setTicket(String ticket) { this.ticket = ticket; }
	public boolean isMoreData() { return moreData; }
	public void setMoreData(boolean moreData) { this.moreData = moreData; }
	public Properties getProperties() { return properties; }
	public void setProperties(Properties properties) { this.properties = properties; }
}
