/*
 * Renders a collapsible box: an outer div holding a clickable trigger with the title facet, and a
 * body div that can start hidden. encodeBeginBradesco writes a script that creates a client object
 * for the box, replaces the box's UICollapsible child with one wired to the trigger and body ids,
 * and opens the outer and body divs. encodeEndBradesco closes those divs, so the two calls must
 * run as a pair. Every element id and the script variable share one suffix derived from the client
 * id. addResources registers the scripts, styles and images, and getVisualPreviewBradesco builds a
 * static DOM sketch of the box.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICollapsibleBox.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UICollapsible.UICollapsible;
import br.com.elnoza.web.aq.view.components.app.ib.UICollapsibleBox.UICollapsibleBox;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.myfaces.renderkit.RendererUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UICollapsibleBoxRenderer extends UIComponentBaseBradescoRenderer {
    private final static ILogManager log = BradescoCommonServiceFactory.getLogManager();
    public final static String RTYPE = "UICollapsibleBoxRenderer";
    /**
     * Base location for the RESOURCE constants below; addResources sets it before adding them.
     */
    public static final String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/ib/UICollapsibleBox/resources";
    public static final String COMMON_RESOURCE1 = "jquery.js";
    public static final String COMMON_RESOURCE2 = "brquery.js";
    public static final String RESOURCE1 = "defaultScriptUICollapsibleBox.js";
    public static final String RESOURCE2 = "defaultStylesUICollapsibleBox.css";
    public static final String RESOURCE3 = "UICollapsibleBox_ct_ico_less.gif";
    public static final String RESOURCE4 = "UICollapsibleBox_ct_ico_more.gif";
    public static final String RESOURCE5 = "UICollapsibleBox_ct_ico_moreHover.gif";
    public static final String RESOURCE6 = "UICollapsibleBox_sb_ico_more_less.gif";
    public static final String RESOURCE7 = "UICollapsibleBox_sb_bgr.jpg";
    /**
     * Bundle key of the message raised when the tabindex attribute is not an integer.
     */
    public static final String TABINDEX_ERROR = "tabindexError";


    public UICollapsibleBoxRenderer() {
        // Passes the component name and the UICollapsibleBox class name to the base renderer.
        super("UICollapsibleBox", UICollapsibleBox.class.getName());
    }


    public void addResources() throws Exception {
        // The path is set before any of the component's own files are added against it.
        setResourcePath(RESOURCE_PATH);

        addCommonResource(COMMON_RESOURCE2);

        // jquery.js is registered once in general and again for the two listed browsers.
        addCommonResource(COMMON_RESOURCE1);
        addBrowserCommonResource(COMMON_RESOURCE1, new Browser[]{
                Browser.MSIE5, Browser.NETEXPRESS2
            });

        // The component's own script, its stylesheet and five images.
        addResource(RESOURCE1);
        addResource(RESOURCE2);
        addResource(RESOURCE3);
        addResource(RESOURCE4);
        addResource(RESOURCE5);
        addResource(RESOURCE6);
        addResource(RESOURCE7);
    }


    /**
     * Nothing is read back from the request, since the box has no submitted value.
     */
    public void decodeBradesco(final FacesContext context, final UIComponent component) {
    }


    public void encodeBeginBradesco(final FacesContext context, final UIComponent component) 
        throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        UICollapsible obj = new UICollapsible();
        UIComponent title;
        Object toRemove = null;
        // Stays true when the component gives no collapsed value, so the body starts hidden by
        // default.
        Boolean isCollapsed = new Boolean(true);
        String jsClientId;
        String clientId;
        String bClazz;
        String tabindex;
        String noBorderTop = "";

        clientId = component.getClientId(context);
        // Strips colons and underscores so the result can be used inside a JavaScript variable
        // name. For example, client id form:box_1 gives formbox1, the variable
        // collapsibleBoxformbox1 and the trigger id collapsibleBoxTriggerformbox1.
        jsClientId = clientId.replaceAll(":", "").replaceAll("_", "");
        bClazz = getBaseStyleClass();
        UICollapsibleBox colBox = (UICollapsibleBox) component;
        boolean noWidthDefined = true;
        String layoutClass = "ct";
        title = colBox.getFacet("title");

        // Declares the client object and initialises it with the trigger div's id once the
        // document is ready. Its name must match the callback names given to the UICollapsible
        // below.
        String jsObject = "var collapsibleBox" + jsClientId + " = new UICollapsibleBox();"
                          + " $jBR(document).ready(function(){collapsibleBox" + jsClientId
                          + ".init('collapsibleBoxTrigger" + jsClientId + "');}); ";
        writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        writer.writeText(jsObject, null);
        writer.endElement("script");


        // Configures a collapsible that slides the body div on a click of the trigger div. It
        // names the client object's callbackBefore and callbackAfter as its callbacks and takes
        // the box's collapsed value.
        obj.setId(jsClientId + "_collapsible");
        obj.setEffect("slide");
        obj.setEventType("onclick");
        obj.setTriggerIDs("collapsibleBoxTrigger" + jsClientId);
        obj.setCollapsibleIDs("collapsibleBoxBody" + jsClientId);
        obj.setSpeed("100");
        obj.setCollapsed(colBox.getCollapsed());
        obj.setCallbackBefore("collapsibleBox" + jsClientId + ".callbackBefore");
        obj.setCallbackAfter("collapsibleBox" + jsClientId + ".callbackAfter");
        obj.setParentID(component.getId());

        // Because a new UICollapsible is added on every render, the earlier one is dropped first
        // so the children hold only the latest. Only the first one found is removed; when there is
        // none, toRemove stays null.
        List list = colBox.getChildren();

        for (Object object : list) {
            if (object instanceof UICollapsible) {
                toRemove = object;
                break;
            }
        }

        list.remove(toRemove);
        colBox.getChildren().add(obj);

        // Case and surrounding spaces are ignored, so " SideBar " selects the sb classes; any
        // other value, or none, keeps ct.
        if (colBox.getLayout() != null && colBox.getLayout().trim().toLowerCase().equals("sidebar"))
            layoutClass = "sb";

        if (colBox.isHideBorderTop()) noBorderTop = " nbt";

        writer.startElement("div", component);
        writer.writeAttribute("id", clientId, null);
        // With layout ct this passes "bClazz bClazz-ct-div" to formatClass.
        writer.writeAttribute("class", formatClass(bClazz + " " + bClazz
                                                               + "-" + layoutClass + "-div"), null);

        // A blank width counts as unset, so the outer div falls back to width 100%.
        if (colBox.getWidth() != null && !colBox.getWidth().trim().equals("")) {
            writer.writeAttribute("style", "width:" + colBox.getWidth() + ";", null);
            noWidthDefined = false;
        }

        if (noWidthDefined) {
            writer.writeAttribute("style", "width: 100%;", null);
        }

        writer.startElement("div", component);
        writer.writeAttribute("id", "collapsibleBoxTrigger" + jsClientId, null);

        writer.writeAttribute("class", formatClass(bClazz + " " + bClazz + "-"
                                                               + layoutClass + "-trigger" + noBorderTop + " exp out"), null);
        // The handlers are empty; the click behaviour comes from the script and the collapsible
        // wired to this element's id.
        writer.writeAttribute("onclick", "javascript:;", null);
        writer.writeAttribute("onkeypress", "javascript:;", null);

        writer.startElement("p", component);
        writer.writeAttribute("class", formatClass(bClazz + " " + bClazz + "-"
                                                               + layoutClass + "-p"), null);

        writer.startElement("a", component);
        writer.writeAttribute("href", "javascript:;", null);
        // The extra tabindex class is appended after formatClass, not passed through it.
        writer.writeAttribute("class", formatClass(bClazz) + " tabindex", null);

        tabindex = ((UICollapsibleBox) component).getTabindex();

        // The attribute is written only when it parses as an integer. Otherwise it is left off and
        // an info-level tabindexError message is queued under the box's client id, and rendering
        // carries on.
        if (tabindex != null && !tabindex.trim().equals("")) {
            try {
                Integer.parseInt(tabindex);
                writer.writeAttribute("tabindex", tabindex, null);
            } catch (NumberFormatException e) {
                FacesMessage message = getMessageFromBundleDefault(TABINDEX_ERROR,
                                                                   new Object[]{ "UICollapsibleBox" });
                message.setSeverity(FacesMessage.SEVERITY_INFO);
                context.addMessage(component.getClientId(context), message);
            }
        }

        // The title facet goes inside the link, so it becomes the trigger's clickable content.
        if (title != null) RendererUtils.renderChild(context, title);


        // Closes the link, the paragraph and the trigger div, but leaves the outer div open for
        // encodeEndBradesco.
        writer.endElement("a");
        writer.endElement("p");
        writer.endElement("div");

        // The body div is also left open; whatever is written before encodeEndBradesco lands
        // inside it.
        writer.startElement("div", component);
        writer.writeAttribute("id", "collapsibleBoxBody" + jsClientId, null);
        writer.writeAttribute("class", formatClass(bClazz + " " + bClazz + "-"
                                                               + layoutClass + "-content"), null);

        // This value decides the inline display: none, while the same collapsed value also
        // configures the collapsible above.
        if (colBox.getCollapsed() != null) {
            isCollapsed = new Boolean(colBox.getCollapsed());
        }

        if (isCollapsed) {
            writer.writeAttribute("style", "display: none;", null);
        }
    }


    public void encodeEndBradesco(final FacesContext context, final UIComponent component) 
        throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        // Closes the body div first, then the outer div, matching the order in which
        // encodeBeginBradesco opened them.
        writer.endElement("div");

        writer.endElement("div");
    }


    /**
     * Tells JSF that this renderer, not the framework, is in charge of encoding the component's
     * children.
     */
    public boolean getRendersChildren() {
        return true;
    }


    /**
     * Builds a standalone DOM preview from the parameter map. The id parameter feeds both inner
     * div ids, styleClass is checked against default classes through validatePreviewAttribute, and
     * rawJs becomes the script text. The returned outer div is also the document root and holds,
     * in order, the title div, the script and the content div.
     */
    public Element getVisualPreviewBradesco(HashMap parameters) {
        String id;
        id = (String) parameters.get("id");

        String clazzDiv;
        String clazzTitulo;
        String clazzBox;
        String bClazz = getBaseStyleClass();
        clazzDiv = bClazz;
        // Default classes are bClazz for the outer div, bClazz-dragAndDrop for the title div and
        // bClazz-ct-content for the content div.
        clazzTitulo = bClazz + "-dragAndDrop";
        clazzBox = bClazz + "-ct-content";

        Document doc;
        DocumentBuilder docBuilder = null;

        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();

        try {
            docBuilder = docBuilderFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            log.error(this, e.getMessage(), e);
        }

        doc = docBuilder.newDocument();
        Element div = doc.createElement("div");
        Element tituloDiv = doc.createElement("div");
        Element containerDiv = doc.createElement("div");

        containerDiv.setAttribute("id", "collapsibleBox-" + id);
        tituloDiv.setAttribute("id", "collapsibleBoxButton-" + id);

        validatePreviewAttribute(div, "class", (String) 
                                     parameters.get("styleClass"), clazzDiv);
        validatePreviewAttribute(tituloDiv, "class", (String) 
                                            parameters.get("styleClass"), clazzTitulo);
        validatePreviewAttribute(containerDiv, "class", (String) 
                                               parameters.get("styleClass"), clazzBox);

        String rawJs = (String) parameters.get("rawJs");

        Element script = doc.createElement("script");
        script.setAttribute("type", "text/javascript");
        script.setTextContent(rawJs);

        doc.appendChild(div);
        div.appendChild(tituloDiv);
        div.appendChild(script);
        div.appendChild(containerDiv);

        return div;
    }
}
