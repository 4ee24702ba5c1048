package br.com.elnoza.web.custodia.service.business.cadastro.bean;

/**
 * Nome: StatusCadastro
 * <p>
 * Propósito: Enumeration StatusCadastro.
 * </p>
 * 
 */
public enum StatusCadastro {
    
    /** Não Concluído */
    NAO_CONCLUIDO(1, "Não Concluído"), 
    
    /** Pendente de Análise  */
    PENDENTE_ANALISE(2, "Pendente de Análise"),
    
    /** Rejeitado */
    REJEITADO(3, "Rejeitado"),
    
    /** Aprovado */
    APROVADO(4, "Aprovado"),
    
    /** Sucesso */
    SUCESSO(5, "Sucesso"),
    
    /** Erro */
    ERRO(6, "Erro"),
    
    /** Vencido */
    VENCIDO(7, "Vencido");
    
    /** codigo */
    private Integer codigo;
    
    /** descricao */
    private String descricao;
    
    /**
     * 
     * Construtor.
     * @param pCodigo Codigo
     * @param pDescricao Descricao
     */
    private StatusCadastro(Integer pCodigo, String pDescricao) {
        this.codigo = pCodigo;
        this.descricao = pDescricao;
    }
    
    /**
     * Metodo get StatusCadastro.
     * 
     * @param pCodigo Codigo
     * @return StatusCadastro StatusCadastro
     */
    public static StatusCadastro getStatusCadastro(int pCodigo) {

        StatusCadastro retorno = null;

        for (StatusCadastro statusCadastro : StatusCadastro.values()) {

            // getCodigo is unboxed to int for this comparison, which works because every constant
            // is built with a non-null code.
            if (pCodigo == statusCadastro.getCodigo()) {
                retorno = statusCadastro;
                break;
            }
        }
        return retorno;
    }
    
    /**
     * @return Inteiro codigo
     */
    public Integer getCodigo() {
        return this.codigo;
    }
    
    /**
     * @return String descricao
     */
    public String getDescricao() {
        return this.descricao;
    }
    
}
