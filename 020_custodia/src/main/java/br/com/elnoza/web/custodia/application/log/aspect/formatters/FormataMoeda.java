/*
 * Formats numeric values as money with a DecimalFormat pattern, "#,##0.00" by default, so 1234.5
 * becomes "1,234.50" with the default locale's separators. A single value is returned alone,
 * several as "{...}" joined by commas; a null or non-numeric element prints as an empty string,
 * leaving an empty slot between commas.
 */
package br.com.elnoza.web.custodia.application.log.aspect.formatters;

import br.com.elnoza.web.custodia.application.log.aspect.interfaces.ILogFormatter;

import java.text.DecimalFormat;

public class FormataMoeda implements ILogFormatter {

    public String formata(Object[] valor, String formato) {

        DecimalFormat df = new DecimalFormat(formato);

        if (valor.length == 1) {
            return toDouble(valor[0]) == null ? "" : df.format(toDouble(valor[0]));
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("{");
            for (Object dt : valor) {
                sb.append(toDouble(dt) == null ? "" : df.format(toDouble(dt)));
                sb.append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            sb.append("}");

            return sb.toString();
        }

    }

	public String formata(Object[] valor) {
		return formata(valor,"#,##0.00");
	}

    /**
     * Any Number is converted; a null or any other type yields null.
     */
    private Double toDouble(Object valor) {
        if (valor == null) {
            return null;
        }

        if (valor instanceof Double) {
            return (Double) valor;
        }

        if (valor instanceof Float) {
            return new Double(((Float) valor).doubleValue());
        }

        // Covers Integer, Long, BigDecimal and the other Number subclasses; large Long or
        // BigDecimal values may lose precision as a double.
        if (valor instanceof Number) {
            return ((Number) valor).doubleValue();
        }

        return null;
    }

}
