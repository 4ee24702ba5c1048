/*
 * Decides how an exception is shown before the base handler navigates. A missing exception code is
 * filled from the config's redirect message id. In modal mode it may queue a modal error and
 * always stops navigation; otherwise it adds a global faces message and lets the forward or
 * redirect run.
 */
package br.com.elnoza.web.aq.application.error.handler;

import br.com.elnoza.web.aq.application.error.BradescoBaseException;
import br.com.elnoza.web.aq.application.error.BradescoViewException;
import br.com.elnoza.web.aq.application.error.config.IExceptionConfig;
import br.com.elnoza.web.aq.application.util.faces.BradescoFacesUtils;

/**
 * Exception handler de exceções para a Bradesco View Exception para aplicações (ou pontos de entrada) Web.
 * 
 *
 */
public class BradescoViewExceptionHandler extends BradescoApplicationExceptionHandler {

    /**
     * @see BradescoApplicationExceptionHandler
     */
    protected boolean beforePerformForward(Exception aException, IExceptionConfig config) {

        String code = null;
        if (aException instanceof BradescoBaseException) {
            BradescoBaseException bE = (BradescoBaseException) aException;
            // A missing code is taken from the config, which changes the exception object itself,
            // so any later getCode call returns the redirect message id.
            if (bE.getCode() == null) {
                bE.setCode(config.getRedirectMessageId());
            }

            code = bE.getCode();
        }

        if (config.getShowInModal()) {
            // In modal mode only a BradescoViewException adds a modal message; any other type
            // returns false with no message added.
            if (aException instanceof BradescoViewException) {
                BradescoViewException bvException = (BradescoViewException) aException;

                // An action defined on the exception wins, so its action, listener and path
                // replace the config's.
                if (bvException.isActionDefined()) {
                    BradescoFacesUtils.addErrorModalMessage(aException.getLocalizedMessage(), bvException.getAction(),
                                                            bvException.getActionListener(), bvException.getPath());
                }
                else {
                    BradescoFacesUtils.addErrorModalMessage(aException.getLocalizedMessage(), config.getAction(),
                                                            config.getActionListener(), config.getPath());
                }

            }
            // False makes the base handleException skip both forward and redirect.
            return false;
        }

        BradescoFacesUtils.addGlobalErrorFacesMessage(code, false, aException.getLocalizedMessage());

        return true;
    }
}
