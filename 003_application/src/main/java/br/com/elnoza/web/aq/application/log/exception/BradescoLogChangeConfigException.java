package br.com.elnoza.web.aq.application.log.exception;

/**
 * Classe que compõe as exceções do API de logging.<br>
 * Concretamente representa a classe de exceções na alteração da configuração do API.
 */
public class BradescoLogChangeConfigException extends LogManagerException {
    
    /** Static field for serialVersionUID. */
    private static final long serialVersionUID = 6974100390133607692L;
    
    /** Mensagem de exceção na alteração da configuração do API. */
    public static final String ERROR_CHANCE_LOG_MESSAGE = "Ocorreu um erro ao alterar o log em tempo de execução.";
    
    /**
     * Método construtor da classe.
     *
     * @param code o código da exceção
     */
    public BradescoLogChangeConfigException(String code) {
        // Every instance carries the same fixed message; callers tell failures apart by the code.
        super(ERROR_CHANCE_LOG_MESSAGE);
        setCode(code);
    }
    
    /**
     * Método construtor da classe.
     *
     * @param cause a causa da exceção
     * @param code o código da exceção
     */
    public BradescoLogChangeConfigException(Throwable cause, String code) {
        super(ERROR_CHANCE_LOG_MESSAGE, cause);
        setCode(code);
    }

    /**
     * Método construtor da classe.
     *
     * @param code o código da exceção
     * @param param um parâmetro da exceção
     */
    public BradescoLogChangeConfigException(String code, String param) {
        // Unlike the other constructors, the code is passed to the parent constructor instead of
        // being set afterwards, and the param is wrapped as the single message parameter.
        super(ERROR_CHANCE_LOG_MESSAGE, null, code, new Object[] { param });
    }
}
