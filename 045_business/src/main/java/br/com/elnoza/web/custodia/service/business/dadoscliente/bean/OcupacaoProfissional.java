package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import java.io.Serializable;

/**
 * Ocupacao profissional (tabela de dominio do cadastro).
 */
public class OcupacaoProfissional implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A String here, unlike EstadoCivil's Integer code; PessoaFisica keeps it in
     * codOcupacaoProfissional and the text in ocupacaoProfissional.
     */
    private String codigo;

    private String descricao;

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

}
