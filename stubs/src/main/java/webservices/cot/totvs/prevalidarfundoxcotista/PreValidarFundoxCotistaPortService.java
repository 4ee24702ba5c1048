/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) PreValidarFundoxCotistaPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.prevalidarfundoxcotista;

import webservices.cot.totvs.StandInService;

public class PreValidarFundoxCotistaPortService extends StandInService {
    public PreValidarFundoxCotistaPort getPreValidarFundoxCotistaPortSoap11() {
        return port(PreValidarFundoxCotistaPort.class);
    }
}

