/*
 * Draws the cache component at the start of encoding. It writes a script that builds a client-side
 * UICacheHTML object from the component's url, action and the current view's form address, and
 * calls the object's init when the document is ready. An empty div with the component's client id
 * follows the script. It also stores the component's action in the session under
 * CacheHTMLListener.ACTION_KEY, which lets the listener run that action on the later request.
 * Decoding, end encoding and the visual preview do nothing.
 */
package br.com.elnoza.web.aq.view.components.app.UICacheHTML;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.application.ViewHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.w3c.dom.Element;

public class UICacheHTMLRendererApp extends UIComponentBaseBradescoRenderer {

    public static final String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/UICacheHTML/resources";

    private static final String SCRIPT_VIEW_ID = "defaultScriptUICacheHTML.js";

    /**
     * Must equal CacheHTMLListener.CACHE_ID, the parameter name the listener looks for.
     */
    private static final String CACHE_COMPONENT_ID = "VUlDYWNoZUhUTUw";

    public UICacheHTMLRendererApp() {
        super("UICacheHTML", UICacheHTML.class.getName());
    }

    /**
     * Registers the component's script file from RESOURCE_PATH for the page.
     */
    public void addResources() throws Exception {
        setResourcePath(RESOURCE_PATH);
        addResource(SCRIPT_VIEW_ID);
    }

    public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {

        HashMap<String, String> parameters = new HashMap<String, String>();

        String parametersQS = null;

        String jsObjectName = null;

        String jsObject = null;

        ViewHandler viewHandler = null;

        String viewId = null;

        String actionURL = null;

        String fullActionURL = null;

        ResponseWriter writer = null;

        String url = null;

        String action = null;

        String divID = component.getClientId(context);

        // Placeholder sent when the request has no session; getSession(false) does not create one.
        String sessionID = "sessionID";

        HttpSession session = (HttpSession) FacesContext.getCurrentInstance()
            .getExternalContext().getSession(false);

        if (session != null) {
            sessionID = session.getId();
        }

        if (component instanceof UICacheHTML) {
            UICacheHTML cache = (UICacheHTML) component;
            url = cache.getUrl();
            action = cache.getAction();
            // The action CacheHTMLListener may run for this session.
            if (action != null) {
                // Key and value are both the action string, so repeated renders of the same action
                // overwrite one entry.
                context.getExternalContext().getSessionMap().put(CacheHTMLListener.ACTION_KEY + action, action);
            }
        }

        viewHandler = context.getApplication().getViewHandler();

        viewId = context.getViewRoot().getViewId();

        // The form URL points back at the current view, so the script's request runs this page's
        // lifecycle and reaches the listener's render-phase hook.
        actionURL = viewHandler.getActionURL(context, viewId);

        fullActionURL = context.getExternalContext().encodeActionURL(actionURL);

        writer = context.getResponseWriter();

        parameters.put("divID", divID);

        parameters.put("cacheID", CACHE_COMPONENT_ID);

        parameters.put("sessionID", sessionID);

        parameters.put("url", url);

        parameters.put("cache_action", action);

        parameters.put("formURL", fullActionURL);

        parameters.put("contextPath", ((HttpServletRequest) context.getExternalContext().getRequest()).getContextPath());

        parametersQS = buildParametersJS(parameters);

        // Colons in the client id become underscores to give a valid JavaScript name, e.g. client
        // id form:cache yields cacheform_cache.
        jsObjectName = new StringBuilder("cache").append(
            component.getClientId(context).replace(':', '_')).toString();

        jsObject = new StringBuilder("var ")
            .append(jsObjectName)
            .append(" = new UICacheHTML (")
            .append(parametersQS)
            .append("); ")
            .append(" $jB(document).ready (function () { ")
            .append(jsObjectName)
            .append(".init ();")
            .append("}); ").toString();

        writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        writer.writeText(jsObject, null);
        writer.endElement("script");
        writer.write("\n");
        // The div's id is the same client id sent as divID, which ties the element to the script
        // object.
        writer.startElement("div", null);
        writer.writeAttribute("id", divID, null);
        writer.endElement("div");
    }

    public void decodeBradesco(FacesContext context, UIComponent component) {

    }

    public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {

    }

    public Element getVisualPreviewBradesco(HashMap parameters) {
        return null;
    }
}
