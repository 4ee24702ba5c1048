/*
 * Base error for the session manager. Every constructor funnels into the four-argument one, which
 * passes message and cause to the superclass and tags the error with the session-manager component
 * id, a code and params. Subclasses pass only a message and then set their own code and params
 * afterwards.
 */
package br.com.elnoza.web.aq.application.session.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.session.SessionManagerConstants;

public class SessionManagerException extends BradescoArchitectureException {
    
    private static final long serialVersionUID = 4841019957534034642L;
    
    public SessionManagerException(String message) {
        // Code and params stay null here until a subclass or caller sets them.
        this(message, null, null, null);
    }
    
    public SessionManagerException(Throwable cause) {
        this(null, cause, null, null);
    }
    
    public SessionManagerException(Throwable cause, String code) {
        this(null, cause, code, null);
    }
    
    public SessionManagerException(Throwable cause, String code, Object[] params) {
        this(null, cause, code, params);
    }
    
    public SessionManagerException(String message, Throwable cause) {
        this(message, cause, null, null);
    }
    
    public SessionManagerException(String message, Throwable cause, String code) {
        this(message, cause, code, null);
    }
    
    public SessionManagerException(String message, Throwable cause, String code, Object[] params) {
        super(message, cause);
        this.setComponentId(SessionManagerConstants.SESSION_MANAGER_COMPONENT_ID);
        this.setCode(code);
        this.setParams(params);
    }
}
