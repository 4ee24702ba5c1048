package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import java.io.Serializable;

/**
 * Estado civil (tabela de dominio do cadastro).
 */
public class EstadoCivil implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer, like PessoaFisica.estadoCivil, which keeps only this code and not the whole bean.
     */
    private Integer codigo;

    private String descricao;

    /**
     * @return the codigo
     */
    public Integer getCodigo() {
        return codigo;
    }

    /**
     * @param pCodigo the codigo to set
     */
    public void setCodigo(Integer pCodigo) {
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

}
