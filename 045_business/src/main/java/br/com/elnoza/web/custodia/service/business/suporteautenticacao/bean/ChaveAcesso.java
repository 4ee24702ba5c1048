package br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import java.io.Serializable;
import java.util.Date;

/**
 * Chave de acesso de um cliente (nChaveAcssoCli): numero, nome, documento do titular, situacao e datas.
 */
public class ChaveAcesso implements Serializable {

    /**
     * The value is fixed at 1L, so adding a field still lets older serialized forms load, with the
     * new field at its default.
     */
    private static final long serialVersionUID = 1L;

    /**
     * numero is null until set. This class has no equals override, so two keys with the same
     * numero are different objects.
     */
    private Integer numero;

    private String nome;

    /**
     * tipo and situacao are enum references that are null until set. A switch on an unset one
     * throws NullPointerException.
     */
    private StatusTipoChaveAcesso tipo;

    private StatusSituacaoChaveAcesso situacao;

    /**
     * documento is null until set and is kept as the reference given.
     */
    private Documento documento;

    private String email;

    private Usuario usuario;

    /** Tentativas de senha invalida desde o ultimo acesso valido */
    private int qtdTentativasAcesso;

    /**
     * All four dates are null until set. Nothing here checks their order, for example inclusion
     * before exclusion.
     */
    private Date dataInclusao;

    private Date dataExclusao;

    private Date dataUltimoAcesso;

    private Date dataUltimaAtualizacao;

    /**
     * @return the numero
     */
    public Integer getNumero() {
        return numero;
    }

    /**
     * @param pNumero the numero to set
     */
    public void setNumero(Integer pNumero) {
        this.numero = pNumero;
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
     * @return the tipo
     */
    public StatusTipoChaveAcesso getTipo() {
        return tipo;
    }

    /**
     * @param pTipo the tipo to set
     */
    public void setTipo(StatusTipoChaveAcesso pTipo) {
        this.tipo = pTipo;
    }

    /**
     * @return the situacao
     */
    public StatusSituacaoChaveAcesso getSituacao() {
        return situacao;
    }

    /**
     * @param pSituacao the situacao to set
     */
    public void setSituacao(StatusSituacaoChaveAcesso pSituacao) {
        this.situacao = pSituacao;
    }

    /**
     * @return the documento
     */
    public Documento getDocumento() {
        return documento;
    }

    /**
     * @param pDocumento the documento to set
     */
    public void setDocumento(Documento pDocumento) {
        this.documento = pDocumento;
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

    /**
     * @return the usuario
     */
    public Usuario getUsuario() {
        return usuario;
    }

    /**
     * @param pUsuario the usuario to set
     */
    public void setUsuario(Usuario pUsuario) {
        this.usuario = pUsuario;
    }

    /**
     * @return the qtdTentativasAcesso
     */
    public int getQtdTentativasAcesso() {
        // This is a primitive int, so a new key starts at 0 attempts and never reads as null.
        return qtdTentativasAcesso;
    }

    /**
     * @param pQtdTentativasAcesso the qtdTentativasAcesso to set
     */
    public void setQtdTentativasAcesso(int pQtdTentativasAcesso) {
        // No range is enforced, so a negative count is accepted as given.
        this.qtdTentativasAcesso = pQtdTentativasAcesso;
    }

    /**
     * @return the dataInclusao
     */
    public Date getDataInclusao() {
        return dataInclusao;
    }

    /**
     * @param pDataInclusao the dataInclusao to set
     */
    public void setDataInclusao(Date pDataInclusao) {
        this.dataInclusao = pDataInclusao;
    }

    /**
     * @return the dataExclusao
     */
    public Date getDataExclusao() {
        return dataExclusao;
    }

    /**
     * @param pDataExclusao the dataExclusao to set
     */
    public void setDataExclusao(Date pDataExclusao) {
        this.dataExclusao = pDataExclusao;
    }

    /**
     * @return the dataUltimoAcesso
     */
    public Date getDataUltimoAcesso() {
        return dataUltimoAcesso;
    }

    /**
     * @param pDataUltimoAcesso the dataUltimoAcesso to set
     */
    public void setDataUltimoAcesso(Date pDataUltimoAcesso) {
        this.dataUltimoAcesso = pDataUltimoAcesso;
    }

    /**
     * @return the dataUltimaAtualizacao
     */
    public Date getDataUltimaAtualizacao() {
        return dataUltimaAtualizacao;
    }

    /**
     * @param pDataUltimaAtualizacao the dataUltimaAtualizacao to set
     */
    public void setDataUltimaAtualizacao(Date pDataUltimaAtualizacao) {
        this.dataUltimaAtualizacao = pDataUltimaAtualizacao;
    }

}
