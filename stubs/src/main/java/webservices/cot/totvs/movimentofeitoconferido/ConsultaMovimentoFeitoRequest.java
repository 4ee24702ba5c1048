/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultaMovimentoFeitoRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentofeitoconferido;

import java.math.BigDecimal;
import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.MessageControl;

public class ConsultaMovimentoFeitoRequest {
    protected ConsultaMovimentoFeitoRequest.Filtro filtro;
    public ConsultaMovimentoFeitoRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(ConsultaMovimentoFeitoRequest.Filtro value) {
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
        protected String cdEmpresa;
        public String getCdEmpresa() {
            return cdEmpresa;
        }
        public void setCdEmpresa(String value) {
            this.cdEmpresa = value;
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
        protected String cdStatus;
        public String getCdStatus() {
            return cdStatus;
        }
        public void setCdStatus(String value) {
            this.cdStatus = value;
        }
        protected String cdTipoMov;
        public String getCdTipoMov() {
            return cdTipoMov;
        }
        public void setCdTipoMov(String value) {
            this.cdTipoMov = value;
        }
        protected String cdUsuario;
        public String getCdUsuario() {
            return cdUsuario;
        }
        public void setCdUsuario(String value) {
            this.cdUsuario = value;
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
        protected BigDecimal vlMax;
        public BigDecimal getVlMax() {
            return vlMax;
        }
        public void setVlMax(BigDecimal value) {
            this.vlMax = value;
        }
        protected BigDecimal vlMin;
        public BigDecimal getVlMin() {
            return vlMin;
        }
        public void setVlMin(BigDecimal value) {
            this.vlMin = value;
        }
    }
}

