/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultarContaPorLiquidacaoResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.contaexterna;

import java.util.ArrayList;
import java.util.List;
import webservices.cot.totvs.global.ResponseMessages;

public class ConsultarContaPorLiquidacaoResponse {
    protected List<ContaPorLiquidacao> contaPorLiquidacao;
    public List<ContaPorLiquidacao> getContaPorLiquidacao() {
        if (contaPorLiquidacao == null) {
            contaPorLiquidacao = new ArrayList<ContaPorLiquidacao>();
        }
        return contaPorLiquidacao;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
}

