/*
 * Defines the abstract base for every alert manager exception. All constructors funnel into the
 * four-argument one, so each instance carries the alert manager component ID plus an optional code
 * and parameter array. Arguments a constructor does not take are passed as null.
 */
package br.com.elnoza.web.aq.application.alert.exception;

import br.com.elnoza.web.aq.application.alert.AlertManagerConstants;
import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;

/**
 * Exceção lançada pelo AlertManager
 */
public abstract class AlertManagerException extends BradescoArchitectureException {

	public AlertManagerException(final String message) {
		this(message, null, null, null);
	}
		
	public AlertManagerException(final Throwable throwable) {
		this(null, throwable, null, null);		
			
	}
		
	public AlertManagerException(final String message, final Throwable throwable) {
		this(message, throwable, null, null);
	}
		
	public AlertManagerException(final Throwable throwable, final String code) {
		this(null, throwable, code, null);
	}
		
	public AlertManagerException(final Throwable throwable, final String code, final Object[] params) {
		this(null, throwable, code, params);
	}
		
	public AlertManagerException(final String message, final Throwable throwable, final String code) {
		this(message, throwable, code, null);			
	}
		
	/**
	 * This is the single place where state is set. The message and cause go to the parent, and the
	 * component ID is fixed. Code and params are stored as given, including null.
	 */
	public AlertManagerException(final String message, final Throwable throwable, final String code, final Object[] params) {
		super(message, throwable);			
		setComponentId(AlertManagerConstants.ALERT_MANAGER_COMPONENT_ID);			
		setCode(code);			
		setParams(params);			
	}

}
