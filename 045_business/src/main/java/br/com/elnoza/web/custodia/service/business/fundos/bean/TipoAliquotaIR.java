package br.com.elnoza.web.custodia.service.business.fundos.bean;

import org.apache.commons.lang.WordUtils;

/**
 * Bean que representa o tipo da aliquota de Imposto de Renda.
 */
public enum TipoAliquotaIR {

    /** imposto de renda fixo. */
    FIXA("F"), 
    
    /** imposto de renda em cascata. */
    CASCATA("C");

    /** codigo. */
    private String codigo;

    /**
     * Construtor padrão.
     *
     * @param pCodigo codigo
     */
    private TipoAliquotaIR(String pCodigo) {
        codigo = pCodigo;
    }

    /**
     * Método get para o atributo codigo.
     * 
     * @return codigo
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Devolve o tipo a partir de um Código.
     * 
     * @param valor código
     * @return tipo de TipoAliquotaIR
     */
    public static TipoAliquotaIR getTipoAliquotaIR(String valor) {
        // Returns null, not an exception, when no constant has this code, so callers must check
        // for null. A null code also gives null.
        TipoAliquotaIR retorno = null;
        for (TipoAliquotaIR tipoAliquotaIR : values()) {
            // Matching is exact and case-sensitive on the single-letter code, so "f" finds
            // nothing.
            if (tipoAliquotaIR.getCodigo().equals(valor)) {
                retorno = tipoAliquotaIR;
                break;
            }
        }
        return retorno;
    }
    
    /**
     * Método utilitário para converter para string capitalizada
     *
     * @return nome capitalizado
     */
    public String getNomeCapitalizado(){
        // Converts the constant name for display, so FIXA becomes "Fixa" and CASCATA becomes
        // "Cascata". Renaming a constant changes the text shown.
        return WordUtils.capitalizeFully(name());
    }
}
