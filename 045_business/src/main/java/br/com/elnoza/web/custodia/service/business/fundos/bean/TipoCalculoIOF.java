package br.com.elnoza.web.custodia.service.business.fundos.bean;

/**
 * Bean que representa a base de calculo para cálculo do Imposto sobre Operações Financeiras - IOF.
 */
public enum TipoCalculoIOF {

    /** data de conversão de cotas. */
    DATA_CONVERSAO_COTAS("C"), 
    
    /** data de disponibilidade financeira. */
    DISPONIBILIDADE_FINANCEIRA("F");

    /** codigo. */
    private String codigo;
    
    /**
     * Construtor padrão.
     *
     * @param pCodigo codigo
     */
    private TipoCalculoIOF(String pCodigo) {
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
     * @return tipo de TipoCalculoIOF
     */
    public static TipoCalculoIOF getTipoCalculoIOF(String valor) {
        // Returns null, not an exception, when no constant has this code, so callers must check
        // for null. A null code also gives null.
        TipoCalculoIOF retorno = null;
        for (TipoCalculoIOF tipoCalculoIOF : values()) {
            // The code "C" is also used in other enums of this package for other meanings, so a
            // code only has meaning together with its enum.
            if (tipoCalculoIOF.getCodigo().equals(valor)) {
                retorno = tipoCalculoIOF;
                break;
            }
        }
        return retorno;
    }
    
}
