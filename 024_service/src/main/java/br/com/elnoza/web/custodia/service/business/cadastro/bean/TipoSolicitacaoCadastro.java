/*
 * Enumerates registration request types, such as individual, company and fund or club holders,
 * each with a numeric code and label; getTipoSolicitacaoCadastro resolves a code to its constant.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

public enum TipoSolicitacaoCadastro {

    PF(1, "Cliente/Cotista Física - Individual"),
    PF_INR(2, "Cliente/Cotista Física - INR"),
    PJ(3, "Cliente/Cotista Jurídica"),
    PJ_INR(4, "Cliente/Cotista Jurídica - INR"),
    /**
     * Declared before CLUBE_INVESTIMENTO though its code is higher: PF_COINVESTIDOR has code 6 and
     * ordinal 4, so order and codes differ.
     */
    PF_COINVESTIDOR(6, "Cliente/Cotista Física - Co-titularidade"),
    CLUBE_INVESTIMENTO(5, "Cliente/Cotista - Fundo/Clube de Investimento"),
    CADASTROANEXO(9, "Importação de Cadastro de Cotista"),
    SOLICITAR_DOCUMENTOS_DAC(11, "Solicitar Documentos ao Dac"),
    VINCULACAO_FUNDOS(12, "Vinculação de Fundos");

    Integer codigo;
    private String descricao;

    private TipoSolicitacaoCadastro(Integer pCodigo, String pDescricao) {
        codigo = pCodigo;
        descricao = pDescricao;
    }

    /**
     * Scans by code; 7, 8, 10 and any other unlisted code return null.
     */
    public static TipoSolicitacaoCadastro getTipoSolicitacaoCadastro(int pCodigo) {
        TipoSolicitacaoCadastro retorno = null;
        for (TipoSolicitacaoCadastro tipo : values()) {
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
