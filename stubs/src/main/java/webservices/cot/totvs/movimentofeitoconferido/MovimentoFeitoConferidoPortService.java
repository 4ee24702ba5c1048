/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) MovimentoFeitoConferidoPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentofeitoconferido;

import webservices.cot.totvs.StandInService;

public class MovimentoFeitoConferidoPortService extends StandInService {
    public MovimentoFeitoConferidoPort getMovimentoFeitoConferidoPortSoap11() {
        return port(MovimentoFeitoConferidoPort.class);
    }
}

