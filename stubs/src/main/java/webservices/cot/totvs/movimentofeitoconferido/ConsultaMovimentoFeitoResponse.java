/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultaMovimentoFeitoResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentofeitoconferido;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.ResponseMessages;

public class ConsultaMovimentoFeitoResponse {
    protected List<ConsultaMovimentoFeitoResponse.MovimentoFeito> movimentoFeito;
    public List<ConsultaMovimentoFeitoResponse.MovimentoFeito> getMovimentoFeito() {
        if (movimentoFeito == null) {
            movimentoFeito = new ArrayList<ConsultaMovimentoFeitoResponse.MovimentoFeito>();
        }
        return movimentoFeito;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
    public static class MovimentoFeito {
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
        protected String cdStatus;
        public String getCdStatus() {
            return cdStatus;
        }
        public void setCdStatus(String value) {
            this.cdStatus = value;
        }
        protected String cdTipoMov;
        public String getCdTipoMov() {
            return cdTipoMov;
        }
        public void setCdTipoMov(String value) {
            this.cdTipoMov = value;
        }
        protected String cdUsuarioConferencia;
        public String getCdUsuarioConferencia() {
            return cdUsuarioConferencia;
        }
        public void setCdUsuarioConferencia(String value) {
            this.cdUsuarioConferencia = value;
        }
        protected String cdUsuarioDigitacao;
        public String getCdUsuarioDigitacao() {
            return cdUsuarioDigitacao;
        }
        public void setCdUsuarioDigitacao(String value) {
            this.cdUsuarioDigitacao = value;
        }
        protected String dsClearing;
        public String getDsClearing() {
            return dsClearing;
        }
        public void setDsClearing(String value) {
            this.dsClearing = value;
        }
        protected String dsFormaLiquidacao;
        public String getDsFormaLiquidacao() {
            return dsFormaLiquidacao;
        }
        public void setDsFormaLiquidacao(String value) {
            this.dsFormaLiquidacao = value;
        }
        protected String dsTipoMov;
        public String getDsTipoMov() {
            return dsTipoMov;
        }
        public void setDsTipoMov(String value) {
            this.dsTipoMov = value;
        }
        protected XMLGregorianCalendar dtLiqFinanceira;
        public XMLGregorianCalendar getDtLiqFinanceira() {
            return dtLiqFinanceira;
        }
        public void setDtLiqFinanceira(XMLGregorianCalendar value) {
            this.dtLiqFinanceira = value;
        }
        protected XMLGregorianCalendar dtLiqFisica;
        public XMLGregorianCalendar getDtLiqFisica() {
            return dtLiqFisica;
        }
        public void setDtLiqFisica(XMLGregorianCalendar value) {
            this.dtLiqFisica = value;
        }
        protected XMLGregorianCalendar dtMov;
        public XMLGregorianCalendar getDtMov() {
            return dtMov;
        }
        public void setDtMov(XMLGregorianCalendar value) {
            this.dtMov = value;
        }
        protected String dvConta;
        public String getDvConta() {
            return dvConta;
        }
        public void setDvConta(String value) {
            this.dvConta = value;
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
        protected Long idNotaDigitada;
        public Long getIdNotaDigitada() {
            return idNotaDigitada;
        }
        public void setIdNotaDigitada(Long value) {
            this.idNotaDigitada = value;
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

