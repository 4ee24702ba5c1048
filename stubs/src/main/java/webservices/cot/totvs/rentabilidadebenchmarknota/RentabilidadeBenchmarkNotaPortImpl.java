/*
 * Stand-in for the fund back-office web service port RentabilidadeBenchmarkNotaPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.rentabilidadebenchmarknota;

import webservices.cot.totvs.StandInPort;

/** The back-office is given no index quotes, so no benchmark return is found. */
public class RentabilidadeBenchmarkNotaPortImpl extends StandInPort implements RentabilidadeBenchmarkNotaPort {

    public ConsultarRentabilidadeNotaResponse consultarRentabilidadeNota(ConsultarRentabilidadeNotaRequest request) {
        ConsultarRentabilidadeNotaResponse response = new ConsultarRentabilidadeNotaResponse();
        response.setResponseMessages(mensagem(NENHUM_REGISTRO, "Indexador sem cotacoes: " + request.getFiltro().getCdIndexador()));
        return response;
    }
}
