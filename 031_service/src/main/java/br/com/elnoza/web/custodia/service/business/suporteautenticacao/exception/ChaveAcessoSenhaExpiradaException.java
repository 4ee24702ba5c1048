/*
 * Raised by validarChaveAcesso after a correct password, when the whole days since the last
 * password update reach daysPasswordPolicy; if the password was never updated, the days are
 * counted from the key's creation. It extends CustodiaException directly, outside the
 * service-exception branch. By the time it is thrown, the successful attempt has already been
 * recorded.
 */
package br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

public class ChaveAcessoSenhaExpiradaException extends CustodiaException {

    private static final long serialVersionUID = 5421201312654543795L;

    public ChaveAcessoSenhaExpiradaException() {
        super();
    }

    public ChaveAcessoSenhaExpiradaException(String message, String errorCode) {
        super(message, errorCode);
    }

    public ChaveAcessoSenhaExpiradaException(String message, Throwable cause, String errorCode) {
        super(message, cause, errorCode);
    }

    public ChaveAcessoSenhaExpiradaException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChaveAcessoSenhaExpiradaException(String message) {
        super(message);
    }

    public ChaveAcessoSenhaExpiradaException(Throwable cause, String errorCode) {
        super(cause, errorCode);
    }

    public ChaveAcessoSenhaExpiradaException(Throwable cause) {
        super(cause);
    }
}
