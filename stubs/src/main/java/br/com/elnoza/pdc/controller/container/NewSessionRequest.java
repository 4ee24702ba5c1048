/* Stand-in for the PDC controller client container class of the same name (br.com.elnoza.pdc.controller, not on
 * Maven Central): only the members the project calls. The mainframe answers through the project's own mock
 * controller (ControllerMockImpl / BaseConnectorMockImpl). */
package br.com.elnoza.pdc.controller.container;

/** Asks the controller for a session of a product in a language; an empty session id asks for a new one. */
public class NewSessionRequest extends SessionContainer {
	private static final long serialVersionUID = 1L;

	private String product;
	private String language;

	public String getProduct() { return product; }
	public void setProduct(String product) { this.product = product; }
	public String getLanguage() { return language; }
	public void setLanguage(String language) { this.language = language; }
}
