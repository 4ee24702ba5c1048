/*
 * Stand-in for the wsimport-generated JAXB request/response type ConsultarMovimentoDuplicadoRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimentoduplicado;

import java.math.BigDecimal;
import javax.xml.datatype.XMLGregorianCalendar;

public class ConsultarMovimentoDuplicadoRequest {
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
    protected XMLGregorianCalendar dtLiqFisica;
    public XMLGregorianCalendar getDtLiqFisica() {
        return dtLiqFisica;
    }
    public void setDtLiqFisica(XMLGregorianCalendar value) {
        this.dtLiqFisica = value;
    }
    protected XMLGregorianCalendar dtMovimento;
    public XMLGregorianCalendar getDtMovimento() {
        return dtMovimento;
    }
    public void setDtMovimento(XMLGregorianCalendar value) {
        this.dtMovimento = value;
    }
    protected String icArLiquidacao;
    public String getIcArLiquidacao() {
        return icArLiquidacao;
    }
    public void setIcArLiquidacao(String value) {
        this.icArLiquidacao = value;
    }
    protected String icSnFeitoConferido;
    public String getIcSnFeitoConferido() {
        return icSnFeitoConferido;
    }
    public void setIcSnFeitoConferido(String value) {
        this.icSnFeitoConferido = value;
    }
    protected Integer idBanco;
    public Integer getIdBanco() {
        return idBanco;
    }
    public void setIdBanco(Integer value) {
        this.idBanco = value;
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

