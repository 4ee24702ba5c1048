/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) MovImportacaoLegadoProcessarPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimportacaolegadoprocessar;

import webservices.cot.totvs.StandInService;

public class MovImportacaoLegadoProcessarPortService extends StandInService {
    public MovImportacaoLegadoProcessarPort getMovImportacaoLegadoProcessarPortSoap11() {
        return port(MovImportacaoLegadoProcessarPort.class);
    }
}

