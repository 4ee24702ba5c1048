package br.com.elnoza.web.aq.application.util;

import java.util.Arrays;

public class StringUtils {

	private StringUtils() {

	}

	public static String lpad(final Object str, final int length, final char padChar) {
		final String[] ret = pad(str, length, padChar);
		// ret[1] is the padding and ret[0] the input; e.g. lpad(7, 3, '0') gives "007".
		return ret[1] + ret[0];
	}

    public static String lpadTrunc(final Object str, final int length, final char padChar) {
        // Cuts to length from the left, so lpadTrunc("abcdef", 4, '0') gives "abcd".
        return lpad(str, length, padChar).substring(0, length);
    }

    public static String rpadTrunc(final Object str, final int length, final char padChar) {
        return rpad(str, length, padChar).substring(0, length);
    }

	public static String rpad(final Object str, final int length, final char padChar) {
		final String[] ret = pad(str, length, padChar);
		return ret[0] + ret[1];
	}

	private static String[] pad(final Object str, final int length, final char padChar) {
		// Null and empty become "", so lpad(null, 3, '0') gives "000".
		final String input = String.valueOf(ObjectUtils.nvl(str, ""));
		if (input.length() >= length)
			return new String[] { input, "" };
		final char[] pad = new char[length - input.length()];
		Arrays.fill(pad, padChar);
		return new String[] { input, String.valueOf(pad) };
	}

	/**
	 * Caso a String não tenha um inteiro ele vai tratar como 0.
	 * 
	 * @param str
	 * @return
	 */
	public static Integer toInt(final String str) {
		try {
			return Integer.parseInt(str);
		} catch (NumberFormatException e) {
			// Null and non-numeric text both give 0, indistinguishable from a real "0".
			return 0;
		}
	}

	/**
	 * Trata um <code>Object</code> de forma inteligente trazendo a sua
	 * representa&ccedil;&atilde;o em forma de <code>String</code>.
	 * <ul>
	 * <li><code>null</code> ser&aacute; tratado como "null". (Lembrar que
	 * <code>null</code> aqui trabalha com representa&ccedil;&atilde;o como
	 * tentar pegar a <code>String</code> "null").</li>
	 * <li>Arrays s&atilde;o representados com seus elementos.</li>
	 * </ul>
	 * 
	 * @param o Objeto a ser convertido em String.
	 * @return a representa&ccedil;&atilde;o em <code>String</code>, o melhor
	 *         poss&iacute;vel, de acordo com a l&oacute;gica da
	 *         implementa&ccedil;&atilde;o
	 * @see CharSequence
	 */
	public static String toString(final Object o) {
		if (o == null)
			return "null";

		if (o instanceof CharSequence)
			return o.toString();

		if (o.getClass().isArray()) {
			if (o instanceof Object[])
				return Arrays.toString((Object[]) o);
			// Arrays de primitivos: remove os colchetes do array externo
			final String s = Arrays.deepToString(new Object[] { o });
			return s.substring(1, s.length() - 1);
		}

		return o.toString();
	}

	/**
	 * 
	 * Retorna uma String truncada NO MAXIMO no tamanho especificado, ou
	 * toda, caso tenha no maximo esse tamanho.
	 * 
	 * @param data
	 * @param maxLength
	 * @return
	 */
	public static String truncAt(final String data, final int maxLength) {
		int max = maxLength;
		// A negative maxLength throws StringIndexOutOfBoundsException and a null data throws
		// NullPointerException.
		if (max > data.length())
			max = data.length();

		return data.substring(0, max);
	}
	
	/**
	 * 
     * Retorna true quando a String for <code>null</code> ou vazia.
     * 
     * @param str the String to check
     * @return true se for <code>null</code> ou vazio, false c.c.
     */
    public static boolean isEmpty(final String str) {
        return str == null || str.length() == 0;
    }
    
    /**
     * Retorna o <em>not equals</em> do <em>isEmpty</em>.
     * 
     * @param str
     * @return <code>true</code> se a string <b>não</b> for nula ou vazia
     */
    public static boolean isNotEmpty(final String str) {
        return !isEmpty(str);
    }
    
}
