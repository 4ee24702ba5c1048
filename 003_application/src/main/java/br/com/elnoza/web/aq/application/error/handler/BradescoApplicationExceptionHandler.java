package br.com.elnoza.web.aq.application.error.handler;

import br.com.elnoza.web.aq.application.error.BradescoBaseException;
import br.com.elnoza.web.aq.application.error.config.IExceptionConfig;

import java.text.MessageFormat;

/**
 * Implementação clássica do tratador de exceção. Este tratador de exceções tem o comportamento padrão a ser seguido por aplicações.
 * 
 * 
 */
public class BradescoApplicationExceptionHandler extends DefaultExceptionHandler {

    /**
     * Atributo utilizado para armazenar as inforações com relação a um erro.
     */
    protected static final String LOG_MESSAGE_PATTERN = "BradescoApplicationHandler:: Application Exception with Error message {0}.";

    /*
     * (non-Javadoc)
     * 
     * @see br.com.elnoza.web.aq.application.error.handler.DefaultExceptionHandler#handleException(java.lang.Exception,
     * br.com.elnoza.web.aq.application.error.config.IExceptionConfig, boolean)
     */
    public void handleException(Exception aException, IExceptionConfig config, boolean redirect) {

        // Non-Bradesco exceptions are still handled, only with a warning first.
        if (!(aException instanceof BradescoBaseException)) {
            getLogger().warn(this,
                             "BradescoApplicationExceptionHandler está realizando um handling de um não "
                             + "BradescoApplicationException: " + aException.getClass().getName() + ". Aplicando o handler default ");
        }

        super.handleException(aException, config, redirect);
    }

    /**
     * @see AbstractBaseExceptionHandlerImpl
     */
    protected void writeLog(Exception applicationException, IExceptionConfig config) {

        // Unlike the base writeLog, this always logs and ignores config.isRequiredLog.
        String message = MessageFormat.format(LOG_MESSAGE_PATTERN, new Object[] {applicationException.getLocalizedMessage()});
        getLogger().log(this, config.getLogLevel(), message, applicationException);
    }
}
