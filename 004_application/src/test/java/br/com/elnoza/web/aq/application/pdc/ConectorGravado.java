/*
 * Sits between an adapter and the mock controller. Session calls go straight through; each process
 * request is recorded in order and then forwarded, and the more-data flag in the answer's header
 * is replaced by maisDados. A test sets maisDados first and then reads pedidos to see what the
 * adapter sent on each read.
 */
package br.com.elnoza.web.aq.application.pdc;

import br.com.elnoza.pdc.controller.container.DeleteSessionRequest;
import br.com.elnoza.pdc.controller.container.DeleteSessionResponse;
import br.com.elnoza.pdc.controller.container.ExecuteProcessRequest;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponse;
import br.com.elnoza.pdc.controller.container.NewSessionRequest;
import br.com.elnoza.pdc.controller.container.NewSessionResponse;
import br.com.elnoza.web.aq.application.pdc.connector.IController;

import java.util.ArrayList;
import java.util.List;

/**
 * The mainframe side as seen on the wire: the mock controller (bean pdcConnector), recording each
 * request; maisDados is the more-data flag the mainframe puts in its answers.
 */
public class ConectorGravado implements IController {

    /**
     * Fetched from the Spring context when the recorder is built, so ContextoPdc's static start
     * runs before this.
     */
    public final IController mock = (IController) ContextoPdc.bean("pdcConnector");

    public final List<ExecuteProcessRequest> pedidos = new ArrayList<ExecuteProcessRequest>();

    public boolean maisDados;

    public NewSessionResponse newSession(NewSessionRequest request) {
        return mock.newSession(request);
    }

    public DeleteSessionResponse deleteSession(DeleteSessionRequest request) {
        return mock.deleteSession(request);
    }

    public ExecuteProcessResponse executeProcess(ExecuteProcessRequest request) {
        // Added before forwarding, so a request whose forwarding throws is still in pedidos.
        pedidos.add(request);
        ExecuteProcessResponse resposta = mock.executeProcess(request);
        // Replaces the flag the mock answer carried, letting a test force further reads.
        resposta.getHeader().setMoreData(maisDados);
        return resposta;
    }
}
