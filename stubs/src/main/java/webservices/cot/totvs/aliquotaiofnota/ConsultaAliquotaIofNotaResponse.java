/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultaAliquotaIofNotaResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.aliquotaiofnota;

import java.math.BigDecimal;
import webservices.cot.totvs.global.ResponseMessages;

public class ConsultaAliquotaIofNotaResponse {
    protected ConsultaAliquotaIofNotaResponse.Iof iof;
    public ConsultaAliquotaIofNotaResponse.Iof getIof() {
        return iof;
    }
    public void setIof(ConsultaAliquotaIofNotaResponse.Iof value) {
        this.iof = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
    public static class Iof {
        protected Integer qtdDiasIof;
        public Integer getQtdDiasIof() {
            return qtdDiasIof;
        }
        public void setQtdDiasIof(Integer value) {
            this.qtdDiasIof = value;
        }
        protected BigDecimal vlAliquotaIof;
        public BigDecimal getVlAliquotaIof() {
            return vlAliquotaIof;
        }
        public void setVlAliquotaIof(BigDecimal value) {
            this.vlAliquotaIof = value;
        }
    }
}

