/*
 * Stand-in for the wsimport-generated JAXB request/response type PreValidarFundoxCotistaRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.prevalidarfundoxcotista;

import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.MessageControl;

public class PreValidarFundoxCotistaRequest {
    protected PreValidarFundoxCotistaRequest.Filtro filtro;
    public PreValidarFundoxCotistaRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(PreValidarFundoxCotistaRequest.Filtro value) {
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

