package br.com.elnoza.web.custodia.format;

/**
 * Formata CPF e CNPJ para exibicao nos cadastros.
 */
public final class FormatadorCpfCnpj {

    /** Quantidade de digitos de um CNPJ sem formatacao. */
    private static final int TAMANHO_CNPJ = 14;

    private FormatadorCpfCnpj() {
    }

    /**
     * Formata um CNPJ no padrao 99.999.999/9999-99.
     *
     * @param cnpj digitos do CNPJ (numero, filial e controle), sem os zeros a esquerda
     * @return o CNPJ formatado
     */
    public static String formataCNPJ(String cnpj) {
        // Left-pads with zeros to 14 digits, so "1222333000181" becomes "01.222.333/0001-81". A
        // null cnpj throws from the StringBuilder, and input longer than 14 digits is not cut.
        StringBuilder digitos = new StringBuilder(cnpj);
        while (digitos.length() < TAMANHO_CNPJ) {
            digitos.insert(0, '0');
        }
        String s = digitos.toString();
        return s.substring(0, 2) + "." + s.substring(2, 5) + "." + s.substring(5, 8) + "/" + s.substring(8, 12) + "-"
                + s.substring(12);
    }

    /**
     * Formata um CPF no padrao 999.999.999-99.
     *
     * @param numero numero do CPF, sem os digitos verificadores
     * @param controle digitos verificadores
     * @return o CPF formatado
     */
    public static String formataCPF(int numero, int controle) {
        // Widths 9 and 2 pad each part, so formataCPF(529982247, 25) gives "529.982.247-25".
        String s = String.format("%09d%02d", numero, controle);
        return s.substring(0, 3) + "." + s.substring(3, 6) + "." + s.substring(6, 9) + "-" + s.substring(9);
    }
}
