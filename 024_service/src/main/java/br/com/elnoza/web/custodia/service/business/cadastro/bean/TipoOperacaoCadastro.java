/*
 * Lists the registration operation types with a numeric code and display label;
 * getTipoOperacaoCadastro maps a code back to its constant.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

public enum TipoOperacaoCadastro {

    INCLUSAO(1, "Inclusão"),
    ALTERACAO(2, "Alteração"),
    EXCLUSAO(3, "Inclusão em Lote"),
    ASSOCIACAO_FUNDO(4, "Vínculo de Fundo"),
    RENOVACAO_CADASTRAL(5, "Renovação Cadastral"),
    /**
     * Codes skip 6: CADASTRO_DOCUMENTO has code 7 but ordinal 5, so code and ordinal are not
     * interchangeable.
     */
    CADASTRO_DOCUMENTO(7, "Importação de Cadastro de Cotista"),
    SOLICITAR_DOCUMENTOS_DAC(8, "Solicitar Documentos ao Dac");

    private Integer codigo;
    private String descricao;

    private TipoOperacaoCadastro(Integer pCodigo, String pDescricao) {
        codigo = pCodigo;
        descricao = pDescricao;
    }

    /**
     * Returns the first constant whose code equals pCodigo, or null, as for 6 or 0.
     */
    public static TipoOperacaoCadastro getTipoOperacaoCadastro(int pCodigo) {
        TipoOperacaoCadastro retorno = null;
        for (TipoOperacaoCadastro tipo : values()) {
            if (pCodigo == tipo.getCodigo()) {
                retorno = tipo;
                break;
            }
        }
        return retorno;
    }

    public Integer getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }
}
