package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import java.io.Serializable;

/**
 * CPF de uma pessoa fisica, guardado nas duas partes que as procedures usam: numero
 * (9 digitos) e controle (digitos verificadores, 2 digitos).
 */
public class Cpf implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Quantidade de digitos de um CPF sem formatacao. */
    private static final int TAMANHO = 11;

    private Integer numero;

    private Integer controle;

    /**
     * Construtor padrao.
     */
    public Cpf() {
        super();
    }

    /**
     * @param pNumero numero do CPF (sem os digitos verificadores)
     * @param pControle digitos verificadores
     */
    public Cpf(Integer pNumero, Integer pControle) {
        this.numero = pNumero;
        this.controle = pControle;
    }

    /**
     * Monta um CPF a partir dos seus digitos, como vem das colunas numericas (sem os zeros a
     * esquerda) ou ja com 11 digitos; os caracteres de formatacao sao ignorados. Os dois ultimos
     * digitos sao o controle e o resto o numero.
     *
     * @param pCpf digitos do CPF
     * @return o CPF, ou null para um valor nulo ou vazio
     */
    public static Cpf valueOf(String pCpf) {
        if (pCpf == null) {
            return null;
        }
        // Drops every non-digit, so "123.456.789-09" becomes "12345678909"; input with no digits
        // at all counts as empty.
        String digitos = pCpf.replaceAll("\\D", "");
        if (digitos.length() == 0) {
            return null;
        }
        StringBuilder completo = new StringBuilder(digitos);
        // Restores the leading zeros lost in numeric columns: "191" becomes "00000000191", which
        // gives numero 1 and controle 91.
        while (completo.length() < TAMANHO) {
            completo.insert(0, '0');
        }
        int tamanho = completo.length();
        // Longer input is not cut; numero takes all but the last two digits, and Integer.valueOf
        // throws NumberFormatException once that passes int range.
        return new Cpf(Integer.valueOf(completo.substring(0, tamanho - 2)),
                Integer.valueOf(completo.substring(tamanho - 2, tamanho)));
    }

    /**
     * @return os 11 digitos do CPF, com zeros a esquerda, sem formatacao
     */
    public String getCpfSemFormatacao() {
        // Zero-pads back to 11 digits, so numero 1 with controle 91 gives "00000000191".
        return String.format("%09d%02d", numero, controle);
    }

    /**
     * @return o CPF no formato 999.999.999-99
     */
    public String getCpfFormatado() {
        String s = getCpfSemFormatacao();
        // Expects at least 11 characters; "00000000191" gives "000.000.001-91".
        return s.substring(0, 3) + "." + s.substring(3, 6) + "." + s.substring(6, 9) + "-" + s.substring(9, 11);
    }

    /**
     * @return the numero
     */
    public Integer getNumero() {
        return numero;
    }

    /**
     * @param pNumero the numero to set
     */
    public void setNumero(Integer pNumero) {
        this.numero = pNumero;
    }

    /**
     * @return the controle
     */
    public Integer getControle() {
        return controle;
    }

    /**
     * @param pControle the controle to set
     */
    public void setControle(Integer pControle) {
        this.controle = pControle;
    }
}
