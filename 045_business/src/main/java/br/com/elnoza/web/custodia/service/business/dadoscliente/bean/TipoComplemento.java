package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import java.io.Serializable;

/**
 * Tipo de complemento cadastral de um cliente (coluna CD_COMPLEMENTO).
 */
public class TipoComplemento implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as text, so leading zeros survive; null until set.
     */
    private String codigo;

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

}
