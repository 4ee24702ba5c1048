/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) ClearingsPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.listarclearings;

import webservices.cot.totvs.StandInService;

public class ClearingsPortService extends StandInService {
    public ClearingsPort getClearingsPortSoap11() {
        return port(ClearingsPort.class);
    }
}

