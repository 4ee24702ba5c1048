package br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean;

/**
 * Tipo da chave de acesso, coluna cIndcdTpoAcssoCli: 1 usuario e senha, 2 certificado ICP.
 */
public enum StatusTipoChaveAcesso {

    /** Acesso por usuario e senha */
    USUARIO_SENHA(1),
    /** Acesso por certificado digital ICP */
    ICP(2);

    /** Codigo gravado e lido pelas procedures. */
    private final int codigo;

    StatusTipoChaveAcesso(int pCodigo) {
        this.codigo = pCodigo;
    }

    /**
     * @return o codigo gravado e lido pelas procedures
     */
    public int getCodigo() {
        return codigo;
    }

    /**
     * Recupera um <code>StatusTipoChaveAcesso</code> pelo seu codigo.
     *
     * @param pCodigo o codigo lido da base
     * @return a constante com esse codigo, ou null se nenhuma tiver esse codigo
     */
    public static StatusTipoChaveAcesso getStatusTipoChaveAcesso(int pCodigo) {
        // Only 1 and 2 match. Any other code returns null, and the caller has to decide what an
        // unknown access type means.
        for (StatusTipoChaveAcesso c : values()) {
            if (c.getCodigo() == pCodigo) {
                return c;
            }
        }
        // Null, not an exception, so rows with a code outside the enum can still be loaded.
        return null;
    }

}
