package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;

/**
 * Bean que representa o grau de compensação de Imposto de Renda.
 */
public class GrauCompensacaoIR implements Serializable {

    /** serialVersionUID. */
    private static final long serialVersionUID = 7460466691238721844L;

    /** codigo. */
    private String codigo;

    /** descricao. */
    private String descricao;
    
    /** abreviacao */
    private String abreviacao;
    
    /**
     * Método get para o atributo codigo.
     *
     * @return codigo
     */
    public String getCodigo() {
        // The codigo may be null until set, and nothing here checks its format or length.
        return codigo;
    }

    /**
     * Método set para o atributo codigo.
     *
     * @param pCodigo codigo
     */
    public void setCodigo(String pCodigo) {
        codigo = pCodigo;
    }

    /**
     * Método get para o atributo descricao.
     *
     * @return descricao
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Método set para o atributo descricao.
     *
     * @param pDescricao descricao
     */
    public void setDescricao(String pDescricao) {
        // The description and the abbreviation are separate fields, and neither is derived from
        // the other.
        descricao = pDescricao;
    }

    /**
     * Método get para o atributo abreviacao.
     * @return abreviacao
     */
    public String getAbreviacao() {
        // The abbreviation may be null until set.
        return abreviacao;
    }

    /**
     * Método set para o atributo abreviacao.
     * @param pAbreviacao abreviacao
     */
    public void setAbreviacao(String pAbreviacao) {
        abreviacao = pAbreviacao;
    }

}
