package br.com.elnoza.web.custodia.service.business.webservice.exception;

/**
 * Excecao que pode ocorrer para o Service de Autenticacao de WebService
 */

public class AutenticacaoWSServiceChaveCadastrada extends AutenticacaoWSServiceException {

    /**
     * Serial Version
     */
    private static final long serialVersionUID = 5983995750308596125L;

    /**
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException()
     */
    public AutenticacaoWSServiceChaveCadastrada() {
        // This is a subclass of AutenticacaoWSServiceException, so a catch for the parent also
        // catches it. A handler meant only for this case must come first.
        super();
    }

    /**
     * @param message - mensagem da excecao
     * @param chave - Chave para mensagens
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException(java.lang.String,
     *      java.lang.String)
     */
    public AutenticacaoWSServiceChaveCadastrada(String message, String chave) {
        // Each constructor only passes its arguments on to the matching parent constructor, so
        // message, cause and chave are treated exactly as there.
        super(message, chave);
    }

    /**
     * @param cause - causa ocorrida
     * @param message - mensagem da excecao
     * @param chave - Chave para mensagens
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException(java.lang.String,
     *      java.lang.Throwable, java.lang.String)
     */
    public AutenticacaoWSServiceChaveCadastrada(String message, Throwable cause, String chave) {
        super(message, cause, chave);
    }

    /**
     * @param cause - causa ocorrida
     * @param message - mensagem da excecao
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException(java.lang.String,
     *      java.lang.Throwable)
     */
    public AutenticacaoWSServiceChaveCadastrada(String message, Throwable cause) {
        // AutenticacaoCustodiaWSImpl throws this type when storing a new key hits a
        // DataIntegrityViolationException. That lets callers tell "key already registered" apart
        // from other failures.
        super(message, cause);
    }

    /**
     * @param message - mensagem da excecao
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException(java.lang.String)
     */
    public AutenticacaoWSServiceChaveCadastrada(String message) {
        super(message);
    }

    /**
     * @param cause - causa
     * @param chave - chave para definicao do tipo do erro
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException(java.lang.Throwable,
     *      java.lang.String)
     */
    public AutenticacaoWSServiceChaveCadastrada(Throwable cause, String chave) {
        super(cause, chave);
    }

    /**
     * @param cause - causa
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException(java.lang.Throwable)
     */
    public AutenticacaoWSServiceChaveCadastrada(Throwable cause) {
        super(cause);
    }
}
