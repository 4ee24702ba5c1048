package br.com.elnoza.web.custodia.service.business.dadosfundos.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;

/**
 * Service-level exception; every constructor passes straight to CustodiaException, so message,
 * cause and code keep its meaning.
 */
public class FundosException extends CustodiaException {

    /**
     * Fixed so that serialized instances stay compatible while the fields of the class are
     * unchanged.
     */
    private static final long serialVersionUID = 2301701449837060861L;

    /**
     * Construtor padrão
     */
    public FundosException() {
        super();
    }

    /**
     * Gera uma exceção de aplicação
     *
     * @param message mensagem da exceção
     * @param code código da mensagem
     */
    public FundosException(String message, String code) {
        super(message, code);
    }

    /**
     * Gera uma exceção de aplicação
     *
     * @param message mensagem da exceção
     * @param cause causa da exceção
     * @param code código da mensagem
     */
    public FundosException(String message, Throwable cause, String code) {
        super(message, cause, code);
    }

    /**
     * Without a code; use the overloads that take a code when the caller needs one, such as
     * CODE_ERROR_SEM_REGISTRO.
     */
    public FundosException(String message, Throwable cause) {
        super(message, cause);
    }

    public FundosException(String message) {
        super(message);
    }

    /**
     * Gera uma exceção de aplicação
     *
     * @param cause causa da exceção
     * @param code código da mensagem
     */
    public FundosException(Throwable cause, String code) {
        super(cause, code);
    }

    public FundosException(Throwable cause) {
        super(cause);
    }

}
