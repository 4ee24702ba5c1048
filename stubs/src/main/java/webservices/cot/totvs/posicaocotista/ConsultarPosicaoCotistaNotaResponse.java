/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultarPosicaoCotistaNotaResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.posicaocotista;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.ResponseMessages;

public class ConsultarPosicaoCotistaNotaResponse {
    protected ConsultarPosicaoCotistaNotaResponse.ListCotistaNota listCotistaNota;
    public ConsultarPosicaoCotistaNotaResponse.ListCotistaNota getListCotistaNota() {
        return listCotistaNota;
    }
    public void setListCotistaNota(ConsultarPosicaoCotistaNotaResponse.ListCotistaNota value) {
        this.listCotistaNota = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
    public static class ListCotistaNota {
        protected List<ConsultarPosicaoCotistaNotaResponse.ListCotistaNota.CotistaNota> cotistaNota;
        public List<ConsultarPosicaoCotistaNotaResponse.ListCotistaNota.CotistaNota> getCotistaNota() {
            if (cotistaNota == null) {
                cotistaNota = new ArrayList<ConsultarPosicaoCotistaNotaResponse.ListCotistaNota.CotistaNota>();
            }
            return cotistaNota;
        }
        public static class CotistaNota {
            protected XMLGregorianCalendar dtLiquidacaoFisica;
            public XMLGregorianCalendar getDtLiquidacaoFisica() {
                return dtLiquidacaoFisica;
            }
            public void setDtLiquidacaoFisica(XMLGregorianCalendar value) {
                this.dtLiquidacaoFisica = value;
            }
            protected Long idNota;
            public Long getIdNota() {
                return idNota;
            }
            public void setIdNota(Long value) {
                this.idNota = value;
            }
            protected BigDecimal pcRentabNota;
            public BigDecimal getPcRentabNota() {
                return pcRentabNota;
            }
            public void setPcRentabNota(BigDecimal value) {
                this.pcRentabNota = value;
            }
            protected BigDecimal qtdCotas;
            public BigDecimal getQtdCotas() {
                return qtdCotas;
            }
            public void setQtdCotas(BigDecimal value) {
                this.qtdCotas = value;
            }
            protected BigDecimal vlAplicacao;
            public BigDecimal getVlAplicacao() {
                return vlAplicacao;
            }
            public void setVlAplicacao(BigDecimal value) {
                this.vlAplicacao = value;
            }
            protected BigDecimal vlCorrigido;
            public BigDecimal getVlCorrigido() {
                return vlCorrigido;
            }
            public void setVlCorrigido(BigDecimal value) {
                this.vlCorrigido = value;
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
            protected BigDecimal vlLiquidoResg;
            public BigDecimal getVlLiquidoResg() {
                return vlLiquidoResg;
            }
            public void setVlLiquidoResg(BigDecimal value) {
                this.vlLiquidoResg = value;
            }
        }
    }
}

