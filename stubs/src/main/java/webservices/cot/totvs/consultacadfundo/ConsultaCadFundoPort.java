/*
 * Stand-in for the wsimport-generated port interface ConsultaCadFundoPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.consultacadfundo;


public interface ConsultaCadFundoPort {
    ConsultaCadFundoResponse consultaCadFundo(ConsultaCadFundoRequest request);
}

