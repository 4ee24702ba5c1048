/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) PreValidarCotistaMovPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.prevalidarcotista;

import webservices.cot.totvs.StandInService;

public class PreValidarCotistaMovPortService extends StandInService {
    public PreValidarCotistaMovPort getPreValidarCotistaMovPortSoap11() {
        return port(PreValidarCotistaMovPort.class);
    }
}

