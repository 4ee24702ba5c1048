/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) ManContaExternaPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.contaexterna;

import webservices.cot.totvs.StandInService;

public class ManContaExternaPortService extends StandInService {
    public ManContaExternaPort getManContaExternaPortSoap11() {
        return port(ManContaExternaPort.class);
    }
}

