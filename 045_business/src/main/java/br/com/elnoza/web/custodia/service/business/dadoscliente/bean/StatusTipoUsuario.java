package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

/**
 * Tipo do usuario da custodia, coluna cIndcdTpoUsuarCtdia: "D" usuario DAC (interno), "C" usuario de empresa cliente.
 */
public enum StatusTipoUsuario {

    /** Usuario interno (DAC) */
    USUARIO_DAC("D"),
    /** Usuario de empresa cliente */
    USUARIO_CLIENTE("C");

    /** Codigo gravado e lido pelas procedures. */
    private final String chave;

    StatusTipoUsuario(String pChave) {
        this.chave = pChave;
    }

    /**
     * @return o codigo gravado e lido pelas procedures
     */
    public String getChave() {
        return chave;
    }

    /**
     * Recupera um <code>StatusTipoUsuario</code> pelo seu codigo (o nome do metodo e o usado pelos DAOs).
     *
     * @param pCodigo o codigo lido da base
     * @return a constante com esse codigo, ou null se nenhuma tiver esse codigo
     */
    public static StatusTipoUsuario getStatusSituacaoUsuario(String pCodigo) {
        for (StatusTipoUsuario c : values()) {
            // Any code other than exactly "D" or "C", including null or lowercase, yields null;
            // this searches StatusTipoUsuario even though the method shares its name with
            // StatusSituacaoUsuario's lookup.
            if (c.getChave().equals(pCodigo)) {
                return c;
            }
        }
        return null;
    }

}
