package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

/**
 * Situacao do usuario na custodia, coluna cIndcdSitUsuar: "A" ativo, "I" inativo.
 */
public enum StatusSituacaoUsuario {

    /** Usuario ativo */
    ATIVO("A"),
    /** Usuario inativo */
    INATIVO("I");

    /** Codigo gravado e lido pelas procedures. */
    private final String chave;

    StatusSituacaoUsuario(String pChave) {
        this.chave = pChave;
    }

    /**
     * @return o codigo gravado e lido pelas procedures
     */
    public String getChave() {
        return chave;
    }

    /**
     * Recupera um <code>StatusSituacaoUsuario</code> pelo seu codigo.
     *
     * @param pCodigo o codigo lido da base
     * @return a constante com esse codigo, ou null se nenhuma tiver esse codigo
     */
    public static StatusSituacaoUsuario getStatusSituacaoUsuario(String pCodigo) {
        for (StatusSituacaoUsuario c : values()) {
            // Case-sensitive match on the constant's code, so a null code or "a" yields null
            // instead of ATIVO; callers must handle that null.
            if (c.getChave().equals(pCodigo)) {
                return c;
            }
        }
        return null;
    }

}
