/*
 * Stand-in for the wsimport-generated JAXB request/response type CalculaDataMovLiquidacaoRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.calculadatamovliquidacao;

import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.MessageControl;

public class CalculaDataMovLiquidacaoRequest {
    protected CalculaDataMovLiquidacaoRequest.Filtro filtro;
    public CalculaDataMovLiquidacaoRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(CalculaDataMovLiquidacaoRequest.Filtro value) {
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
        protected String cdTipoMov;
        public String getCdTipoMov() {
            return cdTipoMov;
        }
        public void setCdTipoMov(String value) {
            this.cdTipoMov = value;
        }
        protected XMLGregorianCalendar dtMov;
        public XMLGregorianCalendar getDtMov() {
            return dtMov;
        }
        public void setDtMov(XMLGregorianCalendar value) {
            this.dtMov = value;
        }
    }
}

