/*
 * Wraps a failure from the statement web service in a custodia exception, keeping the original
 * error as its cause.
 */
package br.com.elnoza.web.custodia.service.data.dao.saldosextratos.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * A Classe ExtratoWSException.
 * 
 */
@SuppressWarnings("PMD.AtLeastOneConstructor")
public class ExtratoWSException extends CustodiaException {

	private static final long serialVersionUID = -3865606999244010925L;

	/**
	 * @param causa
	 *            causa do erro
	 */
	public ExtratoWSException(final Throwable causa) {
		super(causa);
	}

}
