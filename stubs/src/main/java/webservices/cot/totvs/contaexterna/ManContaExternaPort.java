/*
 * Stand-in for the wsimport-generated port interface ManContaExternaPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.contaexterna;


public interface ManContaExternaPort {
    ConsultarContaPorLiquidacaoResponse consultarContaPorLiquidacao(ConsultarContaPorLiquidacaoRequest request);
}

