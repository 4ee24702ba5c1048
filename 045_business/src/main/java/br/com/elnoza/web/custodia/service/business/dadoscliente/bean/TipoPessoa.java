package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

/**
 * Tipo de pessoa, gravado nas procedures como "F" (fisica) ou "J" (juridica), coluna IC_FJ_PESSOA.
 */
public enum TipoPessoa {

    /** Pessoa fisica */
    FISICA("F"),
    /** Pessoa juridica */
    JURIDICA("J");

    /** Codigo gravado e lido pelas procedures. */
    private final String codigo;

    TipoPessoa(String pCodigo) {
        this.codigo = pCodigo;
    }

    /**
     * @return o codigo gravado e lido pelas procedures
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Recupera um <code>TipoPessoa</code> pelo seu codigo.
     *
     * @param pCodigo o codigo lido da base
     * @return a constante com esse codigo, ou null se nenhuma tiver esse codigo
     */
    public static TipoPessoa getTipoPessoa(String pCodigo) {
        for (TipoPessoa c : values()) {
            // Comparing from the constant's side means a null code, or a lowercase "f" or "j",
            // matches nothing and returns null instead of throwing.
            if (c.getCodigo().equals(pCodigo)) {
                return c;
            }
        }
        return null;
    }

}
