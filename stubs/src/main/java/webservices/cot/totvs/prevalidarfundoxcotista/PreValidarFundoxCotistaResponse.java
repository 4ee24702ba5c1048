/*
 * Stand-in for the wsimport-generated JAXB request/response type PreValidarFundoxCotistaResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.prevalidarfundoxcotista;

import java.math.BigDecimal;
import webservices.cot.totvs.global.ResponseMessages;

public class PreValidarFundoxCotistaResponse {
    protected PreValidarFundoxCotistaResponse.Cotista cotista;
    public PreValidarFundoxCotistaResponse.Cotista getCotista() {
        return cotista;
    }
    public void setCotista(PreValidarFundoxCotistaResponse.Cotista value) {
        this.cotista = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
    public static class Cotista {
        protected String icSnPendDoc;
        public String getIcSnPendDoc() {
            return icSnPendDoc;
        }
        public void setIcSnPendDoc(String value) {
            this.icSnPendDoc = value;
        }
        protected String icSnPendTermo;
        public String getIcSnPendTermo() {
            return icSnPendTermo;
        }
        public void setIcSnPendTermo(String value) {
            this.icSnPendTermo = value;
        }
        protected BigDecimal vlAplicacaoMax;
        public BigDecimal getVlAplicacaoMax() {
            return vlAplicacaoMax;
        }
        public void setVlAplicacaoMax(BigDecimal value) {
            this.vlAplicacaoMax = value;
        }
        protected BigDecimal vlAplicacaoMin;
        public BigDecimal getVlAplicacaoMin() {
            return vlAplicacaoMin;
        }
        public void setVlAplicacaoMin(BigDecimal value) {
            this.vlAplicacaoMin = value;
        }
        protected BigDecimal vlResgateMax;
        public BigDecimal getVlResgateMax() {
            return vlResgateMax;
        }
        public void setVlResgateMax(BigDecimal value) {
            this.vlResgateMax = value;
        }
        protected BigDecimal vlResgateMin;
        public BigDecimal getVlResgateMin() {
            return vlResgateMin;
        }
        public void setVlResgateMin(BigDecimal value) {
            this.vlResgateMin = value;
        }
    }
}

