package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

/**
 * Tipo de conta corrente, coluna CD_TIPO_CONTA: "N" normal, "I" investimento.
 */
public enum TipoConta {

    /** Conta normal */
    NORMAL("N"),
    /** Conta investimento */
    INVESTIMENTO("I");

    /** Codigo gravado e lido pelas procedures. */
    private final String codigo;

    TipoConta(String pCodigo) {
        this.codigo = pCodigo;
    }

    /**
     * @return o codigo gravado e lido pelas procedures
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Recupera um <code>TipoConta</code> pelo seu codigo.
     *
     * @param pCodigo o codigo lido da base
     * @return a constante com esse codigo, ou null se nenhuma tiver esse codigo
     */
    public static TipoConta getTipoConta(String pCodigo) {
        for (TipoConta c : values()) {
            // Case-sensitive; a null code, a lowercase code or any code other than "N" and "I"
            // returns null, so check the result before using it.
            if (c.getCodigo().equals(pCodigo)) {
                return c;
            }
        }
        return null;
    }

}
