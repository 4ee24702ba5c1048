/*
 * Signals that no session exists for a given ID. The ID is formatted into the message and stored
 * as the only param, beside the not-found code.
 */
package br.com.elnoza.web.aq.application.session.exception;

import br.com.elnoza.web.aq.application.session.SessionManagerConstants;

import java.text.MessageFormat;

public class SessionNotFoundException extends SessionManagerException {
    private static final long serialVersionUID = -5224406719333619536L;
    
    public static final String MESSAGE_PATTERN = "Sessão com ID [{0}] não encontrado.";
    
    public SessionNotFoundException(String pSessionId) {
        super(MessageFormat.format(MESSAGE_PATTERN, pSessionId));
        setCode(SessionManagerConstants.SESSION_NOT_FOUND_EXCEPTION_CODE);
        setParams(new Object[] {pSessionId});
    }
}
