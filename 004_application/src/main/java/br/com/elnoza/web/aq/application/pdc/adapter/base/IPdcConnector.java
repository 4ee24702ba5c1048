/*
 * Lets an adapter be given, and later asked for, the IController it uses.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.base;

import br.com.elnoza.web.aq.application.pdc.connector.IController;

public interface IPdcConnector {
	
	public void setPdcConnector(IController connectorType);
	
	public IController getPdcConnector();
}
