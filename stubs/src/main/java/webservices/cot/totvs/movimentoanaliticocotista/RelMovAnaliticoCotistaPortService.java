/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) RelMovAnaliticoCotistaPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentoanaliticocotista;

import webservices.cot.totvs.StandInService;

public class RelMovAnaliticoCotistaPortService extends StandInService {
    public RelMovAnaliticoCotistaPort getRelMovAnaliticoCotistaPortSoap11() {
        return port(RelMovAnaliticoCotistaPort.class);
    }
}

