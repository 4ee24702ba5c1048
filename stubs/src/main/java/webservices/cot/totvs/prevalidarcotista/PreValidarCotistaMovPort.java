/*
 * Stand-in for the wsimport-generated port interface PreValidarCotistaMovPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.prevalidarcotista;


public interface PreValidarCotistaMovPort {
    PreValidarCotistaMovResponse preValidarCotistaMov(PreValidarCotistaMovRequest request);
}

