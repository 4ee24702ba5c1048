package br.com.elnoza.web.aq.application.session;

import java.io.Serializable;

/**
 * Utilitário para sessão.
 * 
 */
public class SessionUtils implements Serializable {

	/**
	 * Número serial.
	 */
	private static final long serialVersionUID = -3234702125145146311L;

	/**
	 * Construtor (protegido).
	 */
	protected SessionUtils() {
		super();
	}

	/**
	 * Converte um valor para o tipo primitivo long.
	 * 
	 * @param objectValue
	 *            Valor para ser convertido.
	 * 
	 * @return long
	 */
	public static long getLongValue(Object objectValue) {
		// Only Long and decimal String are converted. null, other types and unparseable text all
		// give 0, e.g. "42" gives 42 and "4x" gives 0.
		long longValue = 0L;

		if (objectValue instanceof Long) {
			longValue = ((Long) objectValue).longValue();
		} else if (objectValue instanceof String) {
			try {
				longValue = Long.parseLong((String) objectValue);
			} catch (NumberFormatException e) {
				longValue = 0L;
			}
		}

		return longValue;
	}

}
