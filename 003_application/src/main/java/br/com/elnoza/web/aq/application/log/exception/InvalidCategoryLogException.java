package br.com.elnoza.web.aq.application.log.exception;

/**
 * Classe que compõe as exceções do API de logging.<br>
 * Concretamente representa a classe de exceções caso seja recebida uma categoria de log inválida.
 */
public class InvalidCategoryLogException extends LogManagerException {

    /** Static field for serialVersionUID. */
    private static final long serialVersionUID = 6974100390133607691L;

    /** Mensagem para código de logging. */
    public static final String NULL_CATEGORY_LOG_MESSAGE = 
        "Categoria de log inválida recebida. Categoria é nula.";

    /**
     * Método construtor da classe.
     *
     * @param code sendo o código da exceção
     */
    public InvalidCategoryLogException(final String code) {
        // The message always reports a null category, whatever the actual cause was.
        super(NULL_CATEGORY_LOG_MESSAGE);
        setCode(code);
    }
}
