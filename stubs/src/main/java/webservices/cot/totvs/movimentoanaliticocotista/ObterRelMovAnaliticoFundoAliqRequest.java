/*
 * Stand-in for the wsimport-generated JAXB request/response type ObterRelMovAnaliticoFundoAliqRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentoanaliticocotista;

import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.MessageControl;

public class ObterRelMovAnaliticoFundoAliqRequest {
    protected ObterRelMovAnaliticoFundoAliqRequest.Filtro filtro;
    public ObterRelMovAnaliticoFundoAliqRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(ObterRelMovAnaliticoFundoAliqRequest.Filtro value) {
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
        protected String cdTipoMovimento;
        public String getCdTipoMovimento() {
            return cdTipoMovimento;
        }
        public void setCdTipoMovimento(String value) {
            this.cdTipoMovimento = value;
        }
        protected XMLGregorianCalendar dtFinal;
        public XMLGregorianCalendar getDtFinal() {
            return dtFinal;
        }
        public void setDtFinal(XMLGregorianCalendar value) {
            this.dtFinal = value;
        }
        protected XMLGregorianCalendar dtInicial;
        public XMLGregorianCalendar getDtInicial() {
            return dtInicial;
        }
        public void setDtInicial(XMLGregorianCalendar value) {
            this.dtInicial = value;
        }
        protected String icEcPeriodo;
        public String getIcEcPeriodo() {
            return icEcPeriodo;
        }
        public void setIcEcPeriodo(String value) {
            this.icEcPeriodo = value;
        }
        protected ObterRelMovAnaliticoFundoAliqRequest.Filtro.ListaCdFundo listaCdFundo;
        public ObterRelMovAnaliticoFundoAliqRequest.Filtro.ListaCdFundo getListaCdFundo() {
            return listaCdFundo;
        }
        public void setListaCdFundo(ObterRelMovAnaliticoFundoAliqRequest.Filtro.ListaCdFundo value) {
            this.listaCdFundo = value;
        }
        public static class ListaCdFundo {
            protected List<String> cdFundo;
            public List<String> getCdFundo() {
                if (cdFundo == null) {
                    cdFundo = new ArrayList<String>();
                }
                return cdFundo;
            }
        }
    }
}

