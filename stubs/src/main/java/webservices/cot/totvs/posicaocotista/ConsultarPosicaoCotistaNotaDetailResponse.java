/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultarPosicaoCotistaNotaDetailResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.posicaocotista;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.ResponseMessages;

public class ConsultarPosicaoCotistaNotaDetailResponse {
    protected ConsultarPosicaoCotistaNotaDetailResponse.ListCotistaNotaDetail listCotistaNotaDetail;
    public ConsultarPosicaoCotistaNotaDetailResponse.ListCotistaNotaDetail getListCotistaNotaDetail() {
        return listCotistaNotaDetail;
    }
    public void setListCotistaNotaDetail(ConsultarPosicaoCotistaNotaDetailResponse.ListCotistaNotaDetail value) {
        this.listCotistaNotaDetail = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
    public static class ListCotistaNotaDetail {
        protected List<ConsultarPosicaoCotistaNotaDetailResponse.ListCotistaNotaDetail.CotistaNotaDetail> cotistaNotaDetail;
        public List<ConsultarPosicaoCotistaNotaDetailResponse.ListCotistaNotaDetail.CotistaNotaDetail> getCotistaNotaDetail() {
            if (cotistaNotaDetail == null) {
                cotistaNotaDetail = new ArrayList<ConsultarPosicaoCotistaNotaDetailResponse.ListCotistaNotaDetail.CotistaNotaDetail>();
            }
            return cotistaNotaDetail;
        }
        public static class CotistaNotaDetail {
            protected String cdAgencia;
            public String getCdAgencia() {
                return cdAgencia;
            }
            public void setCdAgencia(String value) {
                this.cdAgencia = value;
            }
            protected String cdBanco;
            public String getCdBanco() {
                return cdBanco;
            }
            public void setCdBanco(String value) {
                this.cdBanco = value;
            }
            protected String cdClearing;
            public String getCdClearing() {
                return cdClearing;
            }
            public void setCdClearing(String value) {
                this.cdClearing = value;
            }
            protected String cdCustodia;
            public String getCdCustodia() {
                return cdCustodia;
            }
            public void setCdCustodia(String value) {
                this.cdCustodia = value;
            }
            protected XMLGregorianCalendar dtAplicacao;
            public XMLGregorianCalendar getDtAplicacao() {
                return dtAplicacao;
            }
            public void setDtAplicacao(XMLGregorianCalendar value) {
                this.dtAplicacao = value;
            }
            protected XMLGregorianCalendar dtProxAliquota;
            public XMLGregorianCalendar getDtProxAliquota() {
                return dtProxAliquota;
            }
            public void setDtProxAliquota(XMLGregorianCalendar value) {
                this.dtProxAliquota = value;
            }
            protected XMLGregorianCalendar dtProxAniversario;
            public XMLGregorianCalendar getDtProxAniversario() {
                return dtProxAniversario;
            }
            public void setDtProxAniversario(XMLGregorianCalendar value) {
                this.dtProxAniversario = value;
            }
            protected XMLGregorianCalendar dtProxResgateIr;
            public XMLGregorianCalendar getDtProxResgateIr() {
                return dtProxResgateIr;
            }
            public void setDtProxResgateIr(XMLGregorianCalendar value) {
                this.dtProxResgateIr = value;
            }
            protected XMLGregorianCalendar dtUltAniversario;
            public XMLGregorianCalendar getDtUltAniversario() {
                return dtUltAniversario;
            }
            public void setDtUltAniversario(XMLGregorianCalendar value) {
                this.dtUltAniversario = value;
            }
            protected String nmContaCorrente;
            public String getNmContaCorrente() {
                return nmContaCorrente;
            }
            public void setNmContaCorrente(String value) {
                this.nmContaCorrente = value;
            }
            protected BigDecimal pcAliquotaIof;
            public BigDecimal getPcAliquotaIof() {
                return pcAliquotaIof;
            }
            public void setPcAliquotaIof(BigDecimal value) {
                this.pcAliquotaIof = value;
            }
            protected BigDecimal pcAliquotaIr;
            public BigDecimal getPcAliquotaIr() {
                return pcAliquotaIr;
            }
            public void setPcAliquotaIr(BigDecimal value) {
                this.pcAliquotaIr = value;
            }
            protected BigDecimal pcRentabBenchmark;
            public BigDecimal getPcRentabBenchmark() {
                return pcRentabBenchmark;
            }
            public void setPcRentabBenchmark(BigDecimal value) {
                this.pcRentabBenchmark = value;
            }
            protected BigDecimal pcRentabNota;
            public BigDecimal getPcRentabNota() {
                return pcRentabNota;
            }
            public void setPcRentabNota(BigDecimal value) {
                this.pcRentabNota = value;
            }
            protected Integer prazoDecorridoIR;
            public Integer getPrazoDecorridoIR() {
                return prazoDecorridoIR;
            }
            public void setPrazoDecorridoIR(Integer value) {
                this.prazoDecorridoIR = value;
            }
            protected BigDecimal qtdDiasIof;
            public BigDecimal getQtdDiasIof() {
                return qtdDiasIof;
            }
            public void setQtdDiasIof(BigDecimal value) {
                this.qtdDiasIof = value;
            }
            protected BigDecimal vlCotaAplicacao;
            public BigDecimal getVlCotaAplicacao() {
                return vlCotaAplicacao;
            }
            public void setVlCotaAplicacao(BigDecimal value) {
                this.vlCotaAplicacao = value;
            }
            protected BigDecimal vlCotaAplicacaoOriginal;
            public BigDecimal getVlCotaAplicacaoOriginal() {
                return vlCotaAplicacaoOriginal;
            }
            public void setVlCotaAplicacaoOriginal(BigDecimal value) {
                this.vlCotaAplicacaoOriginal = value;
            }
            protected BigDecimal vlIof;
            public BigDecimal getVlIof() {
                return vlIof;
            }
            public void setVlIof(BigDecimal value) {
                this.vlIof = value;
            }
            protected BigDecimal vlIr;
            public BigDecimal getVlIr() {
                return vlIr;
            }
            public void setVlIr(BigDecimal value) {
                this.vlIr = value;
            }
            protected BigDecimal vlOriginal;
            public BigDecimal getVlOriginal() {
                return vlOriginal;
            }
            public void setVlOriginal(BigDecimal value) {
                this.vlOriginal = value;
            }
            protected BigDecimal vlPerformanceFee;
            public BigDecimal getVlPerformanceFee() {
                return vlPerformanceFee;
            }
            public void setVlPerformanceFee(BigDecimal value) {
                this.vlPerformanceFee = value;
            }
        }
    }
}

