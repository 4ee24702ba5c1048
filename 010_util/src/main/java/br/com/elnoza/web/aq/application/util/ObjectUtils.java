package br.com.elnoza.web.aq.application.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Uma classe utilitária para diferentes manipulações.
 * 
 */
public class ObjectUtils {

	private ObjectUtils() {

	}

	/**
	 * Retorna o primeiro argumento não nulo, se houver. Se todos forem nulos,
	 * <code>null</code> é retornado. <br />
	 * Uma <code>String</code> vazia é tratada como nula.
	 *
	 * @param <T>
	 * @param values
	 * @return
	 */
	@SafeVarargs
	public static <T> T coalesce(T... values) {
		for (T v : values) {
			// Uses isNotNull, so an empty CharSequence is skipped like null; coalesce("", "x")
			// returns "x".
			if (isNotNull(v))
				return v;
		}
		return null;
	}

	/**
	 * Substitui elementos <code>null</code> (ou vazios) com valores
	 * 
	 * <pre>
	 * <code>
	 * nvl(pessoa.getNome(), "Não Informado")
	 * </code>
	 * </pre>
	 * 
	 * <p>
	 * Considera <code>null</code> uma <code>String</code> vazia.
	 * 
	 * @param valor
	 * @param valorSeNulo
	 * @return
	 */
	public static <T> T nvl(T valor, T valorSeNulo) {
		// "".equals only matches a String, so an empty StringBuilder is not treated as empty here.
		if (valor == null || (valor instanceof CharSequence && "".equals(valor))) {
			return valorSeNulo;
		}
		return valor;
	}

	/**
	 * Traz os tipos de cada argumento.
	 * <code>
	 * <pre>
	 *     getTypes(12, 1.0, "12.0") -&gt; devolve Integer.class,  Double.class, String.class
	 * </pre>
	 * </code>
	 * 
	 * @param args
	 * @return
	 */
	public static Class<? extends Object>[] getTypes(Object... args) {
		@SuppressWarnings("unchecked")
		final Class<? extends Object>[] classes = new Class[args.length];
		for (int i = 0; i < args.length; i++) {
			// A null argument yields a null slot; callers passing this to getDeclaredMethod must
			// not pass null arguments.
			classes[i] = args[i] == null ? null : args[i].getClass();
		}
		return classes;
	}

	/**
	 * Retorna a exceção em formato de <code>String</code>.
	 * 
	 * @param t
	 * @return
	 */
	public static String stackTraceToString(final Throwable t) {
		StringWriter out = null;
		PrintWriter pw = null;
		try {
			out = new StringWriter();
			pw = new PrintWriter(out);
			t.printStackTrace(pw);
			pw.flush();
		} finally {
			try {
				out.close();
			} catch (IOException e) {
			}
			pw.close();
		}
		// Replaces the "null\tat " sequence with a newline and " at ", and drops a trailing "null"
		// after the last closing parenthesis.
		return out.toString().replaceAll("null\tat ", "\n at ").replaceFirst("\\)null$", ")");
	}

	/**
	 * Retorna a causa raiz (última <code>Throwable</code> que tenha causado o erro).
	 * 
	 * @param t
	 * @return a causa da exception ou <code>null</code> caso não tenha um.
	 * @see #getCauseOrSelf(Throwable)
	 * @see Throwable
	 */
	public static Throwable getCause(final Throwable t) {
		// Returns null when t has no cause; a null t throws NullPointerException.
		Throwable cause = t.getCause();
		if (cause == null)
			return null;
		// Walks to the deepest cause; a cycle in the cause chain would loop forever.
		while (cause.getCause() != null)
			cause = cause.getCause();
		return cause;
	}

	/**
	 * Retorna a causa raiz (última <code>Throwable</code> que tenha causado o erro) ou
	 * ele mesmo caso não tenha uma causa.
	 * 
	 * @param t
	 * @return a causa da exception/erro
	 * @see #getCause(Throwable)
	 * @see Throwable
	 */
	public static Throwable getCauseOrSelf(final Throwable t) {
		Throwable ret = getCause(t);
		return ret == null ? t : ret;
	}

	/**
	 * Verifica se o objeto enviado é nulo.
	 * <p>
	 * Uma <code>String</code> vazia também é validada como nula.
	 * 
	 * @param value
	 * @return <code>true</code>, caso o objeto seja <code>null</code>, do
	 *         contrário, <code>false</code>
	 * @see CharSequence
	 */
	public static boolean isNull(final Object value) {
		if (value == null) {
			return true;
		}

		// Only a String equals "", so other empty CharSequence types count as not null.
		if (value instanceof CharSequence) {
			// Só uma String vazia é igual a ""
			return "".equals(value);
		}

		return false;
	}

	/**
	 * Retorna a negação do método isNull(Object)
	 * 
	 * @param value
	 * @see #isNull(Object)
	 * @return
	 */
	public static boolean isNotNull(final Object value) {
		return !isNull(value);
	}

}
