/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) ConsultaCadFundoPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.consultacadfundo;

import webservices.cot.totvs.StandInService;

public class ConsultaCadFundoPortService extends StandInService {
    public ConsultaCadFundoPort getConsultaCadFundoPortSoap11() {
        return port(ConsultaCadFundoPort.class);
    }
}

