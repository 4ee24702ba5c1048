/*
 * Stand-in for the wsimport-generated JAXB request/response type ListarRequestType of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.commons.v1;


public class ListarRequestType {
}

