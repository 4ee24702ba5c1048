/*
 * Stand-in for the wsimport-generated port interface RentabilidadeBenchmarkNotaPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.rentabilidadebenchmarknota;


public interface RentabilidadeBenchmarkNotaPort {
    ConsultarRentabilidadeNotaResponse consultarRentabilidadeNota(ConsultarRentabilidadeNotaRequest request);
}

