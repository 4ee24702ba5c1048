package br.com.elnoza.web.aq.view.util;

/**
 * Constantes numéricas usadas pelos componentes (evita números "mágicos" no código). São Integer:
 * os chamadores usam tanto o valor (unboxing) quanto intValue().
 */
public final class Numeros {

	/**
	 * Integer.valueOf returns cached instances for small values, so these are the same objects
	 * that autoboxing of 0..6 produces.
	 */
	public static final Integer ZERO = Integer.valueOf(0);
	public static final Integer UM = Integer.valueOf(1);
	public static final Integer DOIS = Integer.valueOf(2);
	public static final Integer TRES = Integer.valueOf(3);
	public static final Integer QUATRO = Integer.valueOf(4);
	public static final Integer CINCO = Integer.valueOf(5);
	public static final Integer SEIS = Integer.valueOf(6);

	private Numeros() {
	}
}
