/*
 * Stand-in for the wsimport-generated port interface MovImportacaoLegadoPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimportacaolegado;


public interface MovImportacaoLegadoPort {
    ConsultarMovImportacaoLegadoResponse consultarMovImportacaoLegado(ConsultarMovImportacaoLegadoRequest request);
    IncluirMovImportacaoLegadoResponse incluirMovImportacaoLegado(IncluirMovImportacaoLegadoRequest request);
}

