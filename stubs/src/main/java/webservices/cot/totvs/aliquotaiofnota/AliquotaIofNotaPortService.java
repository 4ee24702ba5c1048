/*
 * Stand-in for the wsimport-generated service (javax.xml.ws.Service subclass) AliquotaIofNotaPortService of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.aliquotaiofnota;

import webservices.cot.totvs.StandInService;

public class AliquotaIofNotaPortService extends StandInService {
    public AliquotaIofNotaPort getAliquotaIofNotaPortSoap11() {
        return port(AliquotaIofNotaPort.class);
    }
}

