/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) MovimentoPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimento;

import webservices.cot.totvs.StandInService;

public class MovimentoPortService extends StandInService {
    public MovimentoPort getMovimentoPortSoap11() {
        return port(MovimentoPort.class);
    }
}

