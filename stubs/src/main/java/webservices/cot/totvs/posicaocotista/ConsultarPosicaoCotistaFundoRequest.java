/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultarPosicaoCotistaFundoRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.posicaocotista;

import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.MessageControl;

public class ConsultarPosicaoCotistaFundoRequest {
    protected ConsultarPosicaoCotistaFundoRequest.Filtro filtro;
    public ConsultarPosicaoCotistaFundoRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(ConsultarPosicaoCotistaFundoRequest.Filtro value) {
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
        protected XMLGregorianCalendar dtPosicao;
        public XMLGregorianCalendar getDtPosicao() {
            return dtPosicao;
        }
        public void setDtPosicao(XMLGregorianCalendar value) {
            this.dtPosicao = value;
        }
        protected String icSnUltimaPosicao;
        public String getIcSnUltimaPosicao() {
            return icSnUltimaPosicao;
        }
        public void setIcSnUltimaPosicao(String value) {
            this.icSnUltimaPosicao = value;
        }
    }
}

