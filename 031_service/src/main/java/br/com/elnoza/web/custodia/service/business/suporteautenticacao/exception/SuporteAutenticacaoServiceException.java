/*
 * Base exception of the authentication-support services, and the parent of the duplicate-login and
 * invalid-password exceptions. ChaveAcessoServiceImpl throws it directly for a missing key, an
 * unusable name, a null result from login generation and an unsupported key type. It is thrown
 * from methods that have no throws clause, which compiles only because CustodiaException is
 * unchecked.
 */
package br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

public class SuporteAutenticacaoServiceException extends CustodiaException {

    private static final long serialVersionUID = -3419226308652978076L;

    public SuporteAutenticacaoServiceException() {
        super();
    }

    public SuporteAutenticacaoServiceException(String message, String errorCode) {
        super(message, errorCode);
    }

    public SuporteAutenticacaoServiceException(Throwable cause, String errorCode) {
        super(cause, errorCode);
    }

    public SuporteAutenticacaoServiceException(String message, Throwable cause, String errorCode) {
        super(message, cause, errorCode);
    }

    public SuporteAutenticacaoServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public SuporteAutenticacaoServiceException(String message) {
        super(message);
    }

    public SuporteAutenticacaoServiceException(Throwable cause) {
        super(cause);
    }

}
