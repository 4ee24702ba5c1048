package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import java.io.Serializable;

/**
 * Endereco de uma pessoa.
 */
public class Endereco implements Serializable {

    /**
     * Kept at 1 so instances serialized earlier still read back; change it only when the stored
     * form changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; nothing here checks it against the other fields.
     */
    private TipoEndereco tipoEndereco;

    /** Logradouro */
    private String nome;

    /**
     * Text rather than a number, so values with letters or leading zeros are kept as given.
     */
    private String numero;

    private String complemento;

    private String bairro;

    private String cidade;

    private String estado;

    /**
     * A CEP object, while zipCode is plain text; either one may be null.
     */
    private CEP cep;

    private String caixaPostal;

    /**
     * Country as free text, not the Pais domain bean.
     */
    private String pais;

    /** "S" quando o endereco e no exterior, "N" no Brasil */
    private String estrangeiro;

    /**
     * Free text kept apart from estado; setting one does not clear the other.
     */
    private String estadoEstrangeiro;

    private String zipCode;

    /**
     * Area code and number are stored apart; join them when a full phone number is needed.
     */
    private String telefoneDdd;

    private String telefoneNumero;

    /**
     * Split the same way as the phone: area code here, number in faxNumero.
     */
    private String faxDdd;

    private String faxNumero;

    /**
     * Stored as given; no format check happens here.
     */
    private String email;

    /**
     * @return the tipoEndereco
     */
    public TipoEndereco getTipoEndereco() {
        return tipoEndereco;
    }

    /**
     * @param pTipoEndereco the tipoEndereco to set
     */
    public void setTipoEndereco(TipoEndereco pTipoEndereco) {
        this.tipoEndereco = pTipoEndereco;
    }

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
     * @return the numero
     */
    public String getNumero() {
        return numero;
    }

    /**
     * @param pNumero the numero to set
     */
    public void setNumero(String pNumero) {
        this.numero = pNumero;
    }

    /**
     * @return the complemento
     */
    public String getComplemento() {
        return complemento;
    }

    /**
     * @param pComplemento the complemento to set
     */
    public void setComplemento(String pComplemento) {
        this.complemento = pComplemento;
    }

    /**
     * @return the bairro
     */
    public String getBairro() {
        return bairro;
    }

    /**
     * @param pBairro the bairro to set
     */
    public void setBairro(String pBairro) {
        this.bairro = pBairro;
    }

    /**
     * @return the cidade
     */
    public String getCidade() {
        return cidade;
    }

    /**
     * @param pCidade the cidade to set
     */
    public void setCidade(String pCidade) {
        this.cidade = pCidade;
    }

    /**
     * @return the estado
     */
    public String getEstado() {
        return estado;
    }

    /**
     * @param pEstado the estado to set
     */
    public void setEstado(String pEstado) {
        this.estado = pEstado;
    }

    /**
     * @return the cep
     */
    public CEP getCep() {
        return cep;
    }

    /**
     * @param pCep the cep to set
     */
    public void setCep(CEP pCep) {
        this.cep = pCep;
    }

    /**
     * @return the caixaPostal
     */
    public String getCaixaPostal() {
        return caixaPostal;
    }

    /**
     * @param pCaixaPostal the caixaPostal to set
     */
    public void setCaixaPostal(String pCaixaPostal) {
        this.caixaPostal = pCaixaPostal;
    }

    /**
     * @return the pais
     */
    public String getPais() {
        return pais;
    }

    /**
     * @param pPais the pais to set
     */
    public void setPais(String pPais) {
        this.pais = pPais;
    }

    /**
     * @return the estrangeiro
     */
    public String getEstrangeiro() {
        // Returns the raw flag text; compare it with "S" instead of treating it as a Boolean.
        return estrangeiro;
    }

    /**
     * @param pEstrangeiro the estrangeiro to set
     */
    public void setEstrangeiro(String pEstrangeiro) {
        // Accepts any string; only "S" and "N" carry meaning, per the field comment.
        this.estrangeiro = pEstrangeiro;
    }

    /**
     * @return the estadoEstrangeiro
     */
    public String getEstadoEstrangeiro() {
        return estadoEstrangeiro;
    }

    /**
     * @param pEstadoEstrangeiro the estadoEstrangeiro to set
     */
    public void setEstadoEstrangeiro(String pEstadoEstrangeiro) {
        this.estadoEstrangeiro = pEstadoEstrangeiro;
    }

    /**
     * @return the zipCode
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * @param pZipCode the zipCode to set
     */
    public void setZipCode(String pZipCode) {
        this.zipCode = pZipCode;
    }

    /**
     * @return the telefoneDdd
     */
    public String getTelefoneDdd() {
        return telefoneDdd;
    }

    /**
     * @param pTelefoneDdd the telefoneDdd to set
     */
    public void setTelefoneDdd(String pTelefoneDdd) {
        this.telefoneDdd = pTelefoneDdd;
    }

    /**
     * @return the telefoneNumero
     */
    public String getTelefoneNumero() {
        return telefoneNumero;
    }

    /**
     * @param pTelefoneNumero the telefoneNumero to set
     */
    public void setTelefoneNumero(String pTelefoneNumero) {
        this.telefoneNumero = pTelefoneNumero;
    }

    /**
     * @return the faxDdd
     */
    public String getFaxDdd() {
        return faxDdd;
    }

    /**
     * @param pFaxDdd the faxDdd to set
     */
    public void setFaxDdd(String pFaxDdd) {
        this.faxDdd = pFaxDdd;
    }

    /**
     * @return the faxNumero
     */
    public String getFaxNumero() {
        return faxNumero;
    }

    /**
     * @param pFaxNumero the faxNumero to set
     */
    public void setFaxNumero(String pFaxNumero) {
        this.faxNumero = pFaxNumero;
    }

    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param pEmail the email to set
     */
    public void setEmail(String pEmail) {
        this.email = pEmail;
    }

}
