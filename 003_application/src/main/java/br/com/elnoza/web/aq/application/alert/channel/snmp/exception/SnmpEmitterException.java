package br.com.elnoza.web.aq.application.alert.channel.snmp.exception;

import br.com.elnoza.web.aq.application.alert.channel.exception.ChannelEmitterException;

/**
 * <p>
 * Excessao lancada pelo canal SNMP.
 * </p>
 * 
 * @see ChannelEmitterException
 */
public class SnmpEmitterException extends ChannelEmitterException {

    
    /**
     * Cria uma nova instancia do objeto SnmpEmitterException.
     * 
     * @param messageKey Chave da mensagem
     */
    public SnmpEmitterException(String messageKey) {
        // Null cause and arguments, leaving the message key as the only detail.
        this(null, messageKey, null);
    }

    
    /**
     * Cria uma nova instancia do objeto SnmpEmitterException.
     * 
     * @param messageKey Chave da mensagem
     * @param messageArguments Argumentos da mensagem
     */
    public SnmpEmitterException(String messageKey, Object[] messageArguments) {
        // For keys such as the missing-trap code, whose arguments fill the message.
        this(null, messageKey, messageArguments);
    }

    
    /**
     * Cria uma nova instancia do objeto SnmpEmitterException.
     * 
     * @param throwable Excecao encapsulada
     */
    public SnmpEmitterException(Throwable throwable) {
        // Wraps a cause with no key; the message then depends on how the parent treats a null key.
        this(throwable, null, null);
    }

    
    /**
     * Cria uma nova instancia do objeto SnmpEmitterException.
     * 
     * @param throwable Excecao encapsulada
     * @param messageKey Chave da mensagem
     */
    public SnmpEmitterException(Throwable throwable, String messageKey) {
        // Cause and key with null arguments.
        this(throwable, messageKey, null);
    }

    
    /**
     * Cria uma nova instancia do objeto SnmpEmitterException.
     * 
     * @param throwable Excecao encapsulada
     * @param messageKey Chave da mensagem
     * @param messageArguments Argumentos da mensagem
     */
    public SnmpEmitterException(Throwable throwable, String messageKey, Object[] messageArguments) {
        // All constructors end here so the channel parent sees one uniform call.
        super(throwable, messageKey, messageArguments);
    }
    
    
    /**
     * Codigo obrigatorio de controle de versao
     */
    private static final long serialVersionUID = 6653848389059555228L;
}
