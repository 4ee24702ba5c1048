/*
 * Formats integral values with a DecimalFormat pattern, "###" by default, so 1234 prints as "1234"
 * with no grouping. A single value is returned alone, or as an empty string when it cannot be
 * converted; several are joined as "{...}", where an unconvertible element leaves an empty slot,
 * e.g. "{1,,3}".
 */
package br.com.elnoza.web.custodia.application.log.aspect.formatters;

import br.com.elnoza.web.custodia.application.log.aspect.interfaces.ILogFormatter;

import java.text.DecimalFormat;

public class FormataNumero implements ILogFormatter {

    public String formata(Object[] valor, String formato) {

        DecimalFormat df = new DecimalFormat(formato);

        if (valor.length == 1) {
            if (toLong(valor[0]) != null) {
                return df.format(toLong(valor[0]));
            } else {
                return "";
            }
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("{");

            for (Object dt : valor) {
                if (toLong(dt) != null) {
                    sb.append(df.format(toLong(dt)));
                }
                sb.append(",");
            }

            sb.deleteCharAt(sb.length() - 1);
            sb.append("}");

            return sb.toString();
        }
    }

	public String formata(Object[] valor) {
		return formata(valor,"###");
	}

    private Long toLong(Object valor) {
        if (valor == null) {
            return null;
        }

        // Non-empty strings are parsed, so "007" becomes 7, and a non-numeric string throws
        // NumberFormatException. An empty string, Double, Float or any other type yields null and
        // prints as empty.
        if ((valor instanceof String) && !"".equals(valor)) {
            return Long.valueOf((String) valor);
        }

        if (valor instanceof Integer) {
            return new Long(((Integer) valor).longValue());
        }

        if (valor instanceof Short) {
            return new Long(((Short) valor).longValue());
        }

        if (valor instanceof Byte) {
            return new Long(((Byte) valor).longValue());
        }

        if (valor instanceof Long) {
            return (Long) valor;
        }

        return null;
    }

}
