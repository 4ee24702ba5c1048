/*
 * Subclass of AdapterGeneratorException with no state of its own, so callers can catch it apart
 * from other generator errors while keeping the coded message.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.generator.exception;

public class SourceCodeGeneratorException extends AdapterGeneratorException {

	private static final long serialVersionUID = -6229817296038172049L;
	
	public SourceCodeGeneratorException(String code, String message) {
		super(code, message);	
	}
	
	public SourceCodeGeneratorException(String code, String message, Throwable th) {
		super(code, message, th);
	}

}
