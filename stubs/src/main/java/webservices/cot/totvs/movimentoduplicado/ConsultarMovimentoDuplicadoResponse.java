/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultarMovimentoDuplicadoResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentoduplicado;

import webservices.cot.totvs.global.ResponseMessages;

public class ConsultarMovimentoDuplicadoResponse {
    protected Long cdRetorno;
    public Long getCdRetorno() {
        return cdRetorno;
    }
    public void setCdRetorno(Long value) {
        this.cdRetorno = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
}

