package br.com.elnoza.web.custodia.service.business.empresa.bean;

/**
 * Classificacao da empresa, coluna cIndcdClasfEmpr.
 */
public enum StatusClassificacaoEmpresa {

    /** Empresa cliente */
    CLIENTE(1),
    /** Empresa interna */
    INTERNA(2);

    /** Codigo gravado e lido pelas procedures. */
    private final Integer codigo;

    StatusClassificacaoEmpresa(Integer pCodigo) {
        this.codigo = pCodigo;
    }

    /**
     * @return o codigo gravado e lido pelas procedures
     */
    public Integer getCodigo() {
        return codigo;
    }

    /**
     * Recupera um <code>StatusClassificacaoEmpresa</code> pelo seu codigo.
     *
     * @param pCodigo o codigo lido da base
     * @return a constante com esse codigo, ou null se nenhuma tiver esse codigo
     */
    public static StatusClassificacaoEmpresa getStatusClassificacaoEmpresa(Integer pCodigo) {
        for (StatusClassificacaoEmpresa c : values()) {
            // Integer.equals compares values, so a code read from the database matches regardless
            // of how it was boxed. A null or any number other than 1 or 2 returns null.
            if (c.getCodigo().equals(pCodigo)) {
                return c;
            }
        }
        return null;
    }

}
