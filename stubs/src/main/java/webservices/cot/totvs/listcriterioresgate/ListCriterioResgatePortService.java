/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) ListCriterioResgatePortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.listcriterioresgate;

import webservices.cot.totvs.StandInService;

public class ListCriterioResgatePortService extends StandInService {
    public ListCriterioResgatePort getListCriterioResgatePortSoap11() {
        return port(ListCriterioResgatePort.class);
    }
}

