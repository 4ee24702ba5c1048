/*
 * Stand-in for the wsimport-generated JAXB request/response type PreValidarCotistaMovResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.prevalidarcotista;

import webservices.cot.totvs.global.ResponseMessages;

/**
 * Unlike a class generated by xjc, this class and Cotista carry no JAXB annotations.
 */
public class PreValidarCotistaMovResponse {
    protected PreValidarCotistaMovResponse.Cotista cotista;
    public PreValidarCotistaMovResponse.Cotista getCotista() {
        return cotista;
    }
    public void setCotista(PreValidarCotistaMovResponse.Cotista value) {
        this.cotista = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
    public static class Cotista {
        protected String cdDistribuidor;
        public String getCdDistribuidor() {
            return cdDistribuidor;
        }
        public void setCdDistribuidor(String value) {
            this.cdDistribuidor = value;
        }
        protected String icSnAtivo;
        public String getIcSnAtivo() {
            return icSnAtivo;
        }
        public void setIcSnAtivo(String value) {
            this.icSnAtivo = value;
        }
        protected String icSnInvProfissional;
        public String getIcSnInvProfissional() {
            return icSnInvProfissional;
        }
        public void setIcSnInvProfissional(String value) {
            this.icSnInvProfissional = value;
        }
        protected String icSnInvQualificado;
        public String getIcSnInvQualificado() {
            return icSnInvQualificado;
        }
        public void setIcSnInvQualificado(String value) {
            this.icSnInvQualificado = value;
        }
        protected String nmCotista;
        public String getNmCotista() {
            return nmCotista;
        }
        public void setNmCotista(String value) {
            this.nmCotista = value;
        }
        protected String nmDistribuidor;
        public String getNmDistribuidor() {
            return nmDistribuidor;
        }
        public void setNmDistribuidor(String value) {
            this.nmDistribuidor = value;
        }
        protected Long noCnpj;
        public Long getNoCnpj() {
            return noCnpj;
        }
        public void setNoCnpj(Long value) {
            this.noCnpj = value;
        }
        protected Long noCpf;
        public Long getNoCpf() {
            return noCpf;
        }
        public void setNoCpf(Long value) {
            this.noCpf = value;
        }
    }
}

