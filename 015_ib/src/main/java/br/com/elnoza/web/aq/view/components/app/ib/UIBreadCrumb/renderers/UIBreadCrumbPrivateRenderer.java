/*
 * Renders a breadcrumb trail as an HTML unordered list built from a dotted level string, looking
 * up each level's text, alternative text, url and action in a configuration bundle whose name is
 * read from the messages bundle. encodeBeginBradesco starts rendering only when a level is set.
 * handleUnifiedLevelNotation copies the child UIParameters, clears the children, and writes a home
 * item, middle items and a final item. The copied parameters are used twice: as a query string for
 * plain anchors, and as child parameters of command links created when a level has an action.
 * Because getRendersChildren returns true and encodeChildren is empty, the standard child pass
 * writes nothing, and each command link is rendered at the moment it is created.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIBreadCrumb.renderers;

import br.com.elnoza.web.aq.view.components.app.ib.UIBreadCrumb.UIBreadCrumb;
import br.com.elnoza.web.aq.view.components.app.ib.UIBreadCrumb.exceptions.LevelNotFound;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.component.UIForm;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.taglib.UIComponentTagUtils;
import org.w3c.dom.Element;

/**
 * Private
 * 
 * @see UIBreadCrumb UIBreadCrumb
 * 
 */

public class UIBreadCrumbPrivateRenderer extends UIComponentBaseBradescoRenderer {

    public static final String RTYPE = "UIBreadCrumbPrivateRenderer";

    /**
     * Message bundle key used when the component's tabindex is not an integer; the component name
     * is passed as the message argument.
     */
    public static final String TABINDEX_ERROR = "tabindexError";

    /**
     * Construtor padrão
     * 
     */
    public UIBreadCrumbPrivateRenderer() {
        super("UIBreadCrumb", UIBreadCrumb.class.getName(), RendererEnvironment.PRIVATE_BANK);
    }

    /**
     * The resource folder is set first, and then the arrow icon and the "NET" skin stylesheet are
     * registered by bare file name.
     */
    public void addResources() throws Exception {
        String path = "/br/com/elnoza/web/aq/view/components/app/ib/UIBreadCrumb/resources";
        setResourcePath(path);

        addResource("ico_seta.gif");
        addSkinnedResource("NET", "defaultStylesUIBreadCrumb.css");
    }

    /**
     * Método que trata parâmetros para que sejam formatados corretamente para a URL
     * 
     * @param uiParamList Lista de nós filhos com parâmetros informados pelo desenvolvedor
     * @return Retorna um HashMap contendo o nome do parâmetro associado com seu respectivo valor.
     */
    public HashMap handleParameters(List uiParamList) {

        // Only UIParameter entries are kept; if two parameters share a name, the later one
        // overwrites the earlier value in the map.
        HashMap retVal = new HashMap();

        for (Iterator iter = uiParamList.iterator(); iter.hasNext();) {
            Object element = iter.next();
            if (element instanceof UIParameter) {
                UIParameter param = (UIParameter) element;
                retVal.put(param.getName(), param.getValue());
            }
        }

        return retVal;
    }

    /**
     * A null map and an empty map both give "". For example, {a=1, b=2} gives "?a=1&b=2", with the
     * pairs in whatever order the map yields them.
     */
    public String getURLParameters(HashMap parameterMap) {
        if (parameterMap != null) {
            // Parameter order follows HashMap iteration, so it is not guaranteed to match the
            // order of the child parameters. Keys and values are appended without URL encoding,
            // and a value that is not a String is appended as its string form.
            Iterator it = parameterMap.keySet().iterator();
            StringBuffer retVal = new StringBuffer();
            while (it.hasNext()) {
                String key = (String) it.next();
                String value = String.valueOf(parameterMap.get(key));
                // Only the first pair is prefixed with "?"; every later pair gets "&".
                if (retVal.length() == 0) {
                    retVal.append("?" + key + "=" + value);
                } else {
                    retVal.append("&" + key + "=" + value);
                }
            }
            return retVal.toString();
        }
        return "";
    }

