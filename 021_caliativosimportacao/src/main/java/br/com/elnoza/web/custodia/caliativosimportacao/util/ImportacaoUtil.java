package br.com.elnoza.web.custodia.caliativosimportacao.util;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;

/**
 * Rotinas de apoio a importacao de arquivos.
 */
public final class ImportacaoUtil {

	private ImportacaoUtil() {
	}

	/**
	 * Corrige o texto de um arquivo gravado em UTF-8 e lido como ISO-8859-1 (acentos que chegam como
	 * "Ã§", "Ã£"...): volta aos bytes originais e os le como UTF-8. Outro texto volta como veio.
	 *
	 * @param texto conteudo do arquivo.
	 * @return conteudo com os acentos corrigidos.
	 */
	public static String fixEncoding(String texto) {
		// The pattern looks for 0xC2 or 0xC3 followed by a character in 0x80-0xBF, the pair that a
		// two-byte UTF-8 accent becomes when read as ISO-8859-1. (?s) lets the match cross line
		// breaks. Null is returned as it came.
		if (texto == null || !texto.matches("(?s).*[\u00C2\u00C3][\u0080-\u00BF].*")) {
			return texto;
		}
		byte[] bytes = texto.getBytes(StandardCharsets.ISO_8859_1);
		String corrigido = new String(bytes, StandardCharsets.UTF_8);
		// Any byte run that is not valid UTF-8 decodes to U+FFFD. In that case the input is
		// returned whole, so a real Latin-1 "Ã" followed by such a character is left as it was.
		return corrigido.indexOf('\uFFFD') >= 0 ? texto : corrigido;
	}

	/**
	 * @return o dia anterior a hoje, a 00:00:00.
	 */
	public static Date yesterday() {
		Calendar calendario = Calendar.getInstance();
		// Calendar.add rolls over month and year, so 1 January gives 31 December of the year
		// before. The default time zone is used.
		calendario.add(Calendar.DAY_OF_MONTH, -1);
		calendario.set(Calendar.HOUR_OF_DAY, 0);
		calendario.set(Calendar.MINUTE, 0);
		calendario.set(Calendar.SECOND, 0);
		calendario.set(Calendar.MILLISECOND, 0);
		return calendario.getTime();
	}
}
