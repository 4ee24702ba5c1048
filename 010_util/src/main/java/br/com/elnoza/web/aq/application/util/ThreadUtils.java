package br.com.elnoza.web.aq.application.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Compartilhamento de um mesmo objeto (map) entre classes. <b>O mapa tem
 * validade apenas na Thread que essa classe for chamada.</b>
 * 
 * <p>
 * Ele controla isso através do <em>ThreadLocal</em>
 * </p>
 */
public class ThreadUtils {
    // Armazena a ThreadLocal
    private static final ThreadLocal<Map<String, Object>> threadLocalMap = new ThreadLocal<Map<String, Object>>();

	/**
	 * Retorna o valor do <code>parameter</code>..
	 * 
	 * @param parameter o nome da <em>key</em> que se está solicitando
	 * @return o objeto que está sendo solicitado a partir do nome da
	 *         <code>key</code> indicada
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getValue(String parameter) {
        return (T) getThreadLocalMap().get(parameter);
    }

	/**
	 * Define o valor do {@code parameter} no mapa.
	 * 
	 * @param parameter o nome da <em>key</em> que se está solicitando
	 * @param value     o objecto relacionado a chave
	 */
	public static void setValue(String parameter, Object value) {
        getThreadLocalMap().put(parameter, value);
    }

	/**
	 * Traz o mapa da thread atual, caso não tenha cria um novo.
	 * 
	 * @return
	 */
	private static Map<String, Object> getThreadLocalMap() {
		Map<String, Object> map = threadLocalMap.get();
		if (map == null) {
			// Map is created lazily per thread; it is a plain HashMap visible only to the owning
			// thread.
			map = new HashMap<String, Object>();
			threadLocalMap.set(map);
		}
        return map;
    }

	/**
	 * Limpa o ThreadLocal.
	 */
	public static void clearThreadLocal() {
		final Map<String, Object> map = threadLocalMap.get();
		// Clears entries but keeps the map bound to the thread, so a pooled thread reuses the same
		// empty map.
		if (map != null)
			map.clear();
    }
    
	/**
	 * Pausa a thread atual, ignorando interrupções.
	 * 
	 * @param timeInMillis tempo em milisegundos
	 */
	public static void sleep(final long timeInMillis) {
		try {
			// The interrupt flag is not restored, so callers cannot tell the sleep ended early.
			Thread.sleep(timeInMillis);
		} catch (InterruptedException e) {
		}
	}

}