    /**
     * Joins a query string onto a URL that may already carry one, e.g. "p.jsf?x=1" plus "?a=2"
     * gives "p.jsf?x=1&a=2". replace swaps every "?" in the parameter string, including any inside
     * a value.
     */
    public String bindToURL(String URL, String URLParameters) {
        if (URL.contains("?")) {
            return URL + URLParameters.replace("?", "&");
        }
        return URL + URLParameters;
    }

    /**
     * Método que retorna uma lista de objetos que representam os UIParameter's do XHTML que sera
     * disponibilizado pelo componente
     * 
     * @param component componente
     * @return Uma lista de UIParameter's
     */
    public List getUIParameters(UIComponent component) {
        // Fresh UIParameter copies hold only the name and value, so the list stays usable after
        // handleUnifiedLevelNotation clears the component's children.
        List list = new ArrayList();
        List children = component.getChildren();
        UIParameter newParameter;
        UIParameter param;
        for (Iterator iter = children.iterator(); iter.hasNext();) {
            Object element = iter.next();
            if (element instanceof UIParameter) {
                param = (UIParameter) element;

                newParameter = new UIParameter();
                newParameter.setName(param.getName());
                newParameter.setValue(param.getValue());
                list.add(newParameter);

            }
        }
        return list;
    }

    /**
     * With no level set, nothing at all is written for the component.
     */
    public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
        UIBreadCrumb breadCrumb = (UIBreadCrumb) component;

        String nivel = breadCrumb.getNivel();

