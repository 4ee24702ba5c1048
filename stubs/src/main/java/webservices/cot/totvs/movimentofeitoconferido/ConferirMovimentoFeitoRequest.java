/*
 * Stand-in for the wsimport-generated JAXB request/response type ConferirMovimentoFeitoRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentofeitoconferido;

import webservices.cot.totvs.global.MessageControl;

public class ConferirMovimentoFeitoRequest {
    protected MessageControl messageControl;
    public MessageControl getMessageControl() {
        return messageControl;
    }
    public void setMessageControl(MessageControl value) {
        this.messageControl = value;
    }
    protected ConferirMovimentoFeitoRequest.MovimentoFeito movimentoFeito;
    public ConferirMovimentoFeitoRequest.MovimentoFeito getMovimentoFeito() {
        return movimentoFeito;
    }
    public void setMovimentoFeito(ConferirMovimentoFeitoRequest.MovimentoFeito value) {
        this.movimentoFeito = value;
    }
    public static class MovimentoFeito {
        protected Long idNota;
        public Long getIdNota() {
            return idNota;
        }
        public void setIdNota(Long value) {
            this.idNota = value;
        }
    }
}

