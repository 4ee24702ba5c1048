/*
 * Enumerates the two registration kinds, each with a numeric code and a display label;
 * getTipoCadastro turns a stored code back into a constant.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

public enum TipoCadastro {

    COTISTA(1, "Cotista"), ADMINISTRADOR(2, "Administrador");

    private Integer codigo;
    private String descricao;

    private TipoCadastro(Integer pCodigo, String pDescricao) {
        codigo = pCodigo;
        descricao = pDescricao;
    }

    /**
     * Linear scan by code: 1 gives COTISTA, 2 gives ADMINISTRADOR, and any other value, including
     * 0, returns null.
     */
    public static TipoCadastro getTipoCadastro(int pCodigo) {
        TipoCadastro retorno = null;
        for (TipoCadastro tipoCadastro : values()) {
            if (pCodigo == tipoCadastro.getCodigo()) {
                retorno = tipoCadastro;
                break;
            }
        }
        return retorno;
    }

    public Integer getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }
}
