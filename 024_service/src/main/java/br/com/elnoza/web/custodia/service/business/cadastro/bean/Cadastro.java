package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;

import java.io.Serializable;

/** 
 * Implementação da entidade Cadastro
 *
 */
public class Cadastro implements Serializable{
    
    /**
     * The same serialVersionUID is shared with ClienteComplemento, Conta and ContaCetip; it must
     * stay fixed while serialized instances of this class may still be read back.
     */
    private static final long serialVersionUID = -2573247950637469812L;
    
    /**
     * Both a CNPJ and a CPF slot exist; nothing here enforces that only one of them is set.
     */
    private Cnpj cnpj;
    private Cpf cpf;
    private TipoSolicitacaoCadastro tipoSolicitacao;
    private String nomeEmpresa;
    /**
     * The request date is kept as a String, so no format or validity check happens in this class.
     */
    private String dataSolicitacao;
    private String status;
    private TipoOperacaoCadastro tipoOperacao; 
    private String codigoCotista;
    private String nomeResponsavel;
    /**
     * Holds raw text only; nothing in this class parses or validates it as XML.
     */
    private String xml;
    

    /**
     * Construtor
     */
    public Cadastro(){
        // No field is initialized, so every reference field starts as null until a setter runs.
        super();
    }

    /**
     * Nome da empresa
     * 
     * @return nomeEmpresa
     */
    public String getNomeEmpresa() {
        return nomeEmpresa;
    }

    /**
     * Nome da empresa
     * 
     * @param pNomeEmpresa nome da empresa
     */
    public void setNomeEmpresa(String pNomeEmpresa) {
        this.nomeEmpresa = pNomeEmpresa;
    }

    /**
     * Data de solicitacao
     * 
     * @return dataSolicitacao
     */
    public String getDataSolicitacao() {
        return dataSolicitacao;
    }

    /**
     * Data de solicitacao
     * 
     * @param pDataSolicitacao data de solicitacao
     */
    public void setDataSolicitacao(String pDataSolicitacao) {
        this.dataSolicitacao = pDataSolicitacao;
    }

    /**
     * Status da solicitacao
     * 
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Status da solicitacao
     * 
     * @param pStatus status da solicitacao
     */
    public void setStatus(String pStatus) {
        this.status = pStatus;
    }

    /**
     * Tipo da operacao
     * 
     * @return tipoOperacao
     */
    public TipoOperacaoCadastro getTipoOperacao() {
        return tipoOperacao;
    }

    /**
     * Tipo da operacao
     * 
     * @param pTipoOperacao tipo da operacao
     */
    public void setTipoOperacao(TipoOperacaoCadastro pTipoOperacao) {
        this.tipoOperacao = pTipoOperacao;
    }

    /**
     * Codigo do cotista
     * 
     * @return codigoCotista
     */
    public String getCodigoCotista() {
        return codigoCotista;
    }

    /**
     * Codigo do cotista
     * 
     * @param pCodigoCotista codigo do cotista
     */
    public void setCodigoCotista(String pCodigoCotista) {
        this.codigoCotista = pCodigoCotista;
    }

    /**
     * Nome responsavel
     * 
     * @return nomeResponsavel
     */
    public String getNomeResponsavel() {
        return nomeResponsavel;
    }

    /**
     * Nome responsavel
     * @param pNomeResponsavel nome responsavel
     */
    public void setNomeResponsavel(String pNomeResponsavel) {
        this.nomeResponsavel = pNomeResponsavel;
    }

    /**
     * CNPJ
     * 
     * @return cnpj
     */
    public Cnpj getCnpj() {
        return cnpj;
    }

    /**
     * CNPJ
     * 
     * @param pCnpj cnpj
     */
    public void setCnpj(Cnpj pCnpj) {
        this.cnpj = pCnpj;
    }

    /**
     * CPF
     * 
     * @return cpf
     */
    public Cpf getCpf() {
        return cpf;
    }

    /**
     * CPF
     * 
     * @param pCpf cpf
     */
    public void setCpf(Cpf pCpf) {
        this.cpf = pCpf;
    }


    /**
     * Tipo da solicitacao
     * 
     * @return tipoSolicitacao
     */
    public TipoSolicitacaoCadastro getTipoSolicitacao() {
        return tipoSolicitacao;
    }

    /**
     * Tipo da solicitacao
     * 
     * @param pTipoSolicitacao tipo da solicitacao
     */
    public void setTipoSolicitacao(TipoSolicitacaoCadastro pTipoSolicitacao) {
        this.tipoSolicitacao = pTipoSolicitacao;
    }

    /**
     * @return the xml
     */
    public String getXml() {
        return xml;
    }

    /**
     * @param pXml the xml to set
     */
    public void setXml(String pXml) {
        this.xml = pXml;
    }
}
