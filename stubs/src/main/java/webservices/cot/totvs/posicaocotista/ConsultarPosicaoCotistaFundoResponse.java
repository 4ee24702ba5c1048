/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultarPosicaoCotistaFundoResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.posicaocotista;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.ResponseMessages;

public class ConsultarPosicaoCotistaFundoResponse {
    protected ConsultarPosicaoCotistaFundoResponse.ListCotistaFundo listCotistaFundo;
    public ConsultarPosicaoCotistaFundoResponse.ListCotistaFundo getListCotistaFundo() {
        return listCotistaFundo;
    }
    public void setListCotistaFundo(ConsultarPosicaoCotistaFundoResponse.ListCotistaFundo value) {
        this.listCotistaFundo = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
    public static class ListCotistaFundo {
        protected List<ConsultarPosicaoCotistaFundoResponse.ListCotistaFundo.CotistaFundo> cotistaFundo;
        public List<ConsultarPosicaoCotistaFundoResponse.ListCotistaFundo.CotistaFundo> getCotistaFundo() {
            if (cotistaFundo == null) {
                cotistaFundo = new ArrayList<ConsultarPosicaoCotistaFundoResponse.ListCotistaFundo.CotistaFundo>();
            }
            return cotistaFundo;
        }
        public static class CotistaFundo {
            protected String cdAdministrador;
            public String getCdAdministrador() {
                return cdAdministrador;
            }
            public void setCdAdministrador(String value) {
                this.cdAdministrador = value;
            }
            protected String cdFundo;
            public String getCdFundo() {
                return cdFundo;
            }
            public void setCdFundo(String value) {
                this.cdFundo = value;
            }
            protected XMLGregorianCalendar dtPosicao;
            public XMLGregorianCalendar getDtPosicao() {
                return dtPosicao;
            }
            public void setDtPosicao(XMLGregorianCalendar value) {
                this.dtPosicao = value;
            }
            protected String icAfPosicao;
            public String getIcAfPosicao() {
                return icAfPosicao;
            }
            public void setIcAfPosicao(String value) {
                this.icAfPosicao = value;
            }
            protected String nmAdministrador;
            public String getNmAdministrador() {
                return nmAdministrador;
            }
            public void setNmAdministrador(String value) {
                this.nmAdministrador = value;
            }
            protected String nmCliente;
            public String getNmCliente() {
                return nmCliente;
            }
            public void setNmCliente(String value) {
                this.nmCliente = value;
            }
            protected String noCnpjFundo;
            public String getNoCnpjFundo() {
                return noCnpjFundo;
            }
            public void setNoCnpjFundo(String value) {
                this.noCnpjFundo = value;
            }
            protected BigDecimal qtCotasBloqueadas;
            public BigDecimal getQtCotasBloqueadas() {
                return qtCotasBloqueadas;
            }
            public void setQtCotasBloqueadas(BigDecimal value) {
                this.qtCotasBloqueadas = value;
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
            protected BigDecimal vlBrutoBloqueado;
            public BigDecimal getVlBrutoBloqueado() {
                return vlBrutoBloqueado;
            }
            public void setVlBrutoBloqueado(BigDecimal value) {
                this.vlBrutoBloqueado = value;
            }
            protected BigDecimal vlCorrigido;
            public BigDecimal getVlCorrigido() {
                return vlCorrigido;
            }
            public void setVlCorrigido(BigDecimal value) {
                this.vlCorrigido = value;
            }
            protected BigDecimal vlCota;
            public BigDecimal getVlCota() {
                return vlCota;
            }
            public void setVlCota(BigDecimal value) {
                this.vlCota = value;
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
            protected BigDecimal vlLiquidoBloqueado;
            public BigDecimal getVlLiquidoBloqueado() {
                return vlLiquidoBloqueado;
            }
            public void setVlLiquidoBloqueado(BigDecimal value) {
                this.vlLiquidoBloqueado = value;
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

