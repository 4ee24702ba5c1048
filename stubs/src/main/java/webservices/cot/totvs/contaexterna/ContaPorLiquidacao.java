/*
 * Stand-in for the wsimport-generated JAXB request/response type ContaPorLiquidacao of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.contaexterna;


public class ContaPorLiquidacao {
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
    protected String dvConta;
    public String getDvConta() {
        return dvConta;
    }
    public void setDvConta(String value) {
        this.dvConta = value;
    }
    protected String icSnDefault;
    public String getIcSnDefault() {
        return icSnDefault;
    }
    public void setIcSnDefault(String value) {
        this.icSnDefault = value;
    }
    protected String icSnPrivate;
    public String getIcSnPrivate() {
        return icSnPrivate;
    }
    public void setIcSnPrivate(String value) {
        this.icSnPrivate = value;
    }
    protected Long idBanco;
    public Long getIdBanco() {
        return idBanco;
    }
    public void setIdBanco(Long value) {
        this.idBanco = value;
    }
}

