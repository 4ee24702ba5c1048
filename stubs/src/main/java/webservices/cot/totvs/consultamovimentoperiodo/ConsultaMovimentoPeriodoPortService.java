/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) ConsultaMovimentoPeriodoPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.consultamovimentoperiodo;

import webservices.cot.totvs.StandInService;

public class ConsultaMovimentoPeriodoPortService extends StandInService {
    public ConsultaMovimentoPeriodoPort getConsultaMovimentoPeriodoPortSoap11() {
        return port(ConsultaMovimentoPeriodoPort.class);
    }
}

