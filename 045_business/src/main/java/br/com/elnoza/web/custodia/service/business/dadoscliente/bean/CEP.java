package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import java.io.Serializable;

/**
 * CEP de um endereco: prefixo (5 digitos) e sufixo (3 digitos), como a consulta de CEP
 * (CEPN9030) os recebe.
 */
public class CEP implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Um CEP tem 3 digitos de sufixo. */
    private static final long DIVISOR_SUFIXO = 1000L;

    private Integer prefixo;

    private Integer sufixo;

    /**
     * Monta um CEP a partir dos seus 8 digitos (os zeros a esquerda podem faltar, como nas
     * colunas numericas); os caracteres de formatacao sao ignorados.
     *
     * @param pCep digitos do CEP
     * @return o CEP, ou null para um valor nulo ou vazio
     */
    public static CEP valueOf(String pCep) {
        if (pCep == null) {
            return null;
        }
        // Formatting is dropped first, so "01234-567" becomes 1234567; the lost leading zero comes
        // back in getCepDesformatado.
        String digitos = pCep.replaceAll("\\D", "");
        if (digitos.length() == 0) {
            return null;
        }
        CEP cep = new CEP();
        // More than 19 digits make Long.valueOf throw NumberFormatException.
        cep.setCep(Long.valueOf(digitos));
        return cep;
    }

    /**
     * Separa o CEP numerico em prefixo e sufixo.
     *
     * @param pCep os 8 digitos do CEP como numero
     */
    public void setCep(Long pCep) {
        // For 1234567 the prefix is 1234 and the sufixo 567, and getCepDesformatado gives
        // "01234567".
        prefixo = Integer.valueOf((int) (pCep.longValue() / DIVISOR_SUFIXO));
        sufixo = Integer.valueOf((int) (pCep.longValue() % DIVISOR_SUFIXO));
    }

    /**
     * @return os 8 digitos do CEP, com zeros a esquerda, sem formatacao
     */
    public String getCepDesformatado() {
        return String.format("%05d%03d", prefixo, sufixo);
    }

    /**
     * @return the prefixo
     */
    public Integer getPrefixo() {
        return prefixo;
    }

    /**
     * @return the sufixo
     */
    public Integer getSufixo() {
        return sufixo;
    }

}
