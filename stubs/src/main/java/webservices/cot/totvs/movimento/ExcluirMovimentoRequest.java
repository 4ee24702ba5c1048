/*
 * Stand-in for the wsimport-generated JAXB request/response type ExcluirMovimentoRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimento;

import webservices.cot.totvs.global.MessageControl;

public class ExcluirMovimentoRequest {
    protected MessageControl messageControl;
    public MessageControl getMessageControl() {
        return messageControl;
    }
    public void setMessageControl(MessageControl value) {
        this.messageControl = value;
    }
    protected ExcluirMovimentoRequest.MovimentoExcluir movimentoExcluir;
    public ExcluirMovimentoRequest.MovimentoExcluir getMovimentoExcluir() {
        return movimentoExcluir;
    }
    public void setMovimentoExcluir(ExcluirMovimentoRequest.MovimentoExcluir value) {
        this.movimentoExcluir = value;
    }
    public static class MovimentoExcluir {
        protected Long idNota;
        public Long getIdNota() {
            return idNota;
        }
        public void setIdNota(Long value) {
            this.idNota = value;
        }
    }
}