        if (nivel != null) {
            handleUnifiedLevelNotation(context, component);
        }
    }

    /**
     * Left empty because command links are rendered by attachCommandLink as they are added, so a
     * second pass here would write them twice.
     */
    public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
    }

    @SuppressWarnings("unchecked")
    private void handleUnifiedLevelNotation(FacesContext context, UIComponent component)
            throws IOException {
        int i = 0;
        int lastCrumbIndex = 0;
        Boolean isHome = false;

        // The parameters must be copied before the children are cleared below, or they would be
        // lost.
        List uiParamList = getUIParameters(component);
        HashMap paramMap = handleParameters(uiParamList);

        ResponseWriter writer = context.getResponseWriter();
        UIBreadCrumb breadCrumb = (UIBreadCrumb) component;
        String niveis = breadCrumb.getNivel();

        ResourceBundle messagesBundle = getBundle();
        // ResourceBundle.getString throws MissingResourceException if the messages bundle has no
        // key naming the external bundle.
        ResourceBundle configBundle =
                getBundle(messagesBundle.getString("UIBreadCrumb_externalBundle"));

        String clazzBase = this.getBaseStyleClass();
        // With a base class of "x", the list gets the class "x x-ul".
        String ulClazz = clazzBase + " " + clazzBase + "-ul";
        String clientid = breadCrumb.getClientId(context);
        String id = breadCrumb.getId();

        List<String> crumbs = null;
        String texto;
        String textoAlt;
        String url;
        String action;

        i = 0;
        lastCrumbIndex = 0;
        isHome = false;

        // Clearing removes the parameters and any command links added by an earlier render, so
        // links do not pile up across renders.
        component.getChildren().clear();

        // For the level "conta.saldo.extrato" this yields three crumbs, so lastCrumbIndex is 2:
        // index 0 is home, index 1 is a middle item, and index 2 is the last item.
        crumbs = getCrumbs(niveis);
        lastCrumbIndex = crumbs.size() - 1;

        for (String s : crumbs) {
            // A level with no text entry stops rendering with LevelNotFound. Missing alt text, url
            // or action entries come back as "".
            texto = getText(s, configBundle);
            textoAlt = getAltText(s, configBundle);
            url = getUrl(s, configBundle);
            action = getAction(s, configBundle);

            if (i == 0) { // É HOME
                // When home is the only crumb, nothing is written, and isHome also keeps the
                // closing ul from being written after the loop.
                if (lastCrumbIndex == 0) { // HOME é o único breadCrumb - Deve ser ocultado
                    isHome = true;
                } else {
                    // The ul is opened only here, so it exists only when there are at least two
                    // crumbs.
                    writer.startElement("ul", component);
                    writer.writeAttribute("id", clientid, null);
                    writer.writeAttribute("class", formatClass(ulClazz), null);
                    writer.startElement("li", component);
                    writer.writeAttribute("class", "UIBreadCrumb-home", null);
                    texto = handleBinds(texto, component);
                    textoAlt = handleBinds(textoAlt, component);

                    // A disabled breadcrumb writes the home text with no link or anchor.
                    if (((UIBreadCrumb) component).getDisabled()) { // DISABLED
                        writer.write(texto);
                    } else {
                        if (action == null || action.trim().equals("")
                                || ((UIBreadCrumb) component).getDisabled()) {
                            // Only the url and texts are resolved as value expressions; the action
                            // is used as written, as for the middle crumbs.
                            url = handleBinds(url, component);
                            attachHTMLAnchor(writer, component, context, url, texto, textoAlt,
                                    "tabindex", paramMap, true);
                        } else {
                            // The link id joins the component id and the crumb index: an id of
                            // "bc" at index 0 gives "bc-a-0".
                            attachCommandLink(id, i, component, context, action, texto, textoAlt,
                                    "tabindex", uiParamList);
                        }
                    }

                    writer.endElement("li");
                }
            } else if (i == lastCrumbIndex) {
                // textoAlternativo setado
                texto = handleBinds(texto, component);
                // The component's textoAlternativo overrides the bundle's alt text for the current
                // level and is used as written, not evaluated as an expression.
                if (breadCrumb.getTextoAlternativo() != null) {
                    textoAlt = breadCrumb.getTextoAlternativo();
                } else {
                    textoAlt = handleBinds(textoAlt, component);
                }

                writer.startElement("li", component);
                writer.writeAttribute("class", clazzBase + "-arrow UIBreadCrumb-invisible-anchor",
                        null);
                writer.startElement("span", component);
                writer.write("&nbsp;");
                writer.endElement("span");
                // With imprimiAnchor false, attachHTMLAnchor writes only the text, so the current
                // level appears after the arrow span without a link.
                attachHTMLAnchor(writer, component, context, "javascript:;", texto, textoAlt,
                        "tabindex tabfirst", null, false);
                writer.endElement("li");
            } else {

                // For middle crumbs the texts and the url are evaluated before the disabled check,
                // as the anchor branch needs the resolved url.
                texto = handleBinds(texto, component);
                textoAlt = handleBinds(textoAlt, component);
                url = handleBinds(url, component);
                writer.startElement("li", component);
                writer.writeAttribute("class", clazzBase + "-arrow", null);
                writer.startElement("span", component);
                writer.write("&nbsp;");
                writer.endElement("span");

                if (breadCrumb.getDisabled()) { // DISABLED
                    writer.write(texto);
                } else {
                    if (action == null || action.trim().equals("")
                            || breadCrumb.getDisabled()) {
                        attachHTMLAnchor(writer, component, context, url, texto, textoAlt,
                                "tabindex", paramMap, true);
                    } else {
                        // The crumb index keeps each command link id unique within this
                        // breadcrumb.
                        attachCommandLink(id, i, component, context, action, texto, textoAlt,
                                "tabindex", uiParamList);
                    }
                }

                writer.endElement("li");
            }
            i++;
        }
        // This matches the ul opened in the home branch; the single-home-crumb case never opened
        // one.
        if (!isHome) {
            writer.endElement("ul");
        }
        writer.flush();
    }

    /**
     * Método para criar um HtmlCommandLink através do action informado
     * 
     * @param action Action
     * @param texto Texto que aparecerá no LINK
     * @param textoAlt Texto Alternativo
     */
    private void attachCommandLink(String parentId, Integer id, UIComponent component,
            FacesContext context, String action, String texto, String textoAlt,
            String styleClasses, List uiParamList) throws IOException {

        // The enclosing form is looked up so the generated link can submit through it; a link
        // outside any form gets no form parent here.
        UIForm form = RendererUtils.findParentForm((UIComponentBase) component);

        HtmlCommandLink link = new HtmlCommandLink();

        String tabindex = null;
        UIParameter param;
        UIParameter newParameter;
        // Each link gets its own UIParameter copies as children, so the same parameters travel
        // with every command link.
        for (Iterator iter = uiParamList.iterator(); iter.hasNext();) {
            Object element = iter.next();
            if (element instanceof UIParameter) {
                param = (UIParameter) element;

                newParameter = new UIParameter();
                newParameter.setName(param.getName());
                newParameter.setValue(param.getValue());
                newParameter.setParent(link);
                link.getChildren().add(newParameter);
            }
        }
        link.setId(parentId + "-a-" + id);

        if (form != null) {
            link.setParent(form);
        }
        link.setRendered(true);
        link.setTransient(false);

        // Seta o método do commandLink
        UIComponentTagUtils.setActionProperty(context, link, action);

        link.setValue(texto);

        link.setTitle(textoAlt);

        link.setStyleClass(styleClasses);

        tabindex = ((UIBreadCrumb) component).getTabindex();

        // tabindex
        if (tabindex != null && !tabindex.trim().equals("")) {
            try {
                Integer.parseInt(tabindex);
                link.setTabindex(tabindex);
            } catch (NumberFormatException e) {
                FacesMessage message = getMessageFromBundleDefault(TABINDEX_ERROR,
                        new Object[] {"UIBreadCrumb"});
                message.setSeverity(FacesMessage.SEVERITY_INFO);
                context.addMessage(component.getClientId(context), message);
            }
        }
        // Marked non-transient and added to the tree, so the link is part of the saved view and
        // not only written as markup.
        component.getChildren().add(link); // Adiciona o link na árvore de componentes
        // renderChild encodes the link itself, and renderChildren then encodes the link's
        // children, which are the copied parameters.
        RendererUtils.renderChild(context, link); // Converte o link em HTML
        RendererUtils.renderChildren(context, link); // Converte o link em HTML
    }

    /**
     * Metodo que cria uma tag HTML de link
     * 
     * @param texto Texto referente a url
     * @param url Url para onde será encaminhado
     * @param styleClasses Lista de classes CSS
     * @param textoAlt Atributo title que é mostrado ao passar o mouse em cima
     */
    private void attachHTMLAnchor(ResponseWriter writer, UIComponent component, FacesContext ctx,
            String url, String texto, String textoAlt, String styleClasses,
            HashMap urlParametersMap, Boolean imprimiAnchor) throws IOException {

        // A null url gives "#". Otherwise the parameters are appended, e.g. "/x.jsf" with {a=1}
        // gives "/x.jsf?a=1", and a null map appends nothing.
        String finalURL = (url == null) ? "#" : bindToURL(url, getURLParameters(urlParametersMap));
        String tabindex = null;

        if (imprimiAnchor) {
            writer.startElement("a", component);
            // An empty url also becomes "#" here, so parameters are never emitted on their own as
            // a bare "?a=1".
            writer.writeAttribute("href", (url == null || url.equals("")) ? "#" : finalURL, null);
            writer.writeAttribute("title", textoAlt, null);
            writer.writeAttribute("class", styleClasses, null);

            tabindex = ((UIBreadCrumb) component).getTabindex();
            // This uses the same integer check as attachCommandLink, so both kinds of link handle
            // tabindex the same way.
            if (tabindex != null && !tabindex.trim().equals("")) {
                try {
                    Integer.parseInt(tabindex);
                    writer.writeAttribute("tabindex", tabindex, null);
                } catch (NumberFormatException e) {
                    FacesMessage message = getMessageFromBundleDefault(TABINDEX_ERROR,
                            new Object[] {"UIBreadCrumb"});
                    message.setSeverity(FacesMessage.SEVERITY_INFO);
                    ctx.addMessage(component.getClientId(ctx), message);
                }
            }
        }
        // ResponseWriter.write outputs the text as is, without escaping, whether or not an anchor
        // surrounds it.
        writer.write(texto);
        if (imprimiAnchor) {
            writer.endElement("a");
        }
    }

    /**
     * Returning true makes JSF call encodeChildren, which is empty, instead of rendering the
     * children itself.
     */
    public boolean getRendersChildren() {
        return true; // dont process standart component base javaserver faces children
    }

    /**
     * Everything, including the closing ul, is written during encodeBeginBradesco, so nothing
     * remains for the end phase.
     */
    public void encodeEndBradesco(FacesContext context, UIComponent component)
            throws IOException {
    }

    /**
     * The breadcrumb has no input of its own to decode; any command links it adds handle their
     * own.
     */
    public void decodeBradesco(FacesContext context, UIComponent component) {
    }

    /**
     * This renderer provides no visual preview.
     */
    public Element getVisualPreviewBradesco(HashMap parameters) {
        return null;
    }

    /**
     * Método que verifica se um Binds deve ser expandido. Caso esteja deve ser trocado por uma
     * informação.
     * 
     * @param bindStr String do bind
     * @param component Componente
     * 
     * @return String tratada
     */
    public String handleBinds(String bindStr, UIComponent component) {
        // Strings such as "#{bean.title}" are evaluated in the current FacesContext; any other
        // string is returned as is. A non-String result fails the cast with ClassCastException.
        if (UIComponentTag.isValueReference(bindStr)) {
            FacesContext context = FacesContext.getCurrentInstance();
            Application app = context.getApplication();
            ValueBinding vb = app.createValueBinding(bindStr);
            return (String) vb.getValue(context);
        } else {
            return bindStr;
        }
    }

    /**
     * Builds the cumulative prefixes of the level: "a.b.c" gives ["a", "a.b", "a.b.c"].
     * StringTokenizer skips empty tokens, so "a..b" gives ["a", "a.b"].
     */
    private List<String> getCrumbs(String levels) {
        List<String> list = new ArrayList<String>();

        StringTokenizer st = new StringTokenizer(levels, ".");
        String path = "";
        while (st.hasMoreTokens()) {
            path = path.concat(st.nextToken());
            list.add(path);
            if (st.hasMoreTokens()) {
                path = path.concat(".");
            }
        }

        return list;
    }

    /**
     * Looks up "<level>.texto". Any failure, whether the key is missing or the value is not a
     * String, is reported as LevelNotFound for that level.
     */
    private String getText(String nivel, ResourceBundle bundle) throws LevelNotFound {
        try {
            return (String) bundle.getObject(nivel.concat(".texto"));
        } catch (Exception e) {
            throw new LevelNotFound(nivel);
        }
    }

    /**
     * Looks up "<level>.texto_alternativo"; any failure yields "".
     */
    private String getAltText(String nivel, ResourceBundle bundle) {
        try {
            return (String) bundle.getObject(nivel.concat(".texto_alternativo"));
        } catch (Exception e) {
            // Propriedade texto_alternativo e facultativa
            return "";
        }
    }

    /**
     * Looks up "<level>.action". An empty result makes the caller render a plain anchor instead of
     * a command link.
     */
    private String getAction(String nivel, ResourceBundle bundle) {
        try {
            return (String) bundle.getObject(nivel.concat(".action"));
        } catch (Exception e) {
            // Propriedade action e facultativa
            return "";
        }
    }

    /**
     * Looks up "<level>.url". An empty result leads attachHTMLAnchor to write "#" as the href.
     */
    private String getUrl(String nivel, ResourceBundle bundle) {
        try {
            return (String) bundle.getObject(nivel.concat(".url"));
        } catch (Exception e) {
            // Propriedade url e facultativa
            return "";
        }
    }
}
