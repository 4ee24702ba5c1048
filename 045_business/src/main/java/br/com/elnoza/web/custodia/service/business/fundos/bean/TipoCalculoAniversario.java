package br.com.elnoza.web.custodia.service.business.fundos.bean;

/**
 * Bean que representa a base de calculo da data de aniversario.
 */
public enum TipoCalculoAniversario {

    /** data de aplicação. */
    DATA_APLICACAO("A"), 
    
    /** data de conversão de cotas. */
    DATA_CONVERSAO_COTAS("C");

    /** codigo. */
    private String codigo;

    /**
     * Construtor padrão.
     *
     * @param pCodigo codigo
     */
    private TipoCalculoAniversario(String pCodigo) {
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
     * @return tipo de TipoCalculoAniversario
     */
    public static TipoCalculoAniversario getTipoCalculoAniversario(String valor) {
        // Returns null, not an exception, when no constant has this code, so callers must check
        // for null. A null code also gives null.
        TipoCalculoAniversario retorno = null;
        for (TipoCalculoAniversario tipoCalculoAniversario : values()) {
            // Both constants are compared by their single-letter code, and the first match ends
            // the loop.
            if (tipoCalculoAniversario.getCodigo().equals(valor)) {
                retorno = tipoCalculoAniversario;
                break;
            }
        }
        return retorno;
    }
}
