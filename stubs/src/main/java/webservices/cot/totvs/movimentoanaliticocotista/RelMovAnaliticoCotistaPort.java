/*
 * Stand-in for the wsimport-generated port interface RelMovAnaliticoCotistaPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentoanaliticocotista;


public interface RelMovAnaliticoCotistaPort {
    ObterRelMovAnaliticoCotistaAliqResponse obterRelMovAnaliticoCotistaAliq(ObterRelMovAnaliticoCotistaAliqRequest request);
    ObterRelMovAnaliticoFundoAliqResponse obterRelMovAnaliticoFundoAliq(ObterRelMovAnaliticoFundoAliqRequest request);
}

