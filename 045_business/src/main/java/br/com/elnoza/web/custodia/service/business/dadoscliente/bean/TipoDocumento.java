package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

/**
 * Tipo do documento que identifica o usuario de uma chave de acesso (nTpoDoctoIdtfdUsuar).
 * Para OUTRO o usuario informa o nome do documento (Documento.nomeAlternativo).
 */
public enum TipoDocumento {

    /** CPF */
    CPF(1, "CPF"),
    /** Outro documento, com nome informado pelo usuario */
    OUTRO(2, "Outro");

    /** Codigo gravado e lido pelas procedures. */
    private final int codigo;

    /**
     * Display text only; the lookup in getTipoDocumento matches on codigo, never on this.
     */
    private final String descricao;

    /**
     * Codes must stay unique across constants, since getTipoDocumento returns the first match.
     */
    TipoDocumento(int pCodigo, String pDescricao) {
        this.codigo = pCodigo;
        this.descricao = pDescricao;
    }

    /**
     * @return o codigo gravado e lido pelas procedures
     */
    public int getCodigo() {
        return codigo;
    }

    /**
     * @return the descricao
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Recupera um <code>TipoDocumento</code> pelo seu codigo.
     *
     * @param pCodigo o codigo lido da base
     * @return a constante com esse codigo, ou null se nenhuma tiver esse codigo
     */
    public static TipoDocumento getTipoDocumento(int pCodigo) {
        for (TipoDocumento c : values()) {
            // Compares primitive ints, so an unknown code such as 0 or 3 returns null; callers
            // must check for it.
            if (c.getCodigo() == pCodigo) {
                return c;
            }
        }
        return null;
    }

}
