/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultarContaPorLiquidacaoRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.contaexterna;

import webservices.cot.totvs.global.MessageControl;

public class ConsultarContaPorLiquidacaoRequest {
    protected ConsultarContaPorLiquidacaoRequest.ContaPorLiquidacao contaPorLiquidacao;
    public ConsultarContaPorLiquidacaoRequest.ContaPorLiquidacao getContaPorLiquidacao() {
        return contaPorLiquidacao;
    }
    public void setContaPorLiquidacao(ConsultarContaPorLiquidacaoRequest.ContaPorLiquidacao value) {
        this.contaPorLiquidacao = value;
    }
    protected MessageControl messageControl;
    public MessageControl getMessageControl() {
        return messageControl;
    }
    public void setMessageControl(MessageControl value) {
        this.messageControl = value;
    }
    public static class ContaPorLiquidacao {
        protected String cdCotista;
        public String getCdCotista() {
            return cdCotista;
        }
        public void setCdCotista(String value) {
            this.cdCotista = value;
        }
        protected String cdLiquidacao;
        public String getCdLiquidacao() {
            return cdLiquidacao;
        }
        public void setCdLiquidacao(String value) {
            this.cdLiquidacao = value;
        }
    }
}

