/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) MovImportacaoLegadoPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimportacaolegado;

import webservices.cot.totvs.StandInService;

public class MovImportacaoLegadoPortService extends StandInService {
    public MovImportacaoLegadoPort getMovImportacaoLegadoPortSoap11() {
        return port(MovImportacaoLegadoPort.class);
    }
}

