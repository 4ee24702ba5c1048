package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import java.util.Date;

/**
 * Pessoa fisica do cadastro de clientes.
 */
public class PessoaFisica extends Pessoa {

    /**
     * Pessoa's fields are checked against Pessoa's own serialVersionUID, so changes to those
     * fields require updating that value, not this one.
     */
    private static final long serialVersionUID = 1L;

    private String nome;

    private String nomeCompleto;

    /**
     * Null when the source value had no digits, since Cpf.valueOf returns null for that input.
     */
    private Cpf cpf;

    /**
     * Null when the stored code is neither "M" nor "F", since Sexo.getSexoLegado returns null for
     * unknown codes.
     */
    private Sexo sexo;

    /**
     * A mutable Date, stored and returned without copying.
     */
    private Date dataNascimento;

    /** Codigo do estado civil (ID_ESTADO_CIVIL) */
    private Integer estadoCivil;

    private String naturalidade;

    private String nomePai;

    private String nomeMae;

    /** Numero do RG */
    private String numDocumento;

    /**
     * Issuing body of the RG in numDocumento; free text.
     */
    private String orgaoEmissor;

    private Date dataExpedicao;

    /**
     * Description text; its code is kept separately in codOcupacaoProfissional, and nothing here
     * keeps the two in step.
     */
    private String ocupacaoProfissional;

    private String codOcupacaoProfissional;

    /** Nome da empresa empregadora */
    private String empresaEmpresagora;

    /**
     * @return the nome
     */
    public String getNome() {
        return nome;
    }

    /**
     * @param pNome the nome to set
     */
    public void setNome(String pNome) {
        this.nome = pNome;
    }

    /**
     * @return the nomeCompleto
     */
    public String getNomeCompleto() {
        return nomeCompleto;
    }

    /**
     * @param pNomeCompleto the nomeCompleto to set
     */
    public void setNomeCompleto(String pNomeCompleto) {
        this.nomeCompleto = pNomeCompleto;
    }

    /**
     * @return the cpf
     */
    public Cpf getCpf() {
        // May return null; check for null before calling getCpfFormatado or getCpfSemFormatacao.
        return cpf;
    }

    /**
     * @param pCpf the cpf to set
     */
    public void setCpf(Cpf pCpf) {
        this.cpf = pCpf;
    }

    /**
     * @return the sexo
     */
    public Sexo getSexo() {
        return sexo;
    }

    /**
     * @param pSexo the sexo to set
     */
    public void setSexo(Sexo pSexo) {
        this.sexo = pSexo;
    }

    /**
     * @return the dataNascimento
     */
    public Date getDataNascimento() {
        return dataNascimento;
    }

    /**
     * @param pDataNascimento the dataNascimento to set
     */
    public void setDataNascimento(Date pDataNascimento) {
        this.dataNascimento = pDataNascimento;
    }

    /**
     * @return the estadoCivil
     */
    public Integer getEstadoCivil() {
        // Only the code, not an EstadoCivil bean, so the description has to be looked up when
        // needed.
        return estadoCivil;
    }

    /**
     * @param pEstadoCivil the estadoCivil to set
     */
    public void setEstadoCivil(Integer pEstadoCivil) {
        this.estadoCivil = pEstadoCivil;
    }

    /**
     * @return the naturalidade
     */
    public String getNaturalidade() {
        return naturalidade;
    }

    /**
     * @param pNaturalidade the naturalidade to set
     */
    public void setNaturalidade(String pNaturalidade) {
        this.naturalidade = pNaturalidade;
    }

    /**
     * @return the nomePai
     */
    public String getNomePai() {
        return nomePai;
    }

    /**
     * @param pNomePai the nomePai to set
     */
    public void setNomePai(String pNomePai) {
        this.nomePai = pNomePai;
    }

    /**
     * @return the nomeMae
     */
    public String getNomeMae() {
        return nomeMae;
    }

    /**
     * @param pNomeMae the nomeMae to set
     */
    public void setNomeMae(String pNomeMae) {
        this.nomeMae = pNomeMae;
    }

    /**
     * @return the numDocumento
     */
    public String getNumDocumento() {
        return numDocumento;
    }

    /**
     * @param pNumDocumento the numDocumento to set
     */
    public void setNumDocumento(String pNumDocumento) {
        this.numDocumento = pNumDocumento;
    }

    /**
     * @return the orgaoEmissor
     */
    public String getOrgaoEmissor() {
        return orgaoEmissor;
    }

    /**
     * @param pOrgaoEmissor the orgaoEmissor to set
     */
    public void setOrgaoEmissor(String pOrgaoEmissor) {
        this.orgaoEmissor = pOrgaoEmissor;
    }

    /**
     * @return the dataExpedicao
     */
    public Date getDataExpedicao() {
        return dataExpedicao;
    }

    /**
     * @param pDataExpedicao the dataExpedicao to set
     */
    public void setDataExpedicao(Date pDataExpedicao) {
        this.dataExpedicao = pDataExpedicao;
    }

    /**
     * @return the ocupacaoProfissional
     */
    public String getOcupacaoProfissional() {
        return ocupacaoProfissional;
    }

    /**
     * @param pOcupacaoProfissional the ocupacaoProfissional to set
     */
    public void setOcupacaoProfissional(String pOcupacaoProfissional) {
        this.ocupacaoProfissional = pOcupacaoProfissional;
    }

    /**
     * @return the codOcupacaoProfissional
     */
    public String getCodOcupacaoProfissional() {
        return codOcupacaoProfissional;
    }

    /**
     * @param pCodOcupacaoProfissional the codOcupacaoProfissional to set
     */
    public void setCodOcupacaoProfissional(String pCodOcupacaoProfissional) {
        this.codOcupacaoProfissional = pCodOcupacaoProfissional;
    }

    /**
     * @return the empresaEmpresagora
     */
    public String getEmpresaEmpresagora() {
        return empresaEmpresagora;
    }

    /**
     * @param pEmpresaEmpresagora the empresaEmpresagora to set
     */
    public void setEmpresaEmpresagora(String pEmpresaEmpresagora) {
        this.empresaEmpresagora = pEmpresaEmpresagora;
    }

}
