/*
 * Formats String values for the log, optionally padding them on the right to a fixed width. A
 * single value is returned alone; several are joined as "{a,b}". A null element prints as an empty
 * string, and without a usable mask the value is returned unchanged.
 */
package br.com.elnoza.web.custodia.application.log.aspect.formatters;

import br.com.elnoza.web.custodia.application.log.aspect.interfaces.ILogFormatter;

public class FormataString implements ILogFormatter {

    public static final String LETRA_A = "A";

    public static final String LETRA_X = "X";

    public String formata(Object[] valor, String formato) {

        if (valor.length == 1) {
            return aplicaMascara((String) valor[0], formato);
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("{");
            for (Object dt : valor) {
                sb.append(aplicaMascara((String) dt, formato));
                sb.append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            sb.append("}");

            return sb.toString();
        }

    }

    private String aplicaMascara(String valor, String formato) {

        if (valor == null) {
            return "";
        }

        // A mask is the letter A or X, in either case, followed by a width, e.g. "A5" or "x10"; a
        // one-character format or any other letter skips padding. A non-numeric width throws
        // NumberFormatException.
        if ((formato != null) && (formato.length() > 1)
                && ((formato.substring(0, 1).equalsIgnoreCase(LETRA_A)) || (formato.substring(0, 1)
                        .equalsIgnoreCase(LETRA_X)))) {

            String mascara = formato.substring(0, 1);

            int tamanho = Integer.parseInt(formato.substring(1, formato.length()));

            char preencher;

            if (mascara.equalsIgnoreCase(LETRA_A)) {
                preencher = ' ';
            } else {
                if (mascara.equalsIgnoreCase(LETRA_X)) {
                    preencher = '0';
                } else {
                    return valor;
                }
            }

            StringBuffer sb = new StringBuffer(valor);

            // Pads only up to the width and never truncates: "ab" with "A5" gives "ab   ", "12"
            // with "X4" gives "1200", and "abcdef" with "A3" stays whole.
            for (int x = sb.length(); x < tamanho; x++) {
                sb.append(preencher);
            }

            return sb.toString();
        }

        return valor;
    }

	public String formata(Object[] valor) {
		return formata(valor,null);
	}

}
