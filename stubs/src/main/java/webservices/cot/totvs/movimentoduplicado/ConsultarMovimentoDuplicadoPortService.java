/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) ConsultarMovimentoDuplicadoPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentoduplicado;

import webservices.cot.totvs.StandInService;

public class ConsultarMovimentoDuplicadoPortService extends StandInService {
    public ConsultarMovimentoDuplicadoPort getConsultarMovimentoDuplicadoPortSoap11() {
        return port(ConsultarMovimentoDuplicadoPort.class);
    }
}

