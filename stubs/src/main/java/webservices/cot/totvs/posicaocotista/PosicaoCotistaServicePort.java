/*
 * Stand-in for the wsimport-generated port interface PosicaoCotistaServicePort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.posicaocotista;


public interface PosicaoCotistaServicePort {
    ConsultarPosicaoCotistaFundoResponse consultarPosicaoCotistaFundo(ConsultarPosicaoCotistaFundoRequest request);
    ConsultarPosicaoCotistaNotaResponse consultarPosicaoCotistaNota(ConsultarPosicaoCotistaNotaRequest request);
    ConsultarPosicaoCotistaNotaDetailResponse consultarPosicaoCotistaNotaDetail(ConsultarPosicaoCotistaNotaDetailRequest request);
}

