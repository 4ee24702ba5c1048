/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultarRentabilidadeNotaRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.rentabilidadebenchmarknota;

import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.MessageControl;

public class ConsultarRentabilidadeNotaRequest {
    protected ConsultarRentabilidadeNotaRequest.Filtro filtro;
    public ConsultarRentabilidadeNotaRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(ConsultarRentabilidadeNotaRequest.Filtro value) {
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
        protected String cdIndexador;
        public String getCdIndexador() {
            return cdIndexador;
        }
        public void setCdIndexador(String value) {
            this.cdIndexador = value;
        }
        protected XMLGregorianCalendar dtAtual;
        public XMLGregorianCalendar getDtAtual() {
            return dtAtual;
        }
        public void setDtAtual(XMLGregorianCalendar value) {
            this.dtAtual = value;
        }
        protected XMLGregorianCalendar dtFim;
        public XMLGregorianCalendar getDtFim() {
            return dtFim;
        }
        public void setDtFim(XMLGregorianCalendar value) {
            this.dtFim = value;
        }
        protected XMLGregorianCalendar dtInicio;
        public XMLGregorianCalendar getDtInicio() {
            return dtInicio;
        }
        public void setDtInicio(XMLGregorianCalendar value) {
            this.dtInicio = value;
        }
        protected String icUcCalcDias;
        public String getIcUcCalcDias() {
            return icUcCalcDias;
        }
        public void setIcUcCalcDias(String value) {
            this.icUcCalcDias = value;
        }
        protected Long idLocal;
        public Long getIdLocal() {
            return idLocal;
        }
        public void setIdLocal(Long value) {
            this.idLocal = value;
        }
    }
}

