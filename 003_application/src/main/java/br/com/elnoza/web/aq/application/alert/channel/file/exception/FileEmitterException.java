package br.com.elnoza.web.aq.application.alert.channel.file.exception;

import br.com.elnoza.web.aq.application.alert.channel.exception.ChannelEmitterException;

/**
 * <p>
 * Excecao lancada pelo canal de arquivo.
 * </p>
 * 
 * @see ChannelEmitterException
 */ 
public class FileEmitterException extends ChannelEmitterException {

    
    /**
     * Cria uma nova instancia do objeto FileEmitterException.
     * 
     * @param messageKey Chave da mensagem
     */
    public FileEmitterException(String messageKey) {
        // Passes a null cause and null arguments, so only the message key identifies the failure.
        this(null, messageKey, null);
    }

    
    /**
     * Cria uma nova instancia do objeto FileEmitterException.
     * 
     * @param messageKey Chave da mensagem
     * @param messageArguments Argumentos da mensagem
     */
    public FileEmitterException(String messageKey, Object[] messageArguments) {
        // No cause is attached; the key and its arguments are forwarded unchanged to the parent.
        this(null, messageKey, messageArguments);
    }

    
    /**
     * Cria uma nova instancia do objeto FileEmitterException.
     * 
     * @param throwable Excecao encapsulada
     */
    public FileEmitterException(Throwable throwable) {
        // Wraps the cause with no message key, so any text comes from the parent's handling of a
        // null key.
        this(throwable, null, null);
    }

    
    /**
     * Cria uma nova instancia do objeto FileEmitterException.
     * 
     * @param throwable Excecao encapsulada
     * @param messageKey Chave da mensagem
     */
    public FileEmitterException(Throwable throwable, String messageKey) {
        // Keeps the cause and key but passes null arguments, for messages without placeholders.
        this(throwable, messageKey, null);
    }

    
    /**
     * Cria uma nova instancia do objeto FileEmitterException.
     * 
     * @param throwable Excecao encapsulada
     * @param messageKey Chave da mensagem
     * @param messageArguments Argumentos da mensagem
     */
    public FileEmitterException(Throwable throwable, String messageKey, Object[] messageArguments) {
        // Every other constructor ends here, so this is the single place that reaches the parent.
        super(throwable, messageKey, messageArguments);
    }
    
    
    /**
     * Codigo obrigatorio de controle de versao
     */
    private static final long serialVersionUID = 3651950348319289813L;
}
