/*
 * Raised by validarChaveAcesso for a wrong password while the stored failed-attempt count is below
 * the revocation limit, after the DAO has recorded the failure. Because it subclasses
 * SuporteAutenticacaoServiceException, a catch of that parent also catches it. The constructors
 * only forward their arguments.
 */
package br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception;

public class ChaveAcessoSenhaInvalidaException extends SuporteAutenticacaoServiceException {

    private static final long serialVersionUID = -3201771503507039783L;

    public ChaveAcessoSenhaInvalidaException(String message, String errorCode) {
        super(message, errorCode);
    }

    public ChaveAcessoSenhaInvalidaException(Throwable cause, String errorCode) {
        super(cause, errorCode);
    }

    public ChaveAcessoSenhaInvalidaException(String message, Throwable cause, String errorCode) {
        super(message, cause, errorCode);
    }

    public ChaveAcessoSenhaInvalidaException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChaveAcessoSenhaInvalidaException(String message) {
        super(message);
    }

    public ChaveAcessoSenhaInvalidaException(Throwable cause) {
        super(cause);
    }

}
