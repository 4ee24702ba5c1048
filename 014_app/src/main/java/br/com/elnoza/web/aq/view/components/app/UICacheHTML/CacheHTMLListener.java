/*
 * Serves the requests that the cache component's script sends back to the current view. Just
 * before rendering, a request carrying the cache parameter either runs an action or dispatches to
 * a URL, and the answer gets one-day cache headers. beforePhase reads the parameters and marks the
 * request so the work runs once per request. executeAction runs only actions whose session key the
 * renderer stored while drawing the page, and redirectURL refuses paths holding WEB-INF, META-INF
 * or "..". Both paths use getCurrentLocale for the Expires date, then call renderResponse and
 * flush the response.
 */
package br.com.elnoza.web.aq.view.components.app.UICacheHTML;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.faces.application.Application;
import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CacheHTMLListener implements PhaseListener {

    private static Log log = LogFactory.getLog(CacheHTMLListener.class);

    /**
     * Name of the request parameter that marks a request as one for this listener;
     * UICacheHTMLRendererApp sends the same literal as cacheID.
     */
    public static final String CACHE_ID = "VUlDYWNoZUhUTUw";

    // Session key prefix of the actions that UICacheHTMLRendererApp wrote from a page's component.
    public static final String ACTION_KEY = CacheHTMLListener.class.getName() + ".action.";

    private static final long serialVersionUID = 1L;

    /**
     * Binds the listener to the render-response phase, so beforePhase runs just before the view
     * would be rendered and afterPhase has nothing to do.
     */
    public PhaseId getPhaseId() {
        return PhaseId.RENDER_RESPONSE;
    }

    public void afterPhase(PhaseEvent e) {

    }

    public void beforePhase(PhaseEvent e) throws BradescoArchitectureException {

        Map requestMap = null;

        HttpServletResponse response = null;

        HttpServletRequest request = null;

        String isCacheHTMLRequest = null;

        String url = null;

        String action = null;

        try {

			// Without a faces context there is no request to inspect, so the listener does
			// nothing.
			if (FacesContext.getCurrentInstance() == null) {

				return;
			}

            requestMap = FacesContext.getCurrentInstance().getExternalContext()
                .getRequestParameterMap();

            response = (HttpServletResponse) FacesContext.getCurrentInstance()
                .getExternalContext().getResponse();

            request = (HttpServletRequest) FacesContext.getCurrentInstance()
				.getExternalContext().getRequest();

            isCacheHTMLRequest = (String) requestMap.get(CACHE_ID);

            // Requests without the cache parameter are ordinary page renders and pass through
            // untouched.
            if (isCacheHTMLRequest == null) {

                return;
            }

            // The request attribute keeps the work to one run per request: a second pass in the
            // same request finds true and falls through to the return below.
            Boolean chaceHTMLProcessed = (Boolean) request
                .getAttribute("CACHE_HTML_PROCESSED");

            if (chaceHTMLProcessed == null || !chaceHTMLProcessed) {

                chaceHTMLProcessed = true;

                request.setAttribute("CACHE_HTML_PROCESSED",
                    chaceHTMLProcessed);

                url = (String) requestMap.get("url");

                action = (String) requestMap.get("cache_action");

                // An action wins over a URL: when both are sent, only the action runs, and blank
                // strings count as absent.
                if (action != null && !action.trim().equals("")) {

                    executeAction(action);

                    return;

                }

                else if (url != null && !url.trim().equals("")) {

                    redirectURL(url);

					return;
                }

                // Reached only when both action and url are null or blank.
                log.error("É necessario informar uma URL ou uma ACTION");

                throw new BradescoArchitectureException(
                    "É necessário informar uma URL ou uma ACTION");

            }

			return;

        } catch (Exception e1) {
            // A failure from either branch is logged here and not rethrown, so the phase goes on
            // with the normal render.
            log.error(this.getClass().getName(), e1);
        }

    }

    /**
     * Runs the action as a method expression on the current faces context and lets the navigation
     * handler choose the next view from its outcome. It then sets the cache headers and renders;
     * the return value is always null.
     */
    private String executeAction(String action) throws Exception {

        try {

            FacesContext facesContext = FacesContext.getCurrentInstance();

            Application application = facesContext.getApplication();

            // The request's action is run only when the renderer wrote it from a UICacheHTML of
            // this session's pages, so it is the component's own action.
            if (facesContext.getExternalContext().getSessionMap().get(ACTION_KEY + action) == null) {
                throw new Exception("action not allowed: " + action);
            }

            // The action string is the expression itself and is bound with no parameter types, so
            // the target method must take no arguments.
            MethodBinding mb = application.createMethodBinding(action,
                new Class[] {});

            String outcome = (String) mb.invoke(facesContext, null);

            HttpServletResponse response = null;

            GregorianCalendar calendar = new GregorianCalendar();

            Locale locale = null;

            SimpleDateFormat simpleDateFormat = null;

            NavigationHandler navigationHandler = null;

            navigationHandler = application.getNavigationHandler();

            // The raw action expression is passed as the from-action, so navigation rules keyed on
            // it match, with the invoked method's String result as the outcome.
            navigationHandler.handleNavigation(facesContext, action, outcome);

            response = (HttpServletResponse) FacesContext.getCurrentInstance()
                .getExternalContext().getResponse();

            // 86400 seconds is one day: Expires becomes now plus a day and Cache-Control max-age
            // gives the same span, so the browser may reuse the answer for 24 hours.
            calendar.add(GregorianCalendar.SECOND, 86400);

            locale = getCurrentLocale();

            // The pattern and the GMT zone give the HTTP date form; under a non-English locale the
            // day and month names come out in that language.
            simpleDateFormat = new SimpleDateFormat(
                "EEE, dd MMM yyyy HH:mm:ss z", locale);

            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

            response.setHeader("Cache-Control", "max-age=" + 86400
                + ", must-revalidate");

            response.setHeader("Expires", simpleDateFormat.format(calendar
                .getTime()));

            // renderResponse only tells the lifecycle to go straight to rendering; the flush
            // commits the headers and any output so far if the response is not committed yet.
            facesContext.renderResponse();

            if (!response.isCommitted()) {

                response.flushBuffer();

            }

            return null;

        } catch (Exception e) {

            log.debug("Erro na simulação da action", e);

            // The failure is wrapped with its cause so beforePhase logs a single error for it.
            throw new Exception("cant render the action", e);
        }

    }

    private String redirectURL(String url) throws Exception {

        try {

            // Checked before any header is set, so a refused path leaves the response untouched;
            // e.g. "/x/..\WEB-INF/web.xml" becomes "/X/../WEB-INF/WEB.XML" and is refused.
            if (isProtectedPath(url)) {
                throw new Exception("url not allowed: " + url);
            }

            FacesContext facesContext = FacesContext.getCurrentInstance();

            HttpServletResponse response = (HttpServletResponse) FacesContext
                .getCurrentInstance().getExternalContext().getResponse();

            GregorianCalendar calendar = new GregorianCalendar();

            Locale locale = getCurrentLocale();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "EEE, dd MMM yyyy HH:mm:ss z", locale);

            calendar.add(GregorianCalendar.SECOND, 86400);

            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

            response.setHeader("Cache-Control", "max-age=" + 86400
                + ", must-revalidate");

            response.setHeader("Expires", simpleDateFormat.format(calendar
                .getTime()));

            // dispatch forwards inside the container to the path relative to the web context, so
            // the target's output becomes this response.
            facesContext.getExternalContext().dispatch(url);

            facesContext.renderResponse();

            if (!response.isCommitted()) {
                response.flushBuffer();
            }

            return null;

        } catch (Exception e) {
            log.debug("Erro ao redirecionar a URL", e);
            throw new Exception("cant redirect url", e);
        }

    }

    private static boolean isProtectedPath(String url) {
        // Backslashes become slashes and the text is upper-cased in a fixed locale, so case or
        // separator variants of the blocked names still match; any "..", even inside a file name,
        // is refused.
        String path = url.replace('\\', '/').toUpperCase(Locale.ENGLISH);
        return path.indexOf("WEB-INF") >= 0 || path.indexOf("META-INF") >= 0
            || path.indexOf("..") >= 0;
    }

    /**
     * Prefers the "language" session attribute as a language-only locale, e.g. "pt" gives a Locale
     * with no country. It falls back to the view root's locale when the attribute is absent or
     * reading it throws.
     */
    private static Locale getCurrentLocale() {

        Locale currentLocale = null;

        String language = null;

        FacesContext context = null;

        HttpServletRequest request = null;

        try {

            context = FacesContext.getCurrentInstance();

            request = (HttpServletRequest) context.getExternalContext()
                .getRequest();

            // getSession() with no argument creates a session when the request has none.
            language = (String) request.getSession().getAttribute("language");

            if (language != null) {
                currentLocale = new Locale(language);
            }

        } catch (Exception e) {
            log.debug("Erro ao resolver Locale", e);
        }

        if (currentLocale == null) {
            currentLocale = context.getViewRoot().getLocale();
        }

        return currentLocale;
    }

}
