/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) PreValidarFundoMovPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.prevalidarfundo;

import webservices.cot.totvs.StandInService;

public class PreValidarFundoMovPortService extends StandInService {
    public PreValidarFundoMovPort getPreValidarFundoMovPortSoap11() {
        return port(PreValidarFundoMovPort.class);
    }
}

