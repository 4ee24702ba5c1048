/*
 * Stand-in for the wsimport-generated port interface ClearingsPort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.listarclearings;


public interface ClearingsPort {
    ListarClearingsResponse listarClearings(ListarClearingsRequest request);
}

