/*
 * Names the two request kinds, broker and administrator registration, with codes 7 and 8;
 * getTipoSolicitacoes maps a code back to one of them.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

public enum TipoSolicitacoes {
    
    ADMINISTRADOR(8, "Cadastro de Administrador"),
    CORRETORA(7, "Cadastro de Corretora")
    ;

    private Integer codigo;
    private String descricao;

    private TipoSolicitacoes(Integer pCodigo, String pDescricao) {
        this.codigo = pCodigo;
        this.descricao = pDescricao;
    }

    /**
     * Matches on code only, so 8 returns ADMINISTRADOR though it is declared first; any other code
     * returns null.
     */
    public static TipoSolicitacoes getTipoSolicitacoes(int pCodigo) {
        TipoSolicitacoes retorno = null;
        for (TipoSolicitacoes tipo : values()) {
            if (pCodigo == tipo.getCodigo()) {
                retorno = tipo;
                break;
            }
        }
        return retorno;
    }

    public Integer getCodigo() {
        return this.codigo;
    }

    public String getDescricao() {
        return this.descricao;
    }
}
