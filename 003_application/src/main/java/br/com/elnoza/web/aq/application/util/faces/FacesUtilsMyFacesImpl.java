/*
 * Carries out the JSF work behind the static facade: it moves queued messages into the session or
 * request so they outlive the current response, puts them back, redirects or forwards, and
 * resolves bundle text for the current locale. saveMessages and restoreMessages are meant to pair
 * up across a redirect, with the session list under SESSION_TOKEN as their shared state. Most
 * methods look up FacesContext.getCurrentInstance() themselves and do nothing, or return null,
 * when there is none. The logger comes from the common service factory unless setLogger replaces
 * it.
 */
package br.com.elnoza.web.aq.application.util.faces;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.FacesException;
import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.application.NavigationHandler;
import javax.faces.application.ViewHandler;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class FacesUtilsMyFacesImpl implements IFacesUtils {

    /**
     * Session and request attribute keys for the saved message lists; each list holds FacesMessage
     * objects.
     */
    public static final String SESSION_TOKEN = "MULTI_PAGE_MESSAGES_SUPPORT_SESSION";
    public static final String REQUEST_TOKEN = "MULTI_PAGE_MESSAGES_SUPPORT_REQUEST";

    private ILogManager logger = null;

    public FacesUtilsMyFacesImpl() {
        this.logger = BradescoCommonServiceFactory.getLogManager();
    }

    public void setLogger(final ILogManager pLogger) {

        this.logger = pLogger;

    }

    // Moves the pending messages into the session so they survive a redirect
    @SuppressWarnings("unchecked")
    public int saveMessages(final FacesContext facesContext) {
        // This list stays empty when facesContext is null, so that case returns 0.
        final List<Object> messages = new ArrayList<Object>();

        if (facesContext != null) {
            // getMessages(null) yields only global messages, those not bound to a component.
            // Removing each one through the iterator takes it out of the context, so it is not
            // also rendered in the current response.
            for (Iterator<?> i = facesContext.getMessages(null); i.hasNext();) {
                messages.add(i.next());
                i.remove();
            }

            if (messages.size() == 0) {
                return 0;
            } else {
                Map<String, Object> sessionMap = facesContext.getExternalContext().getSessionMap();
                // An earlier save in the same session may have left a list there, and appending
                // keeps both. Example: 2 new messages with 3 already stored leaves 5 in the
                // session, and the method returns 2.
                List<Object> existingMessages = (List<Object>)sessionMap.get(SESSION_TOKEN);
                if (existingMessages != null) {
                    existingMessages.addAll(messages);
                } else {
                    sessionMap.put(SESSION_TOKEN, messages);
                }
            }
        }

        return messages.size();
    }

    @SuppressWarnings("unchecked")
    public int saveMessagesInRequest(final FacesContext facesContext) {
        // Works like saveMessages, but the list lives in the request map, so it survives a
        // server-side forward within the same request but not a redirect.
        final List<Object> messages = new ArrayList<Object>();

        if (facesContext != null) {
            for (Iterator<?> i = facesContext.getMessages(null); i.hasNext();) {
                messages.add(i.next());
                i.remove();
            }

            if (messages.size() == 0) {
                return 0;
            } else {
                Map<String, Object> requestMap = facesContext.getExternalContext().getRequestMap();
                List<Object> existingMessages = (List<Object>)requestMap.get(REQUEST_TOKEN);
                if (existingMessages == null) {
                    requestMap.put(REQUEST_TOKEN, messages);
                } else {
                    existingMessages.addAll(messages);
                }
            }
        }

        return messages.size();
    }

    @SuppressWarnings("unchecked")
    public int restoreMessages(final FacesContext facesContext) {

        int restoredCount = 0;

        if (facesContext != null) {
            Map<String, Object> sessionMap = facesContext.getExternalContext().getSessionMap();
            // remove both reads and clears the list, so a second restore returns 0 and each
            // message is shown only once.
            List<Object> messages = (List<Object>)sessionMap.remove(SESSION_TOKEN);
            if (messages != null) {
                restoredCount += messages.size();

                for (Iterator<?> i = messages.iterator(); i.hasNext();) {
                    // Each stored element is cast to FacesMessage and added with a null client id,
                    // which makes it a global message.
                    FacesMessage fm = (FacesMessage)i.next();
                    facesContext.addMessage(null, fm);
                }
            }

        }

        return restoredCount;
    }

    public void responseRedirect(final String toViewId) {

        FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null) {
            HttpServletResponse response = (HttpServletResponse)facesContext.getExternalContext().getResponse();
            try {

                // The raw string is sent as the redirect target, with no view-handler mapping or
                // URL encoding; responseComplete then stops JSF from rendering the current view.
                // An IOException is only logged, so the caller sees no failure.
                response.sendRedirect(toViewId);
                facesContext.responseComplete();
            } catch (IOException e) {
                this.logger.error(this, "Erro ao realizar o response redirect", e);
            }
        }

    }

    public void externalContextRedirect(final String toViewId) {

        final FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null) {
            ExternalContext externalContext = facesContext.getExternalContext();
            ViewHandler viewHandler = facesContext.getApplication().getViewHandler();
            // Turns the view id into an action URL through the ViewHandler, and the external
            // context encodes it (for example by adding a session id) before redirecting.
            String redirectPath = viewHandler.getActionURL(facesContext, toViewId);
            try {
                externalContext.redirect(externalContext.encodeActionURL(redirectPath));
            } catch (IOException e) {
                // Unlike responseRedirect, this rethrows the IOException wrapped, and the
                // responseComplete call below is then skipped.
                throw new FacesException(e.getMessage(), e);
            }
            facesContext.responseComplete();
        }

    }

    public void navigationRedirect(final String fromAction, final String outcome) {


        FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null) {
            Application application = facesContext.getApplication();
            NavigationHandler navigationHandler = application.getNavigationHandler();
            // The navigation handler picks the target from fromAction and outcome; renderResponse
            // then jumps straight to rendering that view.
            navigationHandler.handleNavigation(facesContext, fromAction, outcome);
            facesContext.renderResponse();
        }

    }

    public void responseForward(final String viewPath) {

        FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null) {
            Application application = facesContext.getApplication();
            // Builds the new view within the same request instead of redirecting, so request
            // attributes and queued messages stay available to it.
            UIViewRoot root = application.getViewHandler().createView(facesContext, viewPath);
            root.setViewId(viewPath);
            facesContext.setViewRoot(root);
            facesContext.renderResponse();
        }

    }

    public ServletContext getServletContext() {

        ServletContext servletContext = null;
        FacesContext facesContext = FacesContext.getCurrentInstance();

        if (facesContext != null) {
            servletContext = (ServletContext)facesContext.getExternalContext().getContext();
        }

        return servletContext;

    }

    public String getLocalizedMessage(final String messageKey) {

        String defaultValue = null;

        // A null key returns null; any other key is resolved with no format parameters.
        if (messageKey != null) {

            defaultValue = getLocalizedMessage(messageKey, new Object[] {});
        }
        return defaultValue;

    }

    public String getLocalizedMessage(final String messageKey, final Object[] params) {

        if (messageKey == null) {
            return null;
        }

        // The key is the fallback result whenever there is no FacesContext or the bundle lacks the
        // key.
        String message = messageKey;

        this.logger.debug(BradescoFacesUtils.class, "Procurando a mensagem I18N com a chave " + messageKey + " e params "
                                                    + params.toString());

        FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null) {

            // The bundle base name is the application's configured message bundle, loaded for the
            // locale that getLocale returns.
            String baseName = facesContext.getApplication().getMessageBundle();
            Locale locale = this.getLocale();
            ResourceBundle bundle = ResourceBundle.getBundle(baseName, locale);
            try {
                String pattern = bundle.getString(messageKey);
                // Example: the pattern "Total {0}" with params {5} yields "Total 5". MessageFormat
                // treats single quotes as escapes, so bundle text must double a quote to print
                // one.
                message = MessageFormat.format(pattern, params);
            } catch (MissingResourceException ex) {
                this.logger.warn(this, "Mensagem com a chave " + messageKey + " faltando no bundle com a base "
                                                                              + baseName + " e Locale "
                                                                              + locale.toString());
                message = messageKey;
            }

            this.logger.debug(BradescoFacesUtils.class, "Retornando a mensagem " + message);
        }

        return message;
    }

    public void addGlobalErrorFacesMessage(final String summaryKey, final String detail) {

        addGlobalFacesMessage(FacesMessage.SEVERITY_ERROR, summaryKey, detail);

    }

    public void addGlobalErrorFacesMessage(final String summaryKey, final boolean localizedSummaryKey, final String detail) {

        addGlobalFacesMessage(FacesMessage.SEVERITY_ERROR, summaryKey, localizedSummaryKey, detail);
    }

    public void addGlobalFacesMessage(final FacesMessage.Severity severity, final String summaryKey, final String detail) {

        addGlobalFacesMessage(severity, summaryKey, true, detail);

    }

    public void addGlobalFacesMessage(final FacesMessage.Severity severity, final String summaryKey, final boolean localizedSummaryKey,
                                      final String detail) {

        FacesMessage message = new FacesMessage();
        message.setSeverity(severity);

        // When localizedSummaryKey is true, the summary goes through the one-argument lookup, so
        // it is formatted with no parameters and falls back to the key itself when the key is
        // missing.
        if (localizedSummaryKey) {
            message.setSummary(this.getLocalizedMessage(summaryKey));
        } else {
            message.setSummary(summaryKey);
        }

        message.setDetail(detail);
        FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null) {
            facesContext.addMessage(null, message);
        }

    }

    public HttpSession getSession() {

        HttpSession session = null;
        FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null) {
            // The false argument returns an existing session but never creates one, so the result
            // is null until a session exists.
            session = (HttpSession)facesContext.getExternalContext().getSession(false);
        }

        return session;
    }

    public Locale getLocale() {

        Locale locale = null;
        FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null) {
            UIViewRoot viewRoot = facesContext.getViewRoot();
            // Before a view root exists, the ViewHandler computes the locale from the request.
            // After that, the view's own locale is used.
            if (viewRoot == null) {
                locale = facesContext.getApplication().getViewHandler().calculateLocale(facesContext);
            } else {
                locale = viewRoot.getLocale();
            }
        }
        return locale;

    }

}
