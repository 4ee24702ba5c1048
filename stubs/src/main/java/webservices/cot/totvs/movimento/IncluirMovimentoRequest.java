/*
 * Stand-in for the wsimport-generated JAXB request/response type IncluirMovimentoRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimento;

import java.math.BigDecimal;
import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.MessageControl;

public class IncluirMovimentoRequest {
    protected MessageControl messageControl;
    public MessageControl getMessageControl() {
        return messageControl;
    }
    public void setMessageControl(MessageControl value) {
        this.messageControl = value;
    }
    protected IncluirMovimentoRequest.MovimentoIncluir movimentoIncluir;
    public IncluirMovimentoRequest.MovimentoIncluir getMovimentoIncluir() {
        return movimentoIncluir;
    }
    public void setMovimentoIncluir(IncluirMovimentoRequest.MovimentoIncluir value) {
        this.movimentoIncluir = value;
    }
    public static class MovimentoIncluir {
        protected String cdAgencia;
        public String getCdAgencia() {
            return cdAgencia;
        }
        public void setCdAgencia(String value) {
            this.cdAgencia = value;
        }
        protected String cdClearing;
        public String getCdClearing() {
            return cdClearing;
        }
        public void setCdClearing(String value) {
            this.cdClearing = value;
        }
        protected String cdConta;
        public String getCdConta() {
            return cdConta;
        }
        public void setCdConta(String value) {
            this.cdConta = value;
        }
        protected String cdCotista;
        public String getCdCotista() {
            return cdCotista;
        }
        public void setCdCotista(String value) {
            this.cdCotista = value;
        }
        protected String cdCriterioResgate;
        public String getCdCriterioResgate() {
            return cdCriterioResgate;
        }
        public void setCdCriterioResgate(String value) {
            this.cdCriterioResgate = value;
        }
        protected String cdFormaLiquidacao;
        public String getCdFormaLiquidacao() {
            return cdFormaLiquidacao;
        }
        public void setCdFormaLiquidacao(String value) {
            this.cdFormaLiquidacao = value;
        }
        protected String cdFundo;
        public String getCdFundo() {
            return cdFundo;
        }
        public void setCdFundo(String value) {
            this.cdFundo = value;
        }
        protected String cdPadraoMov;
        public String getCdPadraoMov() {
            return cdPadraoMov;
        }
        public void setCdPadraoMov(String value) {
            this.cdPadraoMov = value;
        }
        protected String cdTipoMov;
        public String getCdTipoMov() {
            return cdTipoMov;
        }
        public void setCdTipoMov(String value) {
            this.cdTipoMov = value;
        }
        protected XMLGregorianCalendar dtMovimento;
        public XMLGregorianCalendar getDtMovimento() {
            return dtMovimento;
        }
        public void setDtMovimento(XMLGregorianCalendar value) {
            this.dtMovimento = value;
        }
        protected XMLGregorianCalendar dtPosicaoFundo;
        public XMLGregorianCalendar getDtPosicaoFundo() {
            return dtPosicaoFundo;
        }
        public void setDtPosicaoFundo(XMLGregorianCalendar value) {
            this.dtPosicaoFundo = value;
        }
        protected String icArLiquidacao;
        public String getIcArLiquidacao() {
            return icArLiquidacao;
        }
        public void setIcArLiquidacao(String value) {
            this.icArLiquidacao = value;
        }
        protected String icSnMovRestaurado;
        public String getIcSnMovRestaurado() {
            return icSnMovRestaurado;
        }
        public void setIcSnMovRestaurado(String value) {
            this.icSnMovRestaurado = value;
        }
        protected Integer idBanco;
        public Integer getIdBanco() {
            return idBanco;
        }
        public void setIdBanco(Integer value) {
            this.idBanco = value;
        }
        protected Long idNota;
        public Long getIdNota() {
            return idNota;
        }
        public void setIdNota(Long value) {
            this.idNota = value;
        }
        protected BigDecimal qtCotasDigitada;
        public BigDecimal getQtCotasDigitada() {
            return qtCotasDigitada;
        }
        public void setQtCotasDigitada(BigDecimal value) {
            this.qtCotasDigitada = value;
        }
        protected BigDecimal vlDigitado;
        public BigDecimal getVlDigitado() {
            return vlDigitado;
        }
        public void setVlDigitado(BigDecimal value) {
            this.vlDigitado = value;
        }
    }
}

