/*
 * Stand-in for the wsimport-generated JAXB request/response type ExcluirMovimentoFeitoResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentofeitoconferido;

import webservices.cot.totvs.global.ResponseMessages;

public class ExcluirMovimentoFeitoResponse {
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
}

