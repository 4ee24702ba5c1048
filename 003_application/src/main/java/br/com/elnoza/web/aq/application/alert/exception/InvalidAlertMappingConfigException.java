/*
 * Signals an unusable alert mapping configuration through a code, params and/or cause. It never
 * carries its own message.
 */
package br.com.elnoza.web.aq.application.alert.exception;

/**
 * Exceção lançada ao tentar usar uma configuração inválida
 */
public class InvalidAlertMappingConfigException extends AlertManagerException {
	
	private static final long serialVersionUID = 2565421920120500449L;
		
	public InvalidAlertMappingConfigException(String code) {
		this(null, code, null);
	}
	
	public InvalidAlertMappingConfigException(String code, Object[] params) {
		this(null, code, params);
	}
		
	public InvalidAlertMappingConfigException(Throwable cause) {
		this(cause, null, null);
	}
	
	public InvalidAlertMappingConfigException(Throwable cause, String code) {
		this(cause, code, null);
	}
	
	/**
	 * Every other constructor chains here, with nulls for the missing pieces. The message passed
	 * to the base is therefore always null.
	 */
	public InvalidAlertMappingConfigException(Throwable cause, String code, Object[] params) {
		super(cause, code, params);
	}

}
