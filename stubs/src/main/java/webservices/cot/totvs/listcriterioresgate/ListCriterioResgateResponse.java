/*
 * Stand-in for the wsimport-generated JAXB request/response type ListCriterioResgateResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.listcriterioresgate;

import java.util.ArrayList;
import java.util.List;
import webservices.cot.totvs.global.ResponseMessages;

public class ListCriterioResgateResponse {
    protected ListCriterioResgateResponse.ListCriterioResgate listCriterioResgate;
    public ListCriterioResgateResponse.ListCriterioResgate getListCriterioResgate() {
        return listCriterioResgate;
    }
    public void setListCriterioResgate(ListCriterioResgateResponse.ListCriterioResgate value) {
        this.listCriterioResgate = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
    public static class ListCriterioResgate {
        protected List<ListCriterioResgateResponse.ListCriterioResgate.CriterioResgate> criterioResgate;
        public List<ListCriterioResgateResponse.ListCriterioResgate.CriterioResgate> getCriterioResgate() {
            if (criterioResgate == null) {
                criterioResgate = new ArrayList<ListCriterioResgateResponse.ListCriterioResgate.CriterioResgate>();
            }
            return criterioResgate;
        }
        public static class CriterioResgate {
            protected String cdCriterioResgate;
            public String getCdCriterioResgate() {
                return cdCriterioResgate;
            }
            public void setCdCriterioResgate(String value) {
                this.cdCriterioResgate = value;
            }
            protected String dsCriterioResgate;
            public String getDsCriterioResgate() {
                return dsCriterioResgate;
            }
            public void setDsCriterioResgate(String value) {
                this.dsCriterioResgate = value;
            }
        }
    }
}

