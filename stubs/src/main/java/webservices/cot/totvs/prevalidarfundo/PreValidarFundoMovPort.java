/*
 * Stand-in for the wsimport-generated port interface PreValidarFundoMovPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.prevalidarfundo;


public interface PreValidarFundoMovPort {
    PreValidarFundoMovResponse preValidarFundoMov(PreValidarFundoMovRequest request);
}

