package br.com.elnoza.web.aq.application.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class CollectionUtils {

	/**
	 * Unboxes every element, so a null element or a null collection throws NullPointerException;
	 * an empty collection gives 0.
	 */
	public static Integer sum(final Collection<Integer> values) {
		Integer answer = 0;
		for (Integer i : values)
			answer += i;
		return answer;
	}

	/**
	 * Result has array.length + newItens.length slots, original items first; e.g. {"a"} plus
	 * "b","c" gives {"a","b","c"}.
	 */
	public static String[] joinToArray(final String[] array, final String... newItens) {
		final String[] joinedArray = new String[array.length + newItens.length];

		for (int i = 0; i < array.length; i++)
			joinedArray[i] = array[i];

		for (int i = array.length; i < joinedArray.length; i++)
			joinedArray[i] = newItens[i - array.length];

		return joinedArray;
	}

	/**
	 * Retorna qualquer item da coleção, <code>null</code> caso a coleção esteja
	 * vazia
	 * 
	 * @param collection
	 * @return
	 */
	public static <T> T getAnyItem(final Collection<T> collection) {
		// Which item is "any" depends on the collection's iteration order; for a List it is the
		// first one.
		Iterator<T> iterator = collection.iterator();
		if (iterator.hasNext())
			return iterator.next();
		else
			return null;
	}

	/**
	 * Itera até o tamanho de array e preenche array com os itens de mesma
	 * posição do refArray.
	 * 
	 * @param array
	 * @param refArray
	 */
	public static void fillArrayWithAnotherArray(final Object[] array, final Object[] refArray) {
		// Copies array.length items, so refArray must be at least that long or an
		// ArrayIndexOutOfBoundsException is thrown.
		for (int i = 0; i < array.length; i++)
			array[i] = refArray[i];
	}

	/**
	 * Retorna o menor de todos. Deve ser um T que extenda Comparable.
	 * 
	 * @param collection
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T extends Comparable> T lessOfAll(final Collection<T> collection) {
		// Stays null on an empty collection; the first element seeds the minimum and is then
		// compared with itself harmlessly.
		T less = null;
		for (T it : collection) {
			if (less == null)
				less = it;
			// Strict less-than keeps the earliest of equal minimums, and a null element after the
			// first throws NullPointerException.
			if (it.compareTo(less) < 0)
				less = it;
		}
		return less;
	}

	/**
	 * Retorna o maior de todos. Deve ser um T que extenda Comparable.
	 * 
	 * @param collection
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T extends Comparable> T greaterOfAll(final Collection<T> collection) {
		T greater = null;
		for (T it : collection) {
			if (greater == null)
				greater = it;
			if (it.compareTo(greater) > 0)
				greater = it;
		}
		return greater;
	}

	@SafeVarargs
	public static <T extends Comparable> T lessOfAll(final T... values) {
		// Same rules as the collection version: empty varargs return null and ties keep the
		// earlier value.
		T less = null;
		for (T it : values) {
			if (less == null)
				less = it;
			if (it.compareTo(less) < 0)
				less = it;
		}
		return less;
	}

	@SafeVarargs
	public static <T extends Comparable> T greaterOfAll(final T... values) {
		T greater = null;
		for (T it : values) {
			if (greater == null)
				greater = it;
			if (it.compareTo(greater) > 0)
				greater = it;
		}
		return greater;
	}

	/**
	 * Retorna a key que possui o menor dos valores.
	 * 
	 * @param map
	 * @return
	 */
	@SuppressWarnings({ "rawtypes" })
	public static <K, V extends Comparable> K getKeyWithLessValue(final Map<K, V> map) {
		// Relies on getKeyOfValue matching by identity; the value returned here is the very
		// instance held in the map, so a key is found, and with duplicate minimum values whichever
		// key iterates first wins.
		V lessValue = lessOfAll(map.values());
		return getKeyOfValue(map, lessValue);
	}

	/**
	 * Retorna a key que possui o maior dos valores.
	 * 
	 * @param map
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public static <K, V extends Comparable> K getKeyWithGreaterValue(final Map<K, V> map) {
		V greaterValue = greaterOfAll(map.values());
		return getKeyOfValue(map, greaterValue);
	}

	/**
	 * Retorna a primeira key cujo valor seja a mesma instância de value, ou
	 * <code>null</code> caso não exista.
	 * 
	 * @param map
	 * @param value
	 * @return
	 */
	public static <K, V> K getKeyOfValue(final Map<K, V> map, final V value) {
		for (K key : map.keySet()) {
			// Identity comparison, not equals, so an equal but distinct instance never matches.
			if (value == map.get(key))
				return key;
		}
		return null;
	}

}
