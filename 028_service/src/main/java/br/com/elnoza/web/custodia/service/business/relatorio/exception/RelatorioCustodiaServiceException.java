/*
 * Report-layer exception that adds no state of its own. Every constructor forwards its arguments
 * unchanged to the matching CustodiaException constructor, so a codeMessage given here is stored
 * by the superclass.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

public class RelatorioCustodiaServiceException extends CustodiaException {
	
	/**
	 * Fixed so that serialized instances stay readable across builds.
	 */
	private static final long serialVersionUID = 5775433781697452500L;

	public RelatorioCustodiaServiceException() {
		super();
	}

	public RelatorioCustodiaServiceException(String message,
			String codeMessage) {
		super(message, codeMessage);
	}

	public RelatorioCustodiaServiceException(String message, Throwable cause,
			String codeMessage) {
		super(message, cause, codeMessage);
	}

	public RelatorioCustodiaServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public RelatorioCustodiaServiceException(String message) {
		super(message);
	}

	public RelatorioCustodiaServiceException(Throwable cause, String codeMessage) {
		super(cause, codeMessage);
	}

	public RelatorioCustodiaServiceException(Throwable cause) {
		super(cause);
	}

}
