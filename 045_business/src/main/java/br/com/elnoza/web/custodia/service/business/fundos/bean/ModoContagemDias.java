package br.com.elnoza.web.custodia.service.business.fundos.bean;

/**
 * Bean que representa o modo da contagem de dias do fundo.
 */
public enum ModoContagemDias {

    /** Dias uteis. */
    UTEIS("U"),
    
    /** Dias corridos. */
    CORRIDOS("C");

    /** codigo. */
    private String codigo;
    
    /**
     * Construtor padrão.
     *
     * @param pCodigo codigo
     */
    private ModoContagemDias(String pCodigo) {
        // The code is fixed per constant, and it is the value that getModoContagemDias matches
        // against.
        codigo = pCodigo;
    }

    /**
     * Método get para o atributo codigo.
     * @return codigo
     */
    public String getCodigo() {
        return codigo;
    }
    
    /**
     * Devolve o tipo a partir de um Código.
     * 
     * @param valor código
     * @return tipo de ModoContagemDias
     */
    public static ModoContagemDias getModoContagemDias(String valor) {
        // Returns null, not an exception, when no constant has this code, so callers must check
        // for null. A null code also gives null, because equals never matches null.
        ModoContagemDias retorno = null;
        for (ModoContagemDias modoContagemDias : values()) {
            // Matching is exact and case-sensitive, so "u" or " U" finds nothing. Each constant
            // needs a distinct code or the first one declared wins.
            if (modoContagemDias.getCodigo().equals(valor)) {
                retorno = modoContagemDias;
                break;
            }
        }
        return retorno;
    }
}
