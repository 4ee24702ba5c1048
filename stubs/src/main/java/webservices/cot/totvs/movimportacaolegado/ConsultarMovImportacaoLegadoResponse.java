/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultarMovImportacaoLegadoResponse of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimportacaolegado;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;
import webservices.cot.totvs.global.ResponseMessages;

public class ConsultarMovImportacaoLegadoResponse {
    protected ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado movImportacaoLegado;
    public ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado getMovImportacaoLegado() {
        return movImportacaoLegado;
    }
    public void setMovImportacaoLegado(ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado value) {
        this.movImportacaoLegado = value;
    }
    protected ResponseMessages responseMessages;
    public ResponseMessages getResponseMessages() {
        return responseMessages;
    }
    public void setResponseMessages(ResponseMessages value) {
        this.responseMessages = value;
    }
    public static class MovImportacaoLegado {
        protected ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado.Movimentos movimentos;
        public ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado.Movimentos getMovimentos() {
            return movimentos;
        }
        public void setMovimentos(ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado.Movimentos value) {
            this.movimentos = value;
        }
        public static class Movimentos {
            protected List<ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado.Movimentos.Movimento> movimento;
            public List<ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado.Movimentos.Movimento> getMovimento() {
                if (movimento == null) {
                    movimento = new ArrayList<ConsultarMovImportacaoLegadoResponse.MovImportacaoLegado.Movimentos.Movimento>();
                }
                return movimento;
            }
            public static class Movimento {
                protected String cdAgencia;
                public String getCdAgencia() {
                    return cdAgencia;
                }
                public void setCdAgencia(String value) {
                    this.cdAgencia = value;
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
                protected String dsArLiquidacao;
                public String getDsArLiquidacao() {
                    return dsArLiquidacao;
                }
                public void setDsArLiquidacao(String value) {
                    this.dsArLiquidacao = value;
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
                protected String dsPadraoMov;
                public String getDsPadraoMov() {
                    return dsPadraoMov;
                }
                public void setDsPadraoMov(String value) {
                    this.dsPadraoMov = value;
                }
                protected String dsRetornoImp;
                public String getDsRetornoImp() {
                    return dsRetornoImp;
                }
                public void setDsRetornoImp(String value) {
                    this.dsRetornoImp = value;
                }
                protected String dsTipoMov;
                public String getDsTipoMov() {
                    return dsTipoMov;
                }
                public void setDsTipoMov(String value) {
                    this.dsTipoMov = value;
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
                protected String nmFundo;
                public String getNmFundo() {
                    return nmFundo;
                }
                public void setNmFundo(String value) {
                    this.nmFundo = value;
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
    }
}

