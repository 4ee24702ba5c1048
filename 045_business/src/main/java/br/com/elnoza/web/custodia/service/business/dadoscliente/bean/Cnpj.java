package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import java.io.Serializable;

/**
 * CNPJ de uma pessoa juridica, guardado nas tres partes que as procedures usam:
 * numero (raiz, 8 digitos, cCpfCnpj), filial (4 digitos, cFlialCpfCnpj) e controle
 * (digitos verificadores, 2 digitos, cCtrlCpfCnpj).
 */
public class Cnpj implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Quantidade de digitos de um CNPJ sem formatacao. */
    private static final int TAMANHO = 14;

    private Integer numero;

    private Integer filial;

    private Integer controle;

    /**
     * Construtor padrao.
     */
    public Cnpj() {
        super();
    }

    /**
     * @param pNumero raiz do CNPJ
     * @param pFilial filial
     * @param pControle digitos verificadores
     */
    public Cnpj(Integer pNumero, Integer pFilial, Integer pControle) {
        this.numero = pNumero;
        this.filial = pFilial;
        this.controle = pControle;
    }

    /**
     * Monta um CNPJ a partir dos seus digitos, como vem das colunas numericas (sem os zeros a
     * esquerda) ou ja com 14 digitos; os caracteres de formatacao sao ignorados. Os dois ultimos
     * digitos sao o controle, os quatro anteriores a filial e o resto a raiz.
     *
     * @param pCnpj digitos do CNPJ
     * @return o CNPJ, ou null para um valor nulo ou vazio
     */
    public static Cnpj valueOf(String pCnpj) {
        if (pCnpj == null) {
            return null;
        }
        String digitos = pCnpj.replaceAll("\\D", "");
        if (digitos.length() == 0) {
            return null;
        }
        // Input is only padded on the left, never cut, so digits beyond 14 end up in the root.
        StringBuilder completo = new StringBuilder(digitos);
        while (completo.length() < TAMANHO) {
            completo.insert(0, '0');
        }
        int tamanho = completo.length();
        // Example: "1222333000181" is padded to "01222333000181", which gives root 1222333, filial
        // 1 and controle 81.
        return new Cnpj(Integer.valueOf(completo.substring(0, tamanho - 6)),
                Integer.valueOf(completo.substring(tamanho - 6, tamanho - 2)),
                Integer.valueOf(completo.substring(tamanho - 2, tamanho)));
    }

    /**
     * @return os 14 digitos do CNPJ, com zeros a esquerda, sem formatacao
     */
    public String getCnpjSemFormatacao() {
        // The widths 8, 4 and 2 restore the leading zeros dropped by the numeric columns.
        return String.format("%08d%04d%02d", numero, filial, controle);
    }

    /**
     * @return o CNPJ no formato 99.999.999/9999-99
     */
    public String getCnpjFormatado() {
        String s = getCnpjSemFormatacao();
        // The cut positions assume exactly 14 digits, which holds only while each part fits its
        // width.
        return s.substring(0, 2) + "." + s.substring(2, 5) + "." + s.substring(5, 8) + "/" + s.substring(8, 12) + "-"
                + s.substring(12, 14);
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
     * @return the filial
     */
    public Integer getFilial() {
        return filial;
    }

    /**
     * @param pFilial the filial to set
     */
    public void setFilial(Integer pFilial) {
        this.filial = pFilial;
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
