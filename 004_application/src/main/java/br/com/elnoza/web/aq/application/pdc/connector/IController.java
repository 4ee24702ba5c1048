/*
 * Connector contract for the PDC controller: open a session, run a named process and close the
 * session. BaseConnectorMockImpl answers newSession with a random 15-digit id and deleteSession by
 * echoing the id, and ControllerMockImpl answers executeProcess from mock XML files.
 */
package br.com.elnoza.web.aq.application.pdc.connector;

import br.com.elnoza.pdc.controller.container.DeleteSessionRequest;
import br.com.elnoza.pdc.controller.container.DeleteSessionResponse;
import br.com.elnoza.pdc.controller.container.ExecuteProcessRequest;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponse;
import br.com.elnoza.pdc.controller.container.NewSessionRequest;
import br.com.elnoza.pdc.controller.container.NewSessionResponse;

public interface IController {

	public NewSessionResponse newSession(NewSessionRequest request);
	
	public DeleteSessionResponse deleteSession (DeleteSessionRequest request) ;
	
	public ExecuteProcessResponse executeProcess(ExecuteProcessRequest request) ;
}
