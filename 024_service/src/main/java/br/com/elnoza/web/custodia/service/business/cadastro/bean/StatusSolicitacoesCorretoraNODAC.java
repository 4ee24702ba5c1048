/*
 * Uses the same codes and constant names as StatusSolicitacoesCorretoraDAC but with its own
 * labels, such as "Aprovado" for code 5; lookup is a linear scan over values().
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

public enum StatusSolicitacoesCorretoraNODAC {
    
    TODOS(0, "Todos"),
    VALIDAR(1, "Pendente de Validação"),
    REJEITADO(2, "Rejeitado"),
    ENVIADO(7, "Enviado para a Corretora"),// quanto enviada sem ressalva
    ENVIADO_RESALVAS(8, "Enviado para Corretora com Ressalvas"),
    APROVADO_TOTAL(5, "Aprovado"),
    APROVADO_PARCIAL(6, "Aprovado Parcialmente")
    ;

    private Integer codigo;
    private String descricao;

    private StatusSolicitacoesCorretoraNODAC(Integer pCodigo, String pDescricao) {
        this.codigo = pCodigo;
        this.descricao = pDescricao;
    }

    public static StatusSolicitacoesCorretoraNODAC getStatusSolicitacoes(int pCodigo) {
        StatusSolicitacoesCorretoraNODAC retorno = null;
        for (StatusSolicitacoesCorretoraNODAC statusSolicitacoes : values()) {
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
