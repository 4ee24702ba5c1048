package br.com.elnoza.web.aq.application.alert.channel.snmp.exception;

/**
 * <p>
 * Excecao lancada para problemas de configuracao relacionadas ao canal SNMP.
 * </p>
 * 
 * @see SnmpEmitterException
 */
public class SnmpEmitterConfigException extends SnmpEmitterException {

    
    /**
     * Cria uma nova instancia do objeto SnmpEmitterConfigException.
     * 
     * @param messageKey Chave da mensagem
     */
    public SnmpEmitterConfigException(String messageKey) {
        // No cause and no arguments; the key alone describes the configuration problem.
        this(null, messageKey, null);
    }

    
    /**
     * Cria uma nova instancia do objeto SnmpEmitterConfigException.
     * 
     * @param messageKey Chave da mensagem
     * @param messageArguments Argumentos da mensagem
     */
    public SnmpEmitterConfigException(String messageKey, Object[] messageArguments) {
        // Forwards the key and arguments with a null cause.
        this(null, messageKey, messageArguments);
    }    
  
    
    /**
     * Cria uma nova instancia do objeto SnmpEmitterConfigException.
     * 
     * @param throwable Excecao encapsulada
     * @param messageKey Chave da mensagem
     */
    public SnmpEmitterConfigException(Throwable throwable, String messageKey) {
        // Keeps the cause with a key whose message has no placeholders.
        this(throwable, messageKey, null);
    }   

    
    /**
     * Cria uma nova instancia do objeto SnmpEmitterConfigException.
     * 
     * @param throwable Excecao encapsulada
     * @param messageKey Chave da mensagem
     * @param messageArguments Argumentos da mensagem
     */
    public SnmpEmitterConfigException(Throwable throwable, String messageKey, Object[] messageArguments) {
        // Every constructor ends here; the SNMP parent then passes everything on to the channel
        // parent.
        super(throwable, messageKey, messageArguments);
    }
    
    
    /**
     * Codigo obrigatorio de controle de versao
     */
    private static final long serialVersionUID = 6368255929055051544L;

}
