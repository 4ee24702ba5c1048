package br.com.elnoza.web.custodia.service.business.saldosextratos.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * Classe de Exceção para serviços do Bradesco de Saldos e Extratos.
 * 
 * Esta classe estende comportamentos da classe de serviços de negócio.
 * @see CustodiaException
 */
public class SaldosExtratosException extends CustodiaException {

    /** Atributo serialVersionUID. */
    private static final long serialVersionUID = 991038045089739813L;

    /**
     * Instancia um novo SaldosExtratosException.
     * 
     * @param mensagem
     *            - mensagem
     */
    public SaldosExtratosException(String mensagem) {
        // This constructor carries only the message. The code-specific message from the status is
        // not attached unless the caller builds it into this text.
        super(mensagem);
    }

    /**
     * Instancia um novo SaldosExtratosException.
     * 
     * @param mensagem
     *            - mensagem
     * @param cause
     *            - causa
     */
    public SaldosExtratosException(String mensagem, Throwable cause) {
        // Use this form when wrapping another exception, so the original cause stays available to
        // whoever catches this one.
        super(mensagem, cause);
    }
}
