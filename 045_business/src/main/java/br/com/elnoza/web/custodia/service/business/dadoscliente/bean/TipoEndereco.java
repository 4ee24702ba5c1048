package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

/**
 * Tipo de endereco do cliente, coluna CD_TIPO_ENDERECO.
 */
public enum TipoEndereco {

    /** Comercial */
    COMERCIAL("C"),
    /** Auxiliar 1 */
    AUXILIAR_1("1"),
    /** Correspondencia */
    CORRESPONDENCIA("P"),
    /** Residencial */
    RESIDENCIAL("R");

    /** Codigo gravado e lido pelas procedures. */
    private final String codigo;

    TipoEndereco(String pCodigo) {
        this.codigo = pCodigo;
    }

    /**
     * @return o codigo gravado e lido pelas procedures
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Recupera um <code>TipoEndereco</code> pelo seu codigo.
     *
     * @param pCodigo o codigo lido da base
     * @return a constante com esse codigo, ou null se nenhuma tiver esse codigo
     */
    public static TipoEndereco getTipoEndereco(String pCodigo) {
        for (TipoEndereco c : values()) {
            // The code is read from the constant, so a null or unknown pCodigo never throws. It
            // falls through to null, and callers must check for that. Matching is case-sensitive:
            // "c" does not find COMERCIAL.
            if (c.getCodigo().equals(pCodigo)) {
                return c;
            }
        }
        return null;
    }

}
