package br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Representação de um arquivo a ser publicado. Armazena as informações alem do fisico
 * 
 */
public class Arquivo implements Serializable {

    /**
     * Número de série
     */
    private static final long serialVersionUID = 5734865913688481235L;

    /**
     * Arquivo ID
     */
    private Integer arquivoId;

    /**
     * Identificacao da publicacao
     */
    private Integer publicacaoId;

    /**
     * Data de Referencia do arquivo
     */
    private Date dataReferencia;

    /**
     * Tamanho original do arquivo
     */
    private Integer tamanho;

    /**
     * Nome do arquivo
     */
    private String nome;

    /**
     * Número de Protocolo de publicacao
     */
    private Long numeroProtocolo;

    /**
     * @return the arquivoId
     */
    public Integer getArquivoId() {
        return arquivoId;
    }

    /**
     * @param pArquivoId the arquivoId to set
     */
    public void setArquivoId(final Integer pArquivoId) {
        arquivoId = pArquivoId;
    }

    /**
     * @return the publicacaoId
     */
    public Integer getPublicacaoId() {
        return publicacaoId;
    }

    /**
     * @param pPublicacaoId the publicacaoId to set
     */
    public void setPublicacaoId(final Integer pPublicacaoId) {
        publicacaoId = pPublicacaoId;
    }

    /**
     * @return the dataReferencia
     */
    public Date getDataReferencia() {
        return dataReferencia;
    }

    /**
     * @param pDataReferencia the dataReferencia to set
     */
    public void setDataReferencia(final Date pDataReferencia) {
        dataReferencia = pDataReferencia;
    }

    /**
     * @return the tamanho
     */
    public Integer getTamanho() {
        return tamanho;
    }

    /**
     * @param pTamanho the tamanho to set
     */
    public void setTamanho(final Integer pTamanho) {
        tamanho = pTamanho;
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
    public void setNome(final String pNome) {
        nome = pNome;
    }

    /**
     * @return the numeroProtocolo
     */
    public Long getNumeroProtocolo() {
        return numeroProtocolo;
    }

    /**
     * @param pNumeroProtocolo the numeroProtocolo to set
     */
    public void setNumeroProtocolo(final Long pNumeroProtocolo) {
        numeroProtocolo = pNumeroProtocolo;
    }

    @Override
    public boolean equals(final Object pObj) {
        // Two files are equal only when arquivoId, numeroProtocolo and publicacaoId are all set on
        // this object and match the other's. If any of these ids is null here, the result is
        // false, even when an object is compared with itself. Example: ids 3, protocol 10 and
        // publication 7 on both objects are equal. The same values with a null protocol are not.
        if (pObj instanceof Arquivo) {
            final Arquivo lArquivo = (Arquivo) pObj;

            return (this.arquivoId != null && this.arquivoId.equals(lArquivo.getArquivoId())
                            && this.numeroProtocolo != null
                            && this.numeroProtocolo.equals(lArquivo.getNumeroProtocolo()) && this.publicacaoId != null
                            && this.publicacaoId.equals(lArquivo.getPublicacaoId()));
        }

        // An argument that is not an Arquivo, including null, is never equal.
        return false;
    }

    @Override
    public int hashCode() {
        int lHash = 17;
        lHash = 31 * lHash + (arquivoId == null ? 0 : arquivoId.hashCode());
        lHash = 31 * lHash + (numeroProtocolo == null ? 0 : numeroProtocolo.hashCode());
        lHash = 31 * lHash + (publicacaoId == null ? 0 : publicacaoId.hashCode());
        return lHash;
    }
}
