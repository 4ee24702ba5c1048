package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Dados comuns a pessoas fisicas e juridicas do cadastro de clientes.
 */
public class Pessoa implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Set on its own; nothing here keeps it in step with the actual subclass, such as
     * PessoaFisica.
     */
    private TipoPessoa tipoPessoa;

    /**
     * Kept as text, so leading zeros are preserved.
     */
    private String codigoCliente;

    private String nacionalidade;

    private String domicilio;

    private List<Endereco> listaEnderecos;

    /**
     * A Double, so money amounts are binary approximations; null means the value was not informed.
     */
    private Double rendaMensal;

    /**
     * Same as rendaMensal: a Double, and null when not informed.
     */
    private Double situacaoPatrimonial;

    private String ocupacao;

    private String conhecimentoFinanceiro;

    /** Pessoa politicamente exposta: "1" quando exposta */
    private String pessoaExposta;

    private Date dataAlteracaoCadastral;

    private Date dataRenovacaoCadastral;

    /**
     * @return the tipoPessoa
     */
    public TipoPessoa getTipoPessoa() {
        return tipoPessoa;
    }

    /**
     * @param pTipoPessoa the tipoPessoa to set
     */
    public void setTipoPessoa(TipoPessoa pTipoPessoa) {
        this.tipoPessoa = pTipoPessoa;
    }

    /**
     * @return the codigoCliente
     */
    public String getCodigoCliente() {
        return codigoCliente;
    }

    /**
     * @param pCodigoCliente the codigoCliente to set
     */
    public void setCodigoCliente(String pCodigoCliente) {
        this.codigoCliente = pCodigoCliente;
    }

    /**
     * @return the nacionalidade
     */
    public String getNacionalidade() {
        return nacionalidade;
    }

    /**
     * @param pNacionalidade the nacionalidade to set
     */
    public void setNacionalidade(String pNacionalidade) {
        this.nacionalidade = pNacionalidade;
    }

    /**
     * @return the domicilio
     */
    public String getDomicilio() {
        return domicilio;
    }

    /**
     * @param pDomicilio the domicilio to set
     */
    public void setDomicilio(String pDomicilio) {
        this.domicilio = pDomicilio;
    }

    /**
     * @return the listaEnderecos
     */
    public List<Endereco> getListaEnderecos() {
        // Returns the stored list itself, null until set; changes made by the caller show up in
        // this bean.
        return listaEnderecos;
    }

    /**
     * @param pListaEnderecos the listaEnderecos to set
     */
    public void setListaEnderecos(List<Endereco> pListaEnderecos) {
        // Keeps the caller's list reference without copying it.
        this.listaEnderecos = pListaEnderecos;
    }

    /**
     * @return the rendaMensal
     */
    public Double getRendaMensal() {
        return rendaMensal;
    }

    /**
     * @param pRendaMensal the rendaMensal to set
     */
    public void setRendaMensal(Double pRendaMensal) {
        this.rendaMensal = pRendaMensal;
    }

    /**
     * @return the situacaoPatrimonial
     */
    public Double getSituacaoPatrimonial() {
        return situacaoPatrimonial;
    }

    /**
     * @param pSituacaoPatrimonial the situacaoPatrimonial to set
     */
    public void setSituacaoPatrimonial(Double pSituacaoPatrimonial) {
        this.situacaoPatrimonial = pSituacaoPatrimonial;
    }

    /**
     * @return the ocupacao
     */
    public String getOcupacao() {
        return ocupacao;
    }

    /**
     * @param pOcupacao the ocupacao to set
     */
    public void setOcupacao(String pOcupacao) {
        this.ocupacao = pOcupacao;
    }

    /**
     * @return the conhecimentoFinanceiro
     */
    public String getConhecimentoFinanceiro() {
        return conhecimentoFinanceiro;
    }

    /**
     * @param pConhecimentoFinanceiro the conhecimentoFinanceiro to set
     */
    public void setConhecimentoFinanceiro(String pConhecimentoFinanceiro) {
        this.conhecimentoFinanceiro = pConhecimentoFinanceiro;
    }

    /**
     * @return the pessoaExposta
     */
    public String getPessoaExposta() {
        // Raw code; test it with equals("1") instead of parsing it as a number.
        return pessoaExposta;
    }

    /**
     * @param pPessoaExposta the pessoaExposta to set
     */
    public void setPessoaExposta(String pPessoaExposta) {
        this.pessoaExposta = pPessoaExposta;
    }

    /**
     * @return the dataAlteracaoCadastral
     */
    public Date getDataAlteracaoCadastral() {
        // Returns the stored Date itself; Date is mutable, so changing it changes this bean.
        return dataAlteracaoCadastral;
    }

    /**
     * @param pDataAlteracaoCadastral the dataAlteracaoCadastral to set
     */
    public void setDataAlteracaoCadastral(Date pDataAlteracaoCadastral) {
        this.dataAlteracaoCadastral = pDataAlteracaoCadastral;
    }

    /**
     * @return the dataRenovacaoCadastral
     */
    public Date getDataRenovacaoCadastral() {
        return dataRenovacaoCadastral;
    }

    /**
     * @param pDataRenovacaoCadastral the dataRenovacaoCadastral to set
     */
    public void setDataRenovacaoCadastral(Date pDataRenovacaoCadastral) {
        this.dataRenovacaoCadastral = pDataRenovacaoCadastral;
    }

}
