/*
 * Stand-in for the wsimport-generated port interface MovimentoFeitoConferidoPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentofeitoconferido;


public interface MovimentoFeitoConferidoPort {
    ConferirMovimentoFeitoResponse conferirMovimentoFeito(ConferirMovimentoFeitoRequest request);
    ConsultaMovimentoFeitoResponse consultaMovimentoFeito(ConsultaMovimentoFeitoRequest request);
    ExcluirMovimentoFeitoResponse excluirMovimentoFeito(ExcluirMovimentoFeitoRequest request);
    IncluirMovimentoFeitoResponse incluirMovimentoFeito(IncluirMovimentoFeitoRequest request);
}

