/*
 * Signals a duplicate login. It is a SuporteAutenticacaoServiceException subtype that
 * gravarChaveAcesso names in its throws clause, so callers can catch it before the wider parent
 * type. Each constructor only forwards the message, cause and optional error code, and there is no
 * no-argument form.
 */
package br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception;

public class ChaveAcessoLoginDuplicadoException extends SuporteAutenticacaoServiceException {

    private static final long serialVersionUID = 8820728724711166054L;

    public ChaveAcessoLoginDuplicadoException(String message, String errorCode) {
        super(message, errorCode);
    }

    public ChaveAcessoLoginDuplicadoException(Throwable cause, String errorCode) {
        super(cause, errorCode);
    }

    public ChaveAcessoLoginDuplicadoException(String message, Throwable cause, String errorCode) {
        super(message, cause, errorCode);
    }

    public ChaveAcessoLoginDuplicadoException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChaveAcessoLoginDuplicadoException(String message) {
        super(message);
    }

    public ChaveAcessoLoginDuplicadoException(Throwable cause) {
        super(cause);
    }
}
