/*
 * Stand-in for the wsimport-generated JAXB request/response type ListCriterioResgateRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.listcriterioresgate;

import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.MessageControl;

public class ListCriterioResgateRequest {
    protected ListCriterioResgateRequest.Filtro filtro;
    public ListCriterioResgateRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(ListCriterioResgateRequest.Filtro value) {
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
        protected XMLGregorianCalendar dtMovimento;
        public XMLGregorianCalendar getDtMovimento() {
            return dtMovimento;
        }
        public void setDtMovimento(XMLGregorianCalendar value) {
            this.dtMovimento = value;
        }
    }
}

