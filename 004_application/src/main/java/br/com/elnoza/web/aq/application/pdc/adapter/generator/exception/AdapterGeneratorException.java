/*
 * Unchecked base exception for adapter generation that carries a string error code, such as the
 * values in AdapterGeneratorErrorCodes, next to the message.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.generator.exception;

/**
 * Exceção específica do sistema de geração de adapters.
 * Objeto definido como unchecked exception.
 */
public class AdapterGeneratorException extends RuntimeException  {

	private static final long serialVersionUID = -3445381691138547183L;
	
	private String code;

	public AdapterGeneratorException (String newCode, String newMessage) {
		super (newMessage);
		this.code = newCode;
	}
	
	public AdapterGeneratorException (String newCode, String newMessage, Throwable th) {
		super (newMessage, th);
		this.code = newCode;
	}

	public String getCode() {
		return code;
	}
	
	public void setCode(String newCode) {
		this.code = newCode;
	}
	
	/**
	 * Prefixes the code, so code "6" with message "x" gives "Código do erro [6] - x"; a null code
	 * prints as "null".
	 */
	public String getMessage() {
		return "Código do erro [" + getCode() + "] - " + super.getMessage();
	}	
}
