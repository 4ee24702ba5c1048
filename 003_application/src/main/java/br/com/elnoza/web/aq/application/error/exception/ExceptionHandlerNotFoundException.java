package br.com.elnoza.web.aq.application.error.exception;

import br.com.elnoza.web.aq.application.error.ExceptionManagerConstants;

import java.text.MessageFormat;

/**
 * Exception lançada caso o sistema não tenha encontrado um handler específico para tratar a exceção.
 * 
 *
 */
public class ExceptionHandlerNotFoundException extends ExceptionManagerException {


    private static final long serialVersionUID = -251439253556261221L;
    private static final String EXCEPTION_MESSAGE = "Handler de exceção com nome {0} não encontrado.";


    /**
     * Cria uma nova instância da classe ExceptionHandlerNotFoundException.
     * 
     * @param handlerName Nome do handler
     */
    public ExceptionHandlerNotFoundException(String handlerName) {
        // The handler name is both formatted into the message and kept as the single parameter, so
        // message and params always agree.
        super(MessageFormat.format(EXCEPTION_MESSAGE, handlerName));
        // Set after super, which assigns a null code; this call replaces it.
        setCode(ExceptionManagerConstants.EXCEPTION_HANDLER_NOT_FOUND_EXCEPTION_CODE);
        setParams(new Object[] {handlerName});
    }

}
