/*
 * Reports failures of the client-data services as a CustodiaException subtype. Every constructor
 * forwards its arguments unchanged to the matching parent constructor, so message, cause and
 * message key mean whatever CustodiaException makes of them. The login generator in
 * UsuarioCustodiaServiceImpl throws it with a bare message when a name cannot yield a login
 * prefix.
 */
package br.com.elnoza.web.custodia.service.business.dadoscliente.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

public class DadosClienteServiceException extends CustodiaException {

    /** Atributo serialVersionUID. */
    private static final long serialVersionUID = 9115017400014749079L;

    public DadosClienteServiceException() {
        super();
    }

    public DadosClienteServiceException(String message, String messageKey) {
        super(message, messageKey);
    }

    public DadosClienteServiceException(String message, Throwable cause, String messageKey) {
        super(message, cause, messageKey);
    }

    public DadosClienteServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public DadosClienteServiceException(String message) {
        super(message);
    }

    public DadosClienteServiceException(Throwable cause, String messageKey) {
        super(cause, messageKey);
    }

    public DadosClienteServiceException(Throwable cause) {
        super(cause);
    }
}
