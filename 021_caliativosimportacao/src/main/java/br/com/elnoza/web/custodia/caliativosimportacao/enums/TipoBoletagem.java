/*
 * Lists the booking types an import can carry. Each type has a short type code, a numeric code
 * held as text, a Portuguese description and a field count. All four are set once in the
 * constructor and are only read afterwards.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.enums;

public enum TipoBoletagem {

    /**
     * Constructor arguments are tipo, codigo, descricao and qtdeCampos, in that order; TD, FI and
     * DR have an empty codigo and a count of 0.
     */
    TD("TD", "", "TODOS", 0), AD("AD", "1", "Renda Fixa - Compromissada", 77), AS("AS", "24", "Swap - Antecipação",
            20), AT("AT", "14", "Termo de Ações - Antecipação", 15), BR("BR", "30", "Margem de Garantia - Renda Fixa",
            24), BV("BV", "31", "Margem de Garantia - Renda Variável", 17), FI("FI", "", "Margem de Garantia - Outro",
            0), CA("CA", "38", "Câmbio", 29), CF("CF", "32", "Margem de Garantia - Outros Ativos", 19), DA(
                    "DA",
                    "35",
                    "Empréstimo de Ações - Devolução Antecipada", 14), EF("EF", "11", "Futuros - Exercício de Opções",
                            13), EM("EM", "33", "Empréstimo de Ações - Doador/Tomador", 23), ER("ER", "10",
                                    "Renda Variável - Exercício de Opções", 19), FC("FC", "39", "Renda Variável - Opção Flexível (Cetip)",
                                            46), FD(
                                            "FD",
                                            "2",
                                            "Cotas de Fundos",
                                            26), FU("FU", "3", "Futuros, Opções e Estruturadas", 22),

    /**
     * Every non-empty codigo is unique, so a search by codigo finds at most one constant. A search
     * for the empty codigo matches TD, FI and DR, with TD first in declaration order. Nonzero
     * counts run from 13 (EF, MR) up to 133 (SW).
     */
    FX("FX", "9", "Opções Flexíveis", 40), IR("IR", "4", "Ingressos/Retiradas", 18), LM("LM", "19",
            "Despesas/Receitas - Lançamento Manual", 26), MR("MR", "22", "Margem Requerida", 13), RA("RA", "36",
                    "Renda Fixa Definitivas - Títulos Nacionais", 82), RF("RF", "5", "Renda Fixa Termo - Títulos Nacionais",
                            86), RI("RI", "6", "Renda Fixa Definitivas - Títulos Internacionais", 30), RN("RN", "34",
                                    "Empréstimo de Ações - Renovação", 21), RV("RV", "7", "Renda Variável - Ações e Opções",
                                            21), SW("SW", "8", "Swap - Operação Nova", 133), TT("TT", "12",
                                            "Termo de Ações - Tradicional", 22), DR("01", "", "Boletas ADR", 0);

    private String tipo;

    private String codigo;

    private String descricao;

    private Integer qtdeCampos;

    // --- Construtor ---
    private TipoBoletagem(final String parametro, final String code, final String desc, final Integer qtdeCampos) {
        this.tipo = parametro;
        this.codigo = code;
        this.descricao = desc;
        this.qtdeCampos = qtdeCampos;
    }

    /**
     * Returns tipo, which equals name() for every constant except DR, whose tipo is "01". So
     * TipoBoletagem.valueOf(getValue()) fails for DR, and code that maps a tipo back to a constant
     * has to compare getValue instead.
     */
    public String getValue() {
        return this.tipo;
    }

    /**
     * @return the codigo
     */
    public final String getCodigo() {
        return this.codigo;
    }

    /**
     * @return the descricao
     */
    public final String getDescricao() {
        return this.descricao;
    }

    /**
     * @return the qtdeCampos
     */
    public Integer getQtdeCampos() {
        // Boxed Integer, but every constant is built with a number, so it is never null.
        return this.qtdeCampos;
    }

}
