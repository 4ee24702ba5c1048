/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) CalculaDataMovLiquidacaoPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.calculadatamovliquidacao;

import webservices.cot.totvs.StandInService;

public class CalculaDataMovLiquidacaoPortService extends StandInService {
    public CalculaDataMovLiquidacaoPort getCalculaDataMovLiquidacaoPortSoap11() {
        return port(CalculaDataMovLiquidacaoPort.class);
    }
}

