/*
 * Operations that the static facade forwards to, which keeps the JSF-specific work behind one
 * replaceable implementation. The save and restore methods return how many messages they moved.
 * Summary strings are either bundle keys or literal text, depending on the localizedSummaryKey
 * flag.
 */
package br.com.elnoza.web.aq.application.util.faces;

import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

public interface IFacesUtils {

    /**
     * In FacesUtilsMyFacesImpl, saveMessages and restoreMessages pair up across a redirect through
     * a session attribute.
     */
    public int saveMessages(FacesContext facesContext);

    public int saveMessagesInRequest(FacesContext facesContext);

    public int restoreMessages(FacesContext facesContext);

    public void responseRedirect(String toViewId);

    public void externalContextRedirect(String toViewId);

    public void navigationRedirect(String fromAction, String outcome);

    public void responseForward(String viewPath);

    public ServletContext getServletContext();

    public String getLocalizedMessage(String messageKey);

    public String getLocalizedMessage(String messageKey, Object[] params);

    public void addGlobalFacesMessage(FacesMessage.Severity severity, String summaryKey, String detail);

    public void addGlobalErrorFacesMessage(String summaryKey, String detail);

    public void addGlobalFacesMessage(FacesMessage.Severity severity, String summary, boolean localizedSummaryKey,
                                      String detail);

    public void addGlobalErrorFacesMessage(String summary, boolean localizedSummaryKey, String detail);

    public HttpSession getSession();

    public Locale getLocale();
}
