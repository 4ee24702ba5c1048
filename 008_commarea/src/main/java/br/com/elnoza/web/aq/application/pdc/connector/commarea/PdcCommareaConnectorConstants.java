/*
 * Holds the error codes the connector puts on its exceptions. Each code is "connector.commarea."
 * plus a suffix, so DEFAULT_ERROR is "connector.commarea.default".
 */
package br.com.elnoza.web.aq.application.pdc.connector.commarea;

public class PdcCommareaConnectorConstants {
	
	private static final String PREFIX_CONNECTOR_COMMAREA = "connector.commarea.";

	public static final String PROCESS_REQUEST_NULO  = PREFIX_CONNECTOR_COMMAREA+"processRequestNull";

	public static final String EXECUTE_PROCESS = PREFIX_CONNECTOR_COMMAREA+"executeProcess";

	public static final String LEGACY_CONNECTOR_ERROR = PREFIX_CONNECTOR_COMMAREA+"legacyConnector";

	public static final String DEFAULT_ERROR	= PREFIX_CONNECTOR_COMMAREA + "default";
			
	protected PdcCommareaConnectorConstants() {
	}

}
