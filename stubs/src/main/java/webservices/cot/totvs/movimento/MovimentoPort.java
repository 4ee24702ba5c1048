/*
 * Stand-in for the wsimport-generated port interface MovimentoPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimento;


public interface MovimentoPort {
    ExcluirMovimentoResponse excluirMovimento(ExcluirMovimentoRequest request);
    IncluirMovimentoResponse incluirMovimento(IncluirMovimentoRequest request);
}

