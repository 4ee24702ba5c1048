/*
 * Raised by validarChaveAcesso when the stored key is not VALIDA, when the owning user is not
 * ATIVO, or when the failed-attempt limit is reached. It extends CustodiaException directly, so a
 * catch of SuporteAutenticacaoServiceException does not intercept it. The constructors forward to
 * the parent unchanged.
 */
package br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

public class ChaveAcessoRevogadaException extends CustodiaException {

    private static final long serialVersionUID = -1557903279367385195L;

    public ChaveAcessoRevogadaException() {
        super();
    }

    public ChaveAcessoRevogadaException(String message, String errorCode) {
        super(message, errorCode);
    }

    public ChaveAcessoRevogadaException(String message, Throwable cause, String errorCode) {
        super(message, cause, errorCode);
    }

    public ChaveAcessoRevogadaException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChaveAcessoRevogadaException(String message) {
        super(message);
    }

    public ChaveAcessoRevogadaException(Throwable cause, String errorCode) {
        super(cause, errorCode);
    }

    public ChaveAcessoRevogadaException(Throwable cause) {
        super(cause);
    }
}
