package br.com.elnoza.web.custodia.service.business.exception;

/**
 * Arquivo      : UsuarioInvalido.java
 * Encoding     : UTF-8
 *
 *
 */
public class UsuarioInvalido extends LoginServiceException {

    /** Atributo serialVersionUID. */
    private static final long serialVersionUID = 3324443025749812014L;

    /**
     * Instancia um novo UsuarioInvalido
     *
     * @see UsuarioInvalido#UsuarioInvalido()
     */
    public UsuarioInvalido() {
        // LoginServiceImpl throws this no-argument form when no access key exists for the given
        // login, so there is no message and no cause.
        super();
    }

    /**
     * Instancia um novo UsuarioInvalido
     *
     * @see UsuarioInvalido#UsuarioInvalido(Throwable, String)
     */
    public UsuarioInvalido(Throwable pCause, String pMensagemChave) {
        // Each constructor only delegates to LoginServiceException. Catching LoginServiceException
        // also catches this type, so handlers that need to tell them apart must catch this one
        // first.
        super(pCause, pMensagemChave);
    }

    /**
     * Instancia um novo UsuarioInvalido
     *
     * @see UsuarioInvalido#UsuarioInvalido(String, String)
     */
    public UsuarioInvalido(String pMessage, String pMensagemChave) {
        super(pMessage, pMensagemChave);
    }

    /**
     * Instancia um novo UsuarioInvalido
     *
     * @see UsuarioInvalido#UsuarioInvalido(String, Throwable)
     */
    public UsuarioInvalido(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }

    /**
     * Instancia um novo UsuarioInvalido
     *
     * @see UsuarioInvalido#UsuarioInvalido(String, Throwable, String)
     */
    public UsuarioInvalido(String pMessage, Throwable pCause, String pMensagemChave) {
        super(pMessage, pCause, pMensagemChave);
    }

    /**
     * Instancia um novo UsuarioInvalido
     *
     * @see UsuarioInvalido#UsuarioInvalido(Throwable)
     */
    public UsuarioInvalido(Throwable pCause) {
        super(pCause);
    }

    /**
     * @see UsuarioInvalido#UsuarioInvalido(String)
     */
    public UsuarioInvalido(String pMessage) {
        super(pMessage);
    }
    
    
}
