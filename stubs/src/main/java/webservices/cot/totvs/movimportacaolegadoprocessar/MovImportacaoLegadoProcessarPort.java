/*
 * Stand-in for the wsimport-generated port interface MovImportacaoLegadoProcessarPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimportacaolegadoprocessar;


public interface MovImportacaoLegadoProcessarPort {
    MovImportacaoLegadoProcessarResponse movImportacaoLegadoProcessar(MovImportacaoLegadoProcessarRequest request);
}

