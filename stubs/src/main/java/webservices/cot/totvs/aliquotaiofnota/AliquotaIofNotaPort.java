/*
 * Stand-in for the wsimport-generated port interface AliquotaIofNotaPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.aliquotaiofnota;


public interface AliquotaIofNotaPort {
    ConsultaAliquotaIofNotaResponse consultaAliquotaIofNota(ConsultaAliquotaIofNotaRequest request);
}

