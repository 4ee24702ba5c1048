/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultaAliquotaIofNotaRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.aliquotaiofnota;

import webservices.cot.totvs.global.MessageControl;

public class ConsultaAliquotaIofNotaRequest {
    protected ConsultaAliquotaIofNotaRequest.Filtro filtro;
    public ConsultaAliquotaIofNotaRequest.Filtro getFiltro() {
        return filtro;
    }
    public void setFiltro(ConsultaAliquotaIofNotaRequest.Filtro value) {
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
        protected String cdCotista;
        public String getCdCotista() {
            return cdCotista;
        }
        public void setCdCotista(String value) {
            this.cdCotista = value;
        }
        protected Long idNota;
        public Long getIdNota() {
            return idNota;
        }
        public void setIdNota(Long value) {
            this.idNota = value;
        }
        protected Long idNotaAplicacao;
        public Long getIdNotaAplicacao() {
            return idNotaAplicacao;
        }
        public void setIdNotaAplicacao(Long value) {
            this.idNotaAplicacao = value;
        }
    }
}

