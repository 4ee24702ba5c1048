package br.com.elnoza.web.custodia.service.business.empresa.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * Exception para Empresa
 * 
 */
public class EmpresaCustodiaServiceException extends CustodiaException {

    /**
     * serial version
     */
    private static final long serialVersionUID = -8573229633015126012L;

    /**
     * Construtor com parametros
     * 
     * @param message
     *            mensagem
     * @param amensagemDetalhada
     *            mensagem detalhada
     */
    public EmpresaCustodiaServiceException(String message, String amensagemDetalhada) {
	// Keeps the short message and the detailed message apart so that CustodiaException can expose
	// each one separately.
	super(message, amensagemDetalhada);
    }

    /**
     * Construtor com parametros
     * 
     * @param message
     *            mensagem
     * @param cause
     *            causa
     * @param amensagemDetalhada
     *            mensagem detalhada
     */
    public EmpresaCustodiaServiceException(String message, Throwable cause, String amensagemDetalhada) {
	// Use this form when wrapping a lower-level failure, so the cause chain survives alongside
	// both messages.
	super(message, cause, amensagemDetalhada);
    }

    /**
     * Construtor com parametros
     * 
     * @param message
     *            mensagem
     * @param cause
     *            causa
     */
    public EmpresaCustodiaServiceException(String message, Throwable cause) {
	// Wraps a cause with a message only; no detailed message is supplied to CustodiaException
	// here.
	super(message, cause);
    }

    /**
     * Construtor com parametros
     * 
     * @param message
     *            mensagem
     */
    public EmpresaCustodiaServiceException(String message) {
	super(message);
    }

    /**
     * Construtor com parametros
     * 
     * @param cause
     *            causa
     * @param amensagemDetalhada
     *            mensagem detalhada
     */
    public EmpresaCustodiaServiceException(Throwable cause, String amensagemDetalhada) {
	// No short message is given here; how the message is built from the cause is left to
	// CustodiaException.
	super(cause, amensagemDetalhada);
    }

    /**
     * Construtor com parametros
     * 
     * @param cause
     *            causa
     */
    public EmpresaCustodiaServiceException(Throwable cause) {
	// All message handling for a bare cause is left to CustodiaException.
	super(cause);
    }

    /**
     * Construtor.
     */
    public EmpresaCustodiaServiceException() {
	// Creates the exception with no message, cause or detail, so handlers must not assume any of
	// them is set.
	super();
    }

}
