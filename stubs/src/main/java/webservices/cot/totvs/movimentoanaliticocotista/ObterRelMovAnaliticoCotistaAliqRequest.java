/*
 * Stand-in for the wsimport-generated JAXB request/response type ObterRelMovAnaliticoCotistaAliqRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentoanaliticocotista;

import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.MessageControl;

public class ObterRelMovAnaliticoCotistaAliqRequest {
    protected ObterRelMovAnaliticoCotistaAliqRequest.Filtro filtro;
    public ObterRelMovAnaliticoCotistaAliqRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(ObterRelMovAnaliticoCotistaAliqRequest.Filtro value) {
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
        protected ObterRelMovAnaliticoCotistaAliqRequest.Filtro.ListaCdCotista listaCdCotista;
        public ObterRelMovAnaliticoCotistaAliqRequest.Filtro.ListaCdCotista getListaCdCotista() {
            return listaCdCotista;
        }
        public void setListaCdCotista(ObterRelMovAnaliticoCotistaAliqRequest.Filtro.ListaCdCotista value) {
            this.listaCdCotista = value;
        }
        protected ObterRelMovAnaliticoCotistaAliqRequest.Filtro.ListaCdFundo listaCdFundo;
        public ObterRelMovAnaliticoCotistaAliqRequest.Filtro.ListaCdFundo getListaCdFundo() {
            return listaCdFundo;
        }
        public void setListaCdFundo(ObterRelMovAnaliticoCotistaAliqRequest.Filtro.ListaCdFundo value) {
            this.listaCdFundo = value;
        }
        public static class ListaCdCotista {
            protected List<String> cdCotista;
            public List<String> getCdCotista() {
                if (cdCotista == null) {
                    cdCotista = new ArrayList<String>();
                }
                return cdCotista;
            }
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

