/*
 * Stand-in for the wsimport-generated port interface ListCriterioResgatePort of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.listcriterioresgate;


public interface ListCriterioResgatePort {
    ListCriterioResgateResponse listCriterioResgate(ListCriterioResgateRequest request);
}

