/* Stand-in for the PDC controller client container class of the same name (br.com.elnoza.pdc.controller, not on
 * Maven Central): only the members the project calls. The mainframe answers through the project's own mock
 * controller (ControllerMockImpl / BaseConnectorMockImpl). */
package br.com.elnoza.pdc.controller.container;

public class DeleteSessionResponse extends SessionContainer {
	private static final long serialVersionUID = 1L;
}
