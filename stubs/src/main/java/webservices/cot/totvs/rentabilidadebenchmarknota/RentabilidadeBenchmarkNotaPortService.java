/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) RentabilidadeBenchmarkNotaPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.rentabilidadebenchmarknota;

import webservices.cot.totvs.StandInService;

public class RentabilidadeBenchmarkNotaPortService extends StandInService {
    public RentabilidadeBenchmarkNotaPort getRentabilidadeBenchmarkNotaPortSoap11() {
        return port(RentabilidadeBenchmarkNotaPort.class);
    }
}

