/*
 * Formats Boolean values for the log: a single value is returned on its own, several are joined as
 * "{a,b,c}". With format "9", true and false become "1" and "0"; otherwise they print as "true" or
 * "false", and a null element prints as one space.
 */
package br.com.elnoza.web.custodia.application.log.aspect.formatters;

import br.com.elnoza.web.custodia.application.log.aspect.interfaces.ILogFormatter;

public class FormataBoleano implements ILogFormatter {

    public String formata(Object[] valor, String formato) {

        if (valor.length == 1) {
            return aplicaMascara((Boolean) valor[0], formato);
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("{");
            for (Object dt : valor) {
                sb.append(aplicaMascara((Boolean) dt, formato));
                sb.append(",");
            }
            // Drops the trailing comma left by the loop.
            sb.deleteCharAt(sb.length() - 1);
            sb.append("}");

            return sb.toString();
        }

    }

    private String aplicaMascara(Boolean valor, String formato) {

        if (valor == null) {
            return " ";
        }

        if ("9".equals(formato)) {
            if (valor) {
                return "1";
            } else {
                return "0";
            }
        }

        return valor.toString();
    }

    public String formata(Object[] valor) {
        return formata(valor, null);
    }

}
