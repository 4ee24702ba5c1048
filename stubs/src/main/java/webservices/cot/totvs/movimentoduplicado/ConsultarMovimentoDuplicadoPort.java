/*
 * Stand-in for the wsimport-generated port interface ConsultarMovimentoDuplicadoPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentoduplicado;


public interface ConsultarMovimentoDuplicadoPort {
    ConsultarMovimentoDuplicadoResponse consultarMovimentoDuplicado(ConsultarMovimentoDuplicadoRequest request);
}

