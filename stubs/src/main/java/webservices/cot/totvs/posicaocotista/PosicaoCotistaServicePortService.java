/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) PosicaoCotistaServicePortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.posicaocotista;

import webservices.cot.totvs.StandInService;

public class PosicaoCotistaServicePortService extends StandInService {
    public PosicaoCotistaServicePort getPosicaoCotistaServicePortSoap11() {
        return port(PosicaoCotistaServicePort.class);
    }
}

