/*
 * Maps each broker request status code to a fixed label; the lookup scans values() by code, so the
 * codes need not follow declaration order.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

public enum StatusSolicitacoesCorretoraDAC {
    
    TODOS(0, "Todos"),
    VALIDAR(1, "A validar"),
    REJEITADO(2, "Rejeitado"),
    ENVIADO(7, "Enviado para a Corretora"),
    ENVIADO_RESALVAS(8, "Enviado para Corretora com Ressalvas"),
    APROVADO_TOTAL(5, "Aprovado Total"),
    APROVADO_PARCIAL(6, "Aprovado Parcial")
    ;

    private Integer codigo;
    private String descricao;

    private StatusSolicitacoesCorretoraDAC(Integer pCodigo, String pDescricao) {
        this.codigo = pCodigo;
        this.descricao = pDescricao;
    }

    /**
     * Matches by code, not ordinal: 7 gives ENVIADO, whose ordinal is 3, while 3, 4 or any
     * unlisted code returns null.
     */
    public static StatusSolicitacoesCorretoraDAC getStatusSolicitacoes(int pCodigo) {
        StatusSolicitacoesCorretoraDAC retorno = null;
        for (StatusSolicitacoesCorretoraDAC statusSolicitacoes : values()) {
            if (pCodigo == statusSolicitacoes.getCodigo()) {
                retorno = statusSolicitacoes;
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
