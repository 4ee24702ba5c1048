package br.com.elnoza.web.aq.view.components.app.ib.constants;

/**
 * Constantes numericas usadas pelos componentes ib (evita numeros "magicos" no codigo). Sao Integer:
 * os chamadores usam o valor (unboxing), intValue() e toString().
 */
public final class Numeros {

	/**
	 * All values lie in -128..127, so Integer.valueOf returns the shared cached instances. Callers
	 * still read them by unboxing, intValue() or toString().
	 */
	public static final Integer ZERO = Integer.valueOf(0);
	public static final Integer UM = Integer.valueOf(1);
	public static final Integer DOIS = Integer.valueOf(2);
	public static final Integer TRES = Integer.valueOf(3);
	public static final Integer QUATRO = Integer.valueOf(4);
	public static final Integer CINCO = Integer.valueOf(5);
	public static final Integer SEIS = Integer.valueOf(6);
	public static final Integer SETE = Integer.valueOf(7);
	public static final Integer OITO = Integer.valueOf(8);
	public static final Integer VINTE = Integer.valueOf(20);

	/**
	 * Private constructor: the class only holds constants and is never instantiated.
	 */
	private Numeros() {
	}
}
