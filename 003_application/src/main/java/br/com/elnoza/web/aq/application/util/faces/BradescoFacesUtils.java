/*
 * Static entry point that pages and beans call for JSF messaging, navigation and context lookups
 * without holding a reference of their own. Most methods forward to one IFacesUtils kept in a
 * static field, which the container fills through the instance setter and then checks in
 * afterPropertiesSet; until it is set, they return 0, null or the message key. The modal-message
 * methods work directly on the current FacesContext instead: they queue a message under a fixed
 * client id and record the follow-up action, action listener or path as request attributes for the
 * page to read.
 */
package br.com.elnoza.web.aq.application.util.faces;

import br.com.elnoza.web.aq.application.error.BradescoViewException.BradescoViewExceptionActionType;
import br.com.elnoza.web.aq.application.error.i18n.MessageHelperUtils;

import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

public class BradescoFacesUtils implements InitializingBean {

    /**
     * Client id under which modal messages are queued, plus the request attribute names that carry
     * what the modal does next; pages must read these same strings.
     */
    public static final String MODAL_MESSAGES_ID = "MODAL_MESSAGES_ID";
    public static final String MODAL_MESSAGES_ACTION = "MODAL_MESSAGES_ACTION";
    public static final String MODAL_MESSAGES_ACTION_LISTENER = "MODAL_MESSAGES_ACTION_LISTENER";    
    public static final String MODAL_MESSAGES_PATH = "MODAL_MESSAGES_PATH";    

    /**
     * Shared by every caller in the class loader. setFacesUtils writes it even though it is an
     * instance method, so the value from the most recent setter call applies everywhere.
     */
    private static IFacesUtils facesUtils;

    /**
     * Returns how many messages were moved, or 0 when no delegate is configured, so a 0 does not
     * tell "nothing to save" apart from "not configured".
     */
    public static int saveMessages(final FacesContext facesContext) {

        if (facesUtils != null) {
            return facesUtils.saveMessages(facesContext);
        } else {
            return 0;
        }

    }

    public static int saveMessagesInRequest(final FacesContext facesContext) {

        if (facesUtils != null) {
            return facesUtils.saveMessagesInRequest(facesContext);
        } else {
            return 0;
        }

    }

    public static int restoreMessages(final FacesContext facesContext) {

        if (facesUtils != null) {
            return facesUtils.restoreMessages(facesContext);
        } else {
            return 0;
        }

    }

    public static void responseRedirect(final String toViewId) {

        if (facesUtils != null) {
            facesUtils.responseRedirect(toViewId);
        }

    }

    public static void externalContextRedirect(final String toViewId) {

        if (facesUtils != null) {
            facesUtils.externalContextRedirect(toViewId);
        }

    }

    public static void navigationRedirect(final String fromAction, final String outcome) {

        if (facesUtils != null) {
            facesUtils.navigationRedirect(fromAction, outcome);
        }

    }

    public static void responseForward(final String viewPath) {

        if (facesUtils != null) {
            facesUtils.responseForward(viewPath);
        }

    }

    public static ServletContext getServletContext() {

        if (facesUtils != null) {
            return facesUtils.getServletContext();
        } else {
            return null;
        }

    }

    /**
     * Without a delegate the key itself comes back, so a page shows the raw key instead of
     * failing. With a delegate, the call goes through the two-argument form with an empty
     * parameter array.
     */
    public static String getLocalizedMessage(final String messageKey) {

        if (facesUtils != null) {
            return getLocalizedMessage(messageKey, new Object[] {});
        } else {
            return messageKey;
        }

    }

    public static String getLocalizedMessage(final String messageKey, final Object[] params) {

        if (facesUtils != null) {
            return facesUtils.getLocalizedMessage(messageKey, params);
        } else {
            return messageKey;
        }

    }

    /**
     * The summary is always treated as a bundle key here; use the error overload that takes a
     * boolean to pass literal text.
     */
    public static void addGlobalFacesMessage(final FacesMessage.Severity severity, final String summaryKey,
                                             final String detail) {

        if (facesUtils != null) {
            facesUtils.addGlobalFacesMessage(severity, summaryKey, true, detail);
        }

    }

    public static void addGlobalErrorFacesMessage(final String summaryKey, final String detail) {

        if (facesUtils != null) {
            facesUtils.addGlobalErrorFacesMessage(summaryKey, true, detail);
        }

    }

    public static void addGlobalErrorFacesMessage(final String summary, final boolean localizedSummaryKey,
                                                  final String detail) {

        if (facesUtils != null) {
            facesUtils.addGlobalErrorFacesMessage(summary, localizedSummaryKey, detail);
        }

    }

    public static HttpSession getSession() {

        if (facesUtils != null) {
            return facesUtils.getSession();
        } else {
            return null;
        }

    }

    /**
     * Instance setter that writes the static field, so a container-created bean configures the
     * static methods for all callers.
     */
    public void setFacesUtils(final IFacesUtils pFacesUtils) {

        BradescoFacesUtils.facesUtils = pFacesUtils;

    }


