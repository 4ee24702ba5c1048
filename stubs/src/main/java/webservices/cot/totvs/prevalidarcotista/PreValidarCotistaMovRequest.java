/*
 * Stand-in for the wsimport-generated JAXB request/response type PreValidarCotistaMovRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.prevalidarcotista;

import webservices.cot.totvs.global.MessageControl;

/**
 * Unlike a class generated by xjc, this class and Filtro carry no JAXB annotations.
 */
public class PreValidarCotistaMovRequest {
    protected PreValidarCotistaMovRequest.Filtro filtro;
    public PreValidarCotistaMovRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(PreValidarCotistaMovRequest.Filtro value) {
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
        protected String cdCotista;
        public String getCdCotista() {
            return cdCotista;
        }
        public void setCdCotista(String value) {
            this.cdCotista = value;
        }
    }
}

