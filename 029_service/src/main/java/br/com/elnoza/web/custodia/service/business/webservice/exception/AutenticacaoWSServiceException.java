package br.com.elnoza.web.custodia.service.business.webservice.exception;

import br.com.elnoza.web.custodia.exception.CustodiaException;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;

/**
 * Excecao AutenticacaoWSServiceException eh utilizada quando do aparecimento de um erro
 */

public class AutenticacaoWSServiceException extends CustodiaException {

    /**
     * Serial Version
     */
    private static final long serialVersionUID = -4581160517393851780L;

    /**
     * Sessao do Usuario
     */
    private SessaoCustodia sessao;

    /**
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException()
     */
    public AutenticacaoWSServiceException() {
        // No constructor fills sessao. It stays null until setSessao is called.
        super();
    }

    /**
     * @param message - mensagem da excecao
     * @param chave - Chave para mensagens
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException(java.lang.String,
     *      java.lang.String)
     */
    public AutenticacaoWSServiceException(final String message, final String chave) {
        // chave is handed to CustodiaException as the key that selects the message or error type.
        // message stays the free text.
        super(message, chave);
    }

    /**
     * @param cause - causa ocorrida
     * @param message - mensagem da excecao
     * @param chave - Chave para mensagens
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException(java.lang.String,
     *      java.lang.Throwable, java.lang.String)
     */
    public AutenticacaoWSServiceException(final String message, final Throwable cause,
        final String chave) {
        super(message, cause, chave);
    }

    /**
     * @param cause - causa ocorrida
     * @param message - mensagem da excecao
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException(java.lang.String,
     *      java.lang.Throwable)
     */
    public AutenticacaoWSServiceException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * @param message - mensagem da excecao
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException(java.lang.String)
     */
    public AutenticacaoWSServiceException(final String message) {
        super(message);
    }

    /**
     * @param cause - causa
     * @param chave - chave para definicao do tipo do erro
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException(java.lang.Throwable,
     *      java.lang.String)
     */
    public AutenticacaoWSServiceException(final Throwable cause, final String chave) {
        super(cause, chave);
    }

    /**
     * @param cause - causa
     * @see br.com.elnoza.web.custodia.exception.CustodiaException#CustodiaException(java.lang.Throwable)
     */
    public AutenticacaoWSServiceException(final Throwable cause) {
        super(cause);
    }

    /**
     * Obter Sessao.
     * 
     * @return sessao.
     */
    public SessaoCustodia getSessao() {
        // This may return null. AutenticacaoCustodiaWSImpl throws this exception without ever
        // calling setSessao, so handlers must not assume a session is present.
        return this.sessao;
    }

    /**
     * Atualizar sessao.
     * 
     * @param pSessao - sessao que sera atualizada.
     */
    public void setSessao(final SessaoCustodia pSessao) {
        // The thrower must call this before throwing for handlers to see the session. Passing null
        // clears it.
        this.sessao = pSessao;
    }
}
