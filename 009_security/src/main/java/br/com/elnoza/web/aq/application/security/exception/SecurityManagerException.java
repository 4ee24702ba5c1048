package br.com.elnoza.web.aq.application.security.exception;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.security.SecurityManagerConstants;

import java.text.MessageFormat;

/**
 * This is the base of every security exception. Each constructor marks the instance with the
 * security manager component id.
 */
public class SecurityManagerException extends BradescoArchitectureException {
    
    /**
     * Serial Version Unique ID
     */
    private static final long serialVersionUID = -2213162160263202396L;
    
    /**
     * @see br.com.elnoza.web.aq.application.error.BradescoArchitectureException#BradescoArchitectureException()
     */
    public SecurityManagerException(){
        super();
        setComponentId(SecurityManagerConstants.SECURITY_MANAGER_COMPONENT_ID);
    }
    
    /**
     * @see br.com.elnoza.web.aq.application.error.BradescoArchitectureException#BradescoArchitectureException(
     * java.lang.String, Throwable)
     */
    public SecurityManagerException(String message, Throwable cause) {
        super(message, cause);
        setComponentId(SecurityManagerConstants.SECURITY_MANAGER_COMPONENT_ID);
    }
    
    /**
     * @see br.com.elnoza.web.aq.application.error.BradescoArchitectureException#BradescoArchitectureException(
     * java.lang.String)
     */
    public SecurityManagerException(String message) {
        super(message);
        setComponentId(SecurityManagerConstants.SECURITY_MANAGER_COMPONENT_ID);
    }
    
    /**
     * @see #SecurityManagerException(String)
     */
    public SecurityManagerException(String message, Object[] parameters) {
        // The pattern is formatted before it reaches the parent, so only the finished text is
        // stored as the message.
        this(format(message, parameters));
    }
    
    /**
     * @see #SecurityManagerException(String)
     */
    public SecurityManagerException(String message, Object[] parameters, String code) {
        this(format(message, parameters));
        // The code and the raw parameters are set after the message. This keeps both the finished
        // text and the unformatted values available to callers.
        setCode(code);
        setParams(parameters);
    }
    
    /**
     * @see #SecurityManagerException(String, Throwable)
     */
    public SecurityManagerException(Throwable cause) {
        // The message is null here. Whether the parent falls back to the cause's text depends on
        // BradescoArchitectureException.
        this(null, cause);
    }
    
    /**
     * @param pattern String Com o Padrão a ser utilizado para formatação
     * @param parameters Array de Parâmetros para Formatação
     * 
     * @return String String Formatada Conforme Padrão de Acordo Com a Lista de <code>parameters</code>
     */
    private static String format (String pattern, Object [] parameters) {
        // MessageFormat treats single quotes as escapes, so a pattern containing an apostrophe
        // loses it and stops replacing the placeholders that follow. A null array leaves {0} and
        // the other placeholders untouched.
        return MessageFormat.format(pattern, parameters);
    }
}
