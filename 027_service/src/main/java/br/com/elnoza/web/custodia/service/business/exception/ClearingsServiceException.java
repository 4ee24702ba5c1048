/*
 * Checked exception, so callers must declare or catch it; it carries only an optional message.
 */
package br.com.elnoza.web.custodia.service.business.exception;

public class ClearingsServiceException extends Exception 
{
	private static final long serialVersionUID = 1L;
	public ClearingsServiceException() {super();}
	public ClearingsServiceException(String message) {super(message);}
}
