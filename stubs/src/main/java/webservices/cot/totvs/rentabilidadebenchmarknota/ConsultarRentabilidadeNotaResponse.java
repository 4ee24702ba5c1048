/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultarRentabilidadeNotaResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.rentabilidadebenchmarknota;

import java.math.BigDecimal;
import webservices.cot.totvs.global.ResponseMessages;

public class ConsultarRentabilidadeNotaResponse {
    protected ConsultarRentabilidadeNotaResponse.Rentabilidade rentabilidade;
    public ConsultarRentabilidadeNotaResponse.Rentabilidade getRentabilidade() {
        return rentabilidade;
    }
    public void setRentabilidade(ConsultarRentabilidadeNotaResponse.Rentabilidade value) {
        this.rentabilidade = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
    public static class Rentabilidade {
        protected BigDecimal vlRentBenchmark;
        public BigDecimal getVlRentBenchmark() {
            return vlRentBenchmark;
        }
        public void setVlRentBenchmark(BigDecimal value) {
            this.vlRentBenchmark = value;
        }
    }
}

