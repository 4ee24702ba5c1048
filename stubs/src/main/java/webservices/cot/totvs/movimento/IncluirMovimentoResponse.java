/*
 * Stand-in for the wsimport-generated JAXB request/response type IncluirMovimentoResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimento;

import webservices.cot.totvs.global.ResponseMessages;

public class IncluirMovimentoResponse {
    protected Long idNotaGerada;
    public Long getIdNotaGerada() {
        return idNotaGerada;
    }
    public void setIdNotaGerada(Long value) {
        this.idNotaGerada = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
}

