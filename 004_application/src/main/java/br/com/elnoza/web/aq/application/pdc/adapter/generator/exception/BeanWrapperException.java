/*
 * Subclass of AdapterGeneratorException that adds no state and only forwards code, message and
 * cause, so the coded message prefix applies unchanged.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.generator.exception;

public class BeanWrapperException extends AdapterGeneratorException {

	private static final long serialVersionUID = 8966406266096929208L;

	public BeanWrapperException(String code, String message) {
		super(code, message);
	}
	
	public BeanWrapperException(String code, String message, Throwable th) {
		super(code, message, th);
	}
}
