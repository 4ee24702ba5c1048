/*
 * Reports a missing alert in the catalog, either for a component or as a global alert. Each
 * constructor builds a readable message with MessageFormat, then sets a fixed not-found code and
 * the raw IDs as params.
 */
package br.com.elnoza.web.aq.application.alert.exception;

import br.com.elnoza.web.aq.application.alert.AlertManagerConstants;

import java.text.MessageFormat;

/**
 * Exceção lançada quando não existe a configuração de um alerta no catalogo de
 * alertas.
 */
public class AlertNotFoundException extends AlertManagerException {

	private static final long serialVersionUID = 1268594641118785485L;
	private static final String NO_ALERT_FOR_COMPONONENT_MESSAGE = "Alerta com ID [{0}] não encontrado no catalogo de alertas for o componente ID [{1}]";
	private static final String GLOBAL_ALERT_NOT_FOUND_MESSAGE = "Nenhuma alerta global encontrado com o ID [{0}]";

	public AlertNotFoundException(String componentId, String alertId) {
		// The alert ID fills {0} and the component ID fills {1}. For example, alertId "A1" and
		// componentId "C9" give "Alerta com ID [A1] … componente ID [C9]".
		super(format(NO_ALERT_FOR_COMPONONENT_MESSAGE, new String[] { alertId,
				componentId }));
		setCode(AlertManagerConstants.ALERT_NOT_FOUND_EXCEPTION_CODE);
		// Params are ordered component first, then alert, which is the reverse of the message
		// arguments.
		setParams(new Object[] { componentId, alertId });
	}

	public AlertNotFoundException(String alertId) {
		super(format(GLOBAL_ALERT_NOT_FOUND_MESSAGE, new String[] { alertId }));
		setCode(AlertManagerConstants.ALERT_NOT_FOUND_EXCEPTION_CODE);
		setParams(new Object[] { alertId });
	}

	/**
	 * Passes the String array as MessageFormat's varargs, so each element fills the placeholder at
	 * its index.
	 */
	private static String format(String pattern, String[] parameters) {
		return MessageFormat.format(pattern, parameters);
	}
}
