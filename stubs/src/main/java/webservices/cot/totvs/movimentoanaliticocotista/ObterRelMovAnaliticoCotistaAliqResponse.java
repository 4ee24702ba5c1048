/*
 * Stand-in for the wsimport-generated JAXB request/response type ObterRelMovAnaliticoCotistaAliqResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentoanaliticocotista;

import java.util.ArrayList;
import java.util.List;
import webservices.cot.totvs.global.ResponseMessages;

public class ObterRelMovAnaliticoCotistaAliqResponse {
    protected List<MovAnaliticoCotistaAliqReport> movAnaliticoCotistaAliqReport;
    public List<MovAnaliticoCotistaAliqReport> getMovAnaliticoCotistaAliqReport() {
        if (movAnaliticoCotistaAliqReport == null) {
            movAnaliticoCotistaAliqReport = new ArrayList<MovAnaliticoCotistaAliqReport>();
        }
        return movAnaliticoCotistaAliqReport;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
}

