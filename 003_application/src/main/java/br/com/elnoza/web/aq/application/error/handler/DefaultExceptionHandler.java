/*
 * Supplies the decision hooks that the base handleException calls in order: alert, then logout,
 * then forward. Before an alert it stores the exception's message and class name as alert params
 * on the config, where getNotificationFromExceptionConfig later reads them. Forwarding is allowed
 * unless the config asks for a modal, in which case a modal message is queued and navigation is
 * stopped.
 */
package br.com.elnoza.web.aq.application.error.handler;

import br.com.elnoza.web.aq.application.error.BradescoBaseException;
import br.com.elnoza.web.aq.application.error.config.IExceptionConfig;
import br.com.elnoza.web.aq.application.util.faces.BradescoFacesUtils;

/**
 * Implementação padrão do tratador de exceção.
 * 
 * 
 */
public class DefaultExceptionHandler extends AbstractBaseExceptionHandlerImpl {

    /**
     * Parâmetro utilizado para armazenar as informações com relação a mensagem de erro.
     */
    public static final String EXCEPTION_MESSAGE_PARAMETER = "exceptionMessage";

    /**
     * Parâmetro utilizado para armazenar as informações com relação a um tipo de erro.
     */
    public static final String EXCEPTION_TYPE_PARAMETER = "exceptionType";

    /**
     * @see AbstractBaseExceptionHandlerImpl
     */
    protected boolean beforePerformLogout(@SuppressWarnings("unused") Exception aException,
                                          @SuppressWarnings("unused") IExceptionConfig config) {

        // Always true; whether a logoff happens is left to performLogout, which checks
        // config.isRequiredLogout.
        return true;
    }

    /**
     * @see AbstractBaseExceptionHandlerImpl
     */
    protected boolean beforePerformForward(Exception aException, IExceptionConfig config) {

        // The code stays null unless the exception is a BradescoBaseException.
        String code = null;
        if (aException instanceof BradescoBaseException) {
            BradescoBaseException bE = (BradescoBaseException) aException;
            if (bE.getCode() == null) {
                bE.setCode(config.getRedirectMessageId());
            }

            code = bE.getCode();
        }

        if (config.getShowInModal()) {

            BradescoFacesUtils.addErrorModalMessage(aException.getLocalizedMessage(), config.getAction(), config.getActionListener(),
                                                    config.getPath());

            // False stops the base handler from forwarding or redirecting, so the modal is shown
            // on the current page.
            return false;
        }

        BradescoFacesUtils.addGlobalErrorFacesMessage(code, false, aException.getLocalizedMessage());

        return true;
    }

    /**
     * @see AbstractBaseExceptionHandlerImpl
     */
    protected boolean beforePerformAlert(Exception aException, IExceptionConfig config) {

        // With a null exception or config no params are added, yet true is still returned.
        if ((aException != null) && (config != null)) {

            String exceptionMessage = aException.getLocalizedMessage();

            // A null localized message becomes an empty string, so the message param is never
            // null.
            if (exceptionMessage == null) {
                exceptionMessage = "";
            }

            config.addAlertParam(EXCEPTION_MESSAGE_PARAMETER, exceptionMessage);
            config.addAlertParam(EXCEPTION_TYPE_PARAMETER, aException.getClass().getName());
        }

        return true;
    }

}
