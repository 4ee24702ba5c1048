package br.com.elnoza.web.custodia.service.data.dao.relatorio.bean;

/**
 * Status de processamento de um relatório.
 * 
 */
public enum StatusRelatorio {
    
    INICIADO("I", "Iniciado"),
    PENDENTE("P", "Pendente"), 
    SUCESSO("S", "Sucesso"),
    VAZIO("V", "Vazio"),
    ERRO("E", "Erro");

    private String codigo;
    private String descricao;

    /**
     * Construtor.
     * 
     * @param pCodigo
     *            the codigo
     * @param pDescricao
     *            the descricao
     */
    private StatusRelatorio(final String pCodigo, final String pDescricao) {
        codigo = pCodigo;
        descricao = pDescricao;
    }

    /**
     * Obter status relatorio.
     * 
     * @param pCodigo
     *            the codigo
     * @return the status relatorio
     */
    public static StatusRelatorio getStatusRelatorio(final String pCodigo) {
        // Returns null when no constant has the given code. Matching ignores case, so "s" and "S"
        // both give SUCCESS; a null code throws NullPointerException.
        StatusRelatorio retorno = null;

        for (StatusRelatorio statusCadastro : values()) {
            if (pCodigo.equalsIgnoreCase(statusCadastro.getCodigo())) {
                retorno = statusCadastro;
                break;
            }
        }

        return retorno;
    }

    /**
     * Método Get do Atributo código.
     * 
     * @return código
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Método Get do Atributo descrição.
     * 
     * @return descrição
     */
    public String getDescricao() {
        return descricao;
    }
}
