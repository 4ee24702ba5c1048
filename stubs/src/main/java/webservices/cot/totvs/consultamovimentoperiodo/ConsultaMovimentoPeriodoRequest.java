/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultaMovimentoPeriodoRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.consultamovimentoperiodo;

import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.MessageControl;

public class ConsultaMovimentoPeriodoRequest {
    protected ConsultaMovimentoPeriodoRequest.Filtro filtro;
    public ConsultaMovimentoPeriodoRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(ConsultaMovimentoPeriodoRequest.Filtro value) {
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
        protected String cdClearing;
        public String getCdClearing() {
            return cdClearing;
        }
        public void setCdClearing(String value) {
            this.cdClearing = value;
        }
        protected String cdCotista;
        public String getCdCotista() {
            return cdCotista;
        }
        public void setCdCotista(String value) {
            this.cdCotista = value;
        }
        protected String cdFormaLiquidacao;
        public String getCdFormaLiquidacao() {
            return cdFormaLiquidacao;
        }
        public void setCdFormaLiquidacao(String value) {
            this.cdFormaLiquidacao = value;
        }
        protected String cdFundo;
        public String getCdFundo() {
            return cdFundo;
        }
        public void setCdFundo(String value) {
            this.cdFundo = value;
        }
        protected String cdPadraoMov;
        public String getCdPadraoMov() {
            return cdPadraoMov;
        }
        public void setCdPadraoMov(String value) {
            this.cdPadraoMov = value;
        }
        protected String cdTipoMov;
        public String getCdTipoMov() {
            return cdTipoMov;
        }
        public void setCdTipoMov(String value) {
            this.cdTipoMov = value;
        }
        protected String cdUsuarioConferente;
        public String getCdUsuarioConferente() {
            return cdUsuarioConferente;
        }
        public void setCdUsuarioConferente(String value) {
            this.cdUsuarioConferente = value;
        }
        protected String cdUsuarioDigitacao;
        public String getCdUsuarioDigitacao() {
            return cdUsuarioDigitacao;
        }
        public void setCdUsuarioDigitacao(String value) {
            this.cdUsuarioDigitacao = value;
        }
        protected XMLGregorianCalendar dtDigitacaoFinal;
        public XMLGregorianCalendar getDtDigitacaoFinal() {
            return dtDigitacaoFinal;
        }
        public void setDtDigitacaoFinal(XMLGregorianCalendar value) {
            this.dtDigitacaoFinal = value;
        }
        protected XMLGregorianCalendar dtDigitacaoInicial;
        public XMLGregorianCalendar getDtDigitacaoInicial() {
            return dtDigitacaoInicial;
        }
        public void setDtDigitacaoInicial(XMLGregorianCalendar value) {
            this.dtDigitacaoInicial = value;
        }
        protected XMLGregorianCalendar dtMovFinal;
        public XMLGregorianCalendar getDtMovFinal() {
            return dtMovFinal;
        }
        public void setDtMovFinal(XMLGregorianCalendar value) {
            this.dtMovFinal = value;
        }
        protected XMLGregorianCalendar dtMovInicial;
        public XMLGregorianCalendar getDtMovInicial() {
            return dtMovInicial;
        }
        public void setDtMovInicial(XMLGregorianCalendar value) {
            this.dtMovInicial = value;
        }
        protected Long idNota;
        public Long getIdNota() {
            return idNota;
        }
        public void setIdNota(Long value) {
            this.idNota = value;
        }
        protected Double vlMax;
        public Double getVlMax() {
            return vlMax;
        }
        public void setVlMax(Double value) {
            this.vlMax = value;
        }
        protected Double vlMin;
        public Double getVlMin() {
            return vlMin;
        }
        public void setVlMin(Double value) {
            this.vlMin = value;
        }
    }
}

