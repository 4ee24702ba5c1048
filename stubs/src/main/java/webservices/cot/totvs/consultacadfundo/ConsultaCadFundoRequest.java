/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultaCadFundoRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.consultacadfundo;

import webservices.cot.totvs.global.MessageControl;

public class ConsultaCadFundoRequest {
    protected ConsultaCadFundoRequest.Filtro filtro;
    public ConsultaCadFundoRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(ConsultaCadFundoRequest.Filtro value) {
        this.filtro = value;
    }
    protected MessageControl messageControl;
    public MessageControl getMessageControl() {
        return messageControl;
    }
    public void setMessageControl(MessageControl value) {
        this.messageControl = value;
    }
    public static class Filtro {
        protected String cdFundo;
        public String getCdFundo() {
            return cdFundo;
        }
        public void setCdFundo(String value) {
            this.cdFundo = value;
        }
    }
}

