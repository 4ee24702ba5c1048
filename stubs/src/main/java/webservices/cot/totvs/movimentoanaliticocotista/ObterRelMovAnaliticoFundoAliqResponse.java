/*
 * Stand-in for the wsimport-generated JAXB request/response type ObterRelMovAnaliticoFundoAliqResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentoanaliticocotista;

import java.util.ArrayList;
import java.util.List;
import webservices.cot.totvs.global.ResponseMessages;

public class ObterRelMovAnaliticoFundoAliqResponse {
    protected List<MovAnaliticoFundoAliqReport> movAnaliticoFundoAliqReport;
    public List<MovAnaliticoFundoAliqReport> getMovAnaliticoFundoAliqReport() {
        if (movAnaliticoFundoAliqReport == null) {
            movAnaliticoFundoAliqReport = new ArrayList<MovAnaliticoFundoAliqReport>();
        }
        return movAnaliticoFundoAliqReport;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
}

