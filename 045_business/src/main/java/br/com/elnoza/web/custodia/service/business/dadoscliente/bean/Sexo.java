package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

/**
 * Sexo da pessoa fisica; no legado (coluna IC_MF_SEXO) "M" ou "F".
 */
public enum Sexo {

    /** Masculino */
    MASCULINO("M"),
    /** Feminino */
    FEMININO("F");

    /** Codigo gravado e lido pelas procedures. */
    private final String codigoLegado;

    Sexo(String pCodigoLegado) {
        this.codigoLegado = pCodigoLegado;
    }

    /**
     * @return o codigo gravado e lido pelas procedures
     */
    public String getCodigoLegado() {
        return codigoLegado;
    }

    /**
     * Recupera um <code>Sexo</code> pelo seu codigo.
     *
     * @param pCodigo o codigo lido da base
     * @return a constante com esse codigo, ou null se nenhuma tiver esse codigo
     */
    public static Sexo getSexoLegado(String pCodigo) {
        for (Sexo c : values()) {
            // Calls equals on the constant's code, so a null pCodigo returns null instead of
            // throwing; the match is case-sensitive, so "m" is not found.
            if (c.getCodigoLegado().equals(pCodigo)) {
                return c;
            }
        }
        return null;
    }

}