    /**
     * Spring's Assert throws IllegalArgumentException here when no delegate was injected. The null
     * fallbacks above are therefore reached only when this bean is not initialised by a container
     * that calls this method.
     */
    public void afterPropertiesSet() {
        Assert.notNull(facesUtils, "'facesUtils' precisa ser estável.");
    }

    public static Locale getLocale() {

        if (facesUtils != null) {
            return facesUtils.getLocale();
        } else {
            return null;
        }

    }

    
    /**
     * Unlike the delegating methods, this reads FacesContext directly, so it throws
     * NullPointerException when called outside a JSF request.
     */
    public static ServletRequest getRequest() {
        FacesContext context = FacesContext.getCurrentInstance();
        ServletRequest request = (ServletRequest) context.getExternalContext().getRequest();   
        
        return request;
    }
    
    /**
     * Summary and detail both get the same text. Example: action "save" together with a path
     * stores only MODAL_MESSAGES_ACTION, while a path alone, with no action or listener, stores
     * MODAL_MESSAGES_PATH.
     */
    protected static void addModalMessage(FacesMessage.Severity severity, String msg, String action, String actionListener, String path) {

        FacesContext.getCurrentInstance().addMessage(MODAL_MESSAGES_ID, new FacesMessage(severity, msg, msg));

        if ( action != null ) {        
         getRequest().setAttribute(MODAL_MESSAGES_ACTION, action);
        }
        
        if ( actionListener != null ) {
            getRequest().setAttribute(MODAL_MESSAGES_ACTION_LISTENER, actionListener);
        }
        
        // The path is only used when neither an action nor an action listener was given
        if ( path != null && action == null && actionListener == null ) {
        	getRequest().setAttribute(MODAL_MESSAGES_PATH, path);
        }
        
    }    
    
    /**
     * When useResourceBundle is true, msg is treated as a key and replaced by its bundle text
     * before the message is queued.
     */
    public static void addInfoModalMessage(String msg, boolean useResourceBundle) {
        
        if ( useResourceBundle ) {
            msg = MessageHelperUtils.getI18nMessage(msg);
        }
            
        addModalMessage(FacesMessage.SEVERITY_INFO, msg, null, null, null);
    }    

    public static void addInfoModalMessage(String msg, String action, String actionListener, String path, boolean useResourceBundle) {
        
        if ( useResourceBundle ) {
            msg = MessageHelperUtils.getI18nMessage(msg);
        }
            
        addModalMessage(FacesMessage.SEVERITY_INFO, msg, action, actionListener, path);
    }     

    public static void addInfoModalMessage(String msg, String action, String actionListener, boolean useResourceBundle) {
        
        if ( useResourceBundle ) {
            msg = MessageHelperUtils.getI18nMessage(msg);
        }
            
        addModalMessage(FacesMessage.SEVERITY_INFO, msg, action, actionListener, null);
    }     
        
    /**
     * The single string goes into the slot that actionType chooses: ACTION sends it as the action,
     * ACTION_LISTENER as the listener, PATH as the path. Any other value, including null, queues
     * no message at all.
     */
    public static void addInfoModalMessage(String msg, String action, BradescoViewExceptionActionType actionType, boolean useResourceBundle) {
        
        if ( useResourceBundle ) {
            msg = MessageHelperUtils.getI18nMessage(msg);
        }
            
        if ( BradescoViewExceptionActionType.ACTION.equals(actionType)) {        
            addModalMessage(FacesMessage.SEVERITY_INFO, msg, action, null, null);
        } else if ( BradescoViewExceptionActionType.ACTION_LISTENER.equals(actionType) ) {
            addModalMessage(FacesMessage.SEVERITY_INFO, msg, null, action, null);
        } else if ( BradescoViewExceptionActionType.PATH.equals(actionType) ) {
            addModalMessage(FacesMessage.SEVERITY_INFO, msg, null, null, action);
        }
        
        
    }        
    
    /**
     * The error variants use the text exactly as given, with no bundle lookup.
     */
    public static void addErrorModalMessage(String msg) {
        addModalMessage(FacesMessage.SEVERITY_ERROR, msg, null, null, null);
    }
    
    public static void addErrorModalMessage(String msg ,String action, String actionListener, String path) {
        addModalMessage(FacesMessage.SEVERITY_ERROR, msg, action, actionListener, path);
    }  

    public static void addErrorModalMessage(String msg ,String action, String actionListener) {
        addModalMessage(FacesMessage.SEVERITY_ERROR, msg, action, actionListener, null);
    }  
            
    /**
     * Routes by actionType the same way as the info variant, but with error severity.
     */
    public static void addErrorModalMessage(String msg, String action, BradescoViewExceptionActionType actionType) {
        
        if ( BradescoViewExceptionActionType.ACTION.equals(actionType)) {        
            addModalMessage(FacesMessage.SEVERITY_ERROR, msg, action, null, null);
        } else if ( BradescoViewExceptionActionType.ACTION_LISTENER.equals(actionType) ) {
            addModalMessage(FacesMessage.SEVERITY_ERROR, msg, null, action, null);
        } else if ( BradescoViewExceptionActionType.PATH.equals(actionType) ) {
            addModalMessage(FacesMessage.SEVERITY_ERROR, msg, null, null, action);
        }
           
    }            
    
}
