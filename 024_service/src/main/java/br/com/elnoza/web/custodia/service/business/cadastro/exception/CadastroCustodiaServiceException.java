/*
 * Checked wrapper for errors in the registration service layer. Each constructor passes its
 * arguments straight to the matching CustodiaException constructor, with or without a message
 * code, message and cause.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

public class CadastroCustodiaServiceException extends CustodiaException{

    private static final long serialVersionUID = 5775433781697452500L;

	/**
	 * Runs the superclass no-argument constructor implicitly, so no message, cause or code is set
	 * here.
	 */
	public CadastroCustodiaServiceException(){
		
	}

	/**
	 * codigoMensagem goes to the superclass with the text, so callers can pass a message key as
	 * well as the message.
	 */
	public CadastroCustodiaServiceException(String message, String codigoMensagem) {
		super(message, codigoMensagem);
	}

	public CadastroCustodiaServiceException(String message, Throwable cause, String codigoMensagem) {
		super(message, cause, codigoMensagem);
	}

	public CadastroCustodiaServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public CadastroCustodiaServiceException(String message) {
		super(message);
	}

	public CadastroCustodiaServiceException(Throwable cause, String codigoMensagem) {
		super(cause, codigoMensagem);
	}

	public CadastroCustodiaServiceException(Throwable cause) {
		super(cause);
	}
	
}
