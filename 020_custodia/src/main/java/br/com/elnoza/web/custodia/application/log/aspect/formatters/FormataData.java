/*
 * Formats Date values with a SimpleDateFormat pattern, "dd/MM/yyyy" when none is given. One value
 * yields just its formatted date; several yield "{d1,d2}" with commas between them. Every element
 * must be a Date, or the cast throws ClassCastException.
 */
package br.com.elnoza.web.custodia.application.log.aspect.formatters;

import br.com.elnoza.web.custodia.application.log.aspect.interfaces.ILogFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormataData implements ILogFormatter {

    public String formata(Object[] valor, String formato) {

        SimpleDateFormat formatadorData = new SimpleDateFormat(formato);

        if (valor.length == 1) {
            return formatadorData.format((Date) valor[0]);
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("{");

            for (Object dt : valor) {
                sb.append(formatadorData.format((Date) dt));
                sb.append(",");
            }

            sb.deleteCharAt(sb.length() - 1);
            sb.append("}");

            return sb.toString();
        }
    }

	public String formata(Object[] valor) {
		return formata(valor,"dd/MM/yyyy");
	}

}
