package br.com.elnoza.web.aq.application.pdc.adapter.generator.exception;

/**
 * Exceção específica do sistema de geração de adapters para interações com o componente
 * PDC Controller.
 * 
 * Objeto definido como checked exception porque espera-se que a aplicação possa realizar algum 
 * tratamento específico para a necessidade
 */

public class AdapterGeneratorControllerException extends Exception {

	private static final long serialVersionUID = 631738271149872368L;

	private String code;

	public AdapterGeneratorControllerException(String newCode, String newMessage) {
		super(newMessage);
		this.code = newCode;
	}

	public AdapterGeneratorControllerException(String newCode, String newMessage,
			Throwable th) {
		super(newMessage, th);
		this.code = newCode;
	}

	/**
	 * The code is put in front of every message, so logs and callers always see it. A null code
	 * shows as "[null]".
	 */
	public String getMessage() {
		return "Código do erro [" + getCode() + "] - " + super.getMessage();
	}

	public String getCode() {
		return code;
	}

	public void setCode(String newCode) {
		this.code = newCode;
	}

}
