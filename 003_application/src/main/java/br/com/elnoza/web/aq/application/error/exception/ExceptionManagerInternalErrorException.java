package br.com.elnoza.web.aq.application.error.exception;

/**
 * Exception lançada em um impasse do próprio gerenciador de exceções.
 * 
 * 
 */
public class ExceptionManagerInternalErrorException extends ExceptionManagerException {

    private static final long serialVersionUID = 4732762716777040218L;

    /**
     * Cria uma nova instância da classe ExceptionManagerInternalErrorException.
     * 
     * @param throwable Throwable
     */
    public ExceptionManagerInternalErrorException(Throwable throwable) {
        // With only a throwable, message, code and params stay null.
        super(throwable);
    }
    
    /**
     * Cria uma nova instância da classe ExceptionManagerInternalErrorException.
     * 
     * @param message Mensagem
     * 
     * @param throwable Throwable
     */
    public ExceptionManagerInternalErrorException(String message, Throwable throwable) {
        super(message, throwable);
    }
    
    /**
     * Cria uma nova instância da classe ExceptionManagerInternalErrorException.
     * 
     * @param throwable Throwable
     * 
     * @param code Código
     */
    public ExceptionManagerInternalErrorException(Throwable throwable, String code) {
        // The message is passed as null explicitly so the three-argument parent constructor taking
        // a code is selected.
        super(null, throwable, code);
    }
    
    /**
     * Cria uma nova instância da classe ExceptionManagerInternalErrorException.
     * 
     * @param throwable Throwable
     * 
     * @param code Código
     * 
     * @param params Parâmetros
     */
    public ExceptionManagerInternalErrorException(Throwable throwable, String code, Object[] params) {
        // Message is left null; only cause, code and params are recorded.
        super(null, throwable, code, params);
    }   

}
