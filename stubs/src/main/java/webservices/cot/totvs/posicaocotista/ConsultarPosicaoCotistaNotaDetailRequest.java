/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultarPosicaoCotistaNotaDetailRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.posicaocotista;

import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.MessageControl;

public class ConsultarPosicaoCotistaNotaDetailRequest {
    protected ConsultarPosicaoCotistaNotaDetailRequest.Filtro filtro;
    public ConsultarPosicaoCotistaNotaDetailRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(ConsultarPosicaoCotistaNotaDetailRequest.Filtro value) {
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
        protected Long idNota;
        public Long getIdNota() {
            return idNota;
        }
        public void setIdNota(Long value) {
            this.idNota = value;
        }
    }
}

