/*
 * Stand-in for the wsimport-generated JAXB request/response type IncluirMovImportacaoLegadoResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimportacaolegado;

import webservices.cot.totvs.global.ResponseMessages;

public class IncluirMovImportacaoLegadoResponse {
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
}

