/*
 * Stand-in for the wsimport-generated JAXB request/response type PreValidarFundoMovRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.prevalidarfundo;

import webservices.cot.totvs.global.MessageControl;

/**
 * Unlike a class generated by xjc, this class and Filtro carry no JAXB annotations.
 */
public class PreValidarFundoMovRequest {
    protected PreValidarFundoMovRequest.Filtro filtro;
    public PreValidarFundoMovRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(PreValidarFundoMovRequest.Filtro value) {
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

