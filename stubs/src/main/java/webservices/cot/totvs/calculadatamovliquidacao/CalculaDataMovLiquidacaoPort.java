/*
 * Stand-in for the wsimport-generated port interface CalculaDataMovLiquidacaoPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.calculadatamovliquidacao;


public interface CalculaDataMovLiquidacaoPort {
    CalculaDataMovLiquidacaoResponse calculaDataMovLiquidacao(CalculaDataMovLiquidacaoRequest request);
}

