package br.com.elnoza.web.custodia.service.business.fundos.bean;

/**
 * Bean que representa o tipo de cálculo de liquidação financeira.
 */
public enum TipoCalculoLiquidacaoFinanceira {

    /** Data de movimento. */
    DATA_MOVIMENTO("M"), 
    
    /** Data de Liquidação Física. */
    DATA_LIQUIDACAO_FISICA("F");

    /** codigo. */
    private String codigo;
    
    /**
     * Construtor padrão.
     *
     * @param pCodigo codigo
     */
    private TipoCalculoLiquidacaoFinanceira(String pCodigo) {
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
     * @return tipo de TipoCalculoLiquidacaoFinanceira
     */
    public static TipoCalculoLiquidacaoFinanceira getTipoCalculoLiquidacaoFinanceira(String valor) {
        // Returns null, not an exception, when no constant has this code, so callers must check
        // for null. A null code also gives null.
        TipoCalculoLiquidacaoFinanceira retorno = null;
        for (TipoCalculoLiquidacaoFinanceira tipoCalculoLiquidacaoFinanceira : values()) {
            // Matching is exact and case-sensitive, and the first constant whose code matches is
            // returned.
            if (tipoCalculoLiquidacaoFinanceira.getCodigo().equals(valor)) {
                retorno = tipoCalculoLiquidacaoFinanceira;
                break;
            }
        }
        return retorno;
    }
    
}
