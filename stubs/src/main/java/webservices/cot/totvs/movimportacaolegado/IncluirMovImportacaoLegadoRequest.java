/*
 * Stand-in for the wsimport-generated JAXB request/response type IncluirMovImportacaoLegadoRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimportacaolegado;

import java.math.BigDecimal;
import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.MessageControl;

public class IncluirMovImportacaoLegadoRequest {
    protected MessageControl messageControl;
    public MessageControl getMessageControl() {
        return messageControl;
    }
    public void setMessageControl(MessageControl value) {
        this.messageControl = value;
    }
    protected IncluirMovImportacaoLegadoRequest.MovImportacaoLegado movImportacaoLegado;
    public IncluirMovImportacaoLegadoRequest.MovImportacaoLegado getMovImportacaoLegado() {
        return movImportacaoLegado;
    }
    public void setMovImportacaoLegado(IncluirMovImportacaoLegadoRequest.MovImportacaoLegado value) {
        this.movImportacaoLegado = value;
    }
    public static class MovImportacaoLegado {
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
        protected XMLGregorianCalendar dtMov;
        public XMLGregorianCalendar getDtMov() {
            return dtMov;
        }
        public void setDtMov(XMLGregorianCalendar value) {
            this.dtMov = value;
        }
        protected String icArLiquidacao;
        public String getIcArLiquidacao() {
            return icArLiquidacao;
        }
        public void setIcArLiquidacao(String value) {
            this.icArLiquidacao = value;
        }
        protected String icSnCpmf;
        public String getIcSnCpmf() {
            return icSnCpmf;
        }
        public void setIcSnCpmf(String value) {
            this.icSnCpmf = value;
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
        protected Long idNotaDigitada;
        public Long getIdNotaDigitada() {
            return idNotaDigitada;
        }
        public void setIdNotaDigitada(Long value) {
            this.idNotaDigitada = value;
        }
        protected Long idProtocolo;
        public Long getIdProtocolo() {
            return idProtocolo;
        }
        public void setIdProtocolo(Long value) {
            this.idProtocolo = value;
        }
        protected String opcao;
        public String getOpcao() {
            return opcao;
        }
        public void setOpcao(String value) {
            this.opcao = value;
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

