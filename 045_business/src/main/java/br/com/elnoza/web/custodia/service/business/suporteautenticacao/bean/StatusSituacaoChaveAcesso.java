package br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean;

/**
 * Situacao da chave de acesso, coluna cIndcdSitChaveAcsso: 1 valida, 2 revogada.
 */
public enum StatusSituacaoChaveAcesso {

    /** Chave valida */
    VALIDA(1),
    /** Chave revogada */
    REVOGADA(2);

    /** Codigo gravado e lido pelas procedures. */
    private final int codigo;

    StatusSituacaoChaveAcesso(int pCodigo) {
        this.codigo = pCodigo;
    }

    /**
     * @return o codigo gravado e lido pelas procedures
     */
    public int getCodigo() {
        return codigo;
    }

    /**
     * Recupera um <code>StatusSituacaoChaveAcesso</code> pelo seu codigo.
     *
     * @param pCodigo o codigo lido da base
     * @return a constante com esse codigo, ou null se nenhuma tiver esse codigo
     */
    public static StatusSituacaoChaveAcesso getStatusSituacaoChaveAcesso(int pCodigo) {
        // Linear scan over the constants. Any code other than 1 or 2, such as 0 read from an empty
        // column, returns null, so callers must check before use.
        for (StatusSituacaoChaveAcesso c : values()) {
            if (c.getCodigo() == pCodigo) {
                return c;
            }
        }
        // Null rather than an exception, so an unknown code in the base does not stop the read.
        return null;
    }

}
