/* Stand-in for the PDC controller WSDL type of the same name (br.com.elnoza.pdc.controller, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.pdc.controller.wsdl.container.newSession;

public class NewSessionRequestType implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
}
