package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import java.io.Serializable;

/**
 * Pais (tabela de dominio do cadastro); tipo vem da coluna IC_DB_PAIS.
 */
public class Pais implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as text, so leading zeros survive.
     */
    private String codigo;

    private String descricao;

    /**
     * Raw IC_DB_PAIS value as text; no enum limits which values it can take.
     */
    private String tipo;

    /**
     * @return the codigo
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * @param pCodigo the codigo to set
     */
    public void setCodigo(String pCodigo) {
        this.codigo = pCodigo;
    }

    /**
     * @return the descricao
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * @param pDescricao the descricao to set
     */
    public void setDescricao(String pDescricao) {
        this.descricao = pDescricao;
    }

    /**
     * @return the tipo
     */
    public String getTipo() {
        return tipo;
    }

    /**
     * @param pTipo the tipo to set
     */
    public void setTipo(String pTipo) {
        this.tipo = pTipo;
    }

}
