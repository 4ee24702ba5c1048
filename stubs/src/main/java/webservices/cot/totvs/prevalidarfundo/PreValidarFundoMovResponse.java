/*
 * Stand-in for the wsimport-generated JAXB request/response type PreValidarFundoMovResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.prevalidarfundo;

import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.ResponseMessages;

/**
 * Unlike a class generated by xjc, this class and Fundo carry no JAXB annotations.
 */
public class PreValidarFundoMovResponse {
    protected PreValidarFundoMovResponse.Fundo fundo;
    public PreValidarFundoMovResponse.Fundo getFundo() {
        return fundo;
    }
    public void setFundo(PreValidarFundoMovResponse.Fundo value) {
        this.fundo = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
    public static class Fundo {
        protected String cdEmpresa;
        public String getCdEmpresa() {
            return cdEmpresa;
        }
        public void setCdEmpresa(String value) {
            this.cdEmpresa = value;
        }
        protected XMLGregorianCalendar dtPosicao;
        public XMLGregorianCalendar getDtPosicao() {
            return dtPosicao;
        }
        public void setDtPosicao(XMLGregorianCalendar value) {
            this.dtPosicao = value;
        }
        protected String icSnAplicacao;
        public String getIcSnAplicacao() {
            return icSnAplicacao;
        }
        public void setIcSnAplicacao(String value) {
            this.icSnAplicacao = value;
        }
        protected String icSnAtivo;
        public String getIcSnAtivo() {
            return icSnAtivo;
        }
        public void setIcSnAtivo(String value) {
            this.icSnAtivo = value;
        }
        protected String icSnFeitoConferido;
        public String getIcSnFeitoConferido() {
            return icSnFeitoConferido;
        }
        public void setIcSnFeitoConferido(String value) {
            this.icSnFeitoConferido = value;
        }
        protected String icSnLimiteAplGlobal;
        public String getIcSnLimiteAplGlobal() {
            return icSnLimiteAplGlobal;
        }
        public void setIcSnLimiteAplGlobal(String value) {
            this.icSnLimiteAplGlobal = value;
        }
        protected String icSnResgate;
        public String getIcSnResgate() {
            return icSnResgate;
        }
        public void setIcSnResgate(String value) {
            this.icSnResgate = value;
        }
        protected String nmEmpresa;
        public String getNmEmpresa() {
            return nmEmpresa;
        }
        public void setNmEmpresa(String value) {
            this.nmEmpresa = value;
        }
        protected String nmFundo;
        public String getNmFundo() {
            return nmFundo;
        }
        public void setNmFundo(String value) {
            this.nmFundo = value;
        }
        protected Long noCnpj;
        public Long getNoCnpj() {
            return noCnpj;
        }
        public void setNoCnpj(Long value) {
            this.noCnpj = value;
        }
    }
}

