/*
 * Stand-in for the wsimport-generated port interface PreValidarFundoxCotistaPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.prevalidarfundoxcotista;


public interface PreValidarFundoxCotistaPort {
    PreValidarFundoxCotistaResponse preValidarFundoxCotista(PreValidarFundoxCotistaRequest request);
}

