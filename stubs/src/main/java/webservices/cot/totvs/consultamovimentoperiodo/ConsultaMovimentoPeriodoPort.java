/*
 * Stand-in for the wsimport-generated port interface ConsultaMovimentoPeriodoPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.consultamovimentoperiodo;


public interface ConsultaMovimentoPeriodoPort {
    ConsultaMovimentoPeriodoResponse consultaMovimentoPeriodo(ConsultaMovimentoPeriodoRequest request);
}

