package br.com.elnoza.web.aq.application.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Utilitário de <em>Reflection</em>.
 * 
 */
public class ReflectionUtils {

	/**
	 * Includes private and inherited fields; an instance of Object itself would move past Object
	 * to null and throw, and the HashSet gives no stable order.
	 */
	public static Field[] getFields(Object target) {
		final Set<Field> allFields = new HashSet<Field>();
		Class<?> current = target.getClass();
		do {
			for (Field f : current.getDeclaredFields()) {
				allFields.add(f);
			}
			current = current.getSuperclass();
		} while (current != Object.class);
		return allFields.toArray(new Field[allFields.size()]);
	}

	/**
	 * Retorna o valor da <code>field</code> indicada caso ela exista, ou
	 * lança uma exceção do tipo <code>RuntimeException</code> empacotando a
	 * exceção original, caso haja algo que impossibilite a
	 * leitura do valor da propriedade (exemplo: a mesma não possa ser
	 * "acessível"). Caso não exista, retornará <code>null</code>.
	 * 
	 * @param o          instância do objeto a ser lida a propriedade
	 * @param fieldName
	 * @return o valor da <code>field</code> indicada ou <code>null</code> caso não exista
	 */
	public static <T> T getValue(Object o, String fieldName) {
		for (Field f : getFields(o)) {
			if (f.getName().equals(fieldName)) {
				// setAccessible lets private fields be read; when a subclass and a superclass
				// share the name, which one is read depends on set order.
				f.setAccessible(true);
				try {
					return (T) f.get(o);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}

		return null;
	}

	/**
	 * Seta o valor de acordo com a <code>field</code> indicada caso ela exista, ou
	 * lança uma exceção do tipo <code>RuntimeException</code> empacotando a
	 * exceção original, caso haja algo que impossibilite a
	 * manipulação da propriedade (exemplo: a mesma não possa ser "acessível").
	 * 
	 * @param o          instância do objeto a ser definida a propriedade
	 * @param fieldName
	 * @param value
	 */
	public static void setValue(Object o, String fieldName, Object value) {
		for (Field f : getFields(o)) {
			if (f.getName().equals(fieldName)) {
				// Sets every field with that name across the hierarchy; a missing name is silently
				// ignored.
				f.setAccessible(true);
				try {
					f.set(o, value);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	/**
	 * Invoca um método declarado na classe da instância, buscando-o pelos
	 * tipos dos argumentos:
	 * 
	 * <pre>
	 * <code>
	 * ReflectionUtils.invoke(servico, "buscarPorCpf", "00000000000");
	 * </code>
	 * </pre>
	 * 
	 * @param instance
	 * @param methodName
	 * @param args
	 * @throws RuntimeException
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> T invoke(Object instance, String methodName, Object... args) throws RuntimeException {
		try {
			// Exact runtime types must match the declared parameters, so primitive parameters,
			// supertype parameters, inherited methods and null arguments are not found.
			Method method = instance.getClass().getDeclaredMethod(methodName, ObjectUtils.getTypes(args));
			method.setAccessible(true);
			return (T) method.invoke(instance, args);
		} catch (Throwable e) {
			// Converte para RuntimeException, mantendo o stack trace
			throw new RuntimeException(e);
		}
	}

}
