/*
 * Renders a JSF breadcrumb component as an HTML unordered list, with one li per level and texts,
 * alternate texts, URLs and actions looked up in a configuration resource bundle. That bundle's
 * name is read from the messages bundle. encodeBeginBradesco picks the notation from the nivel
 * attribute: a value that parses as an integer uses the separated form, with familia and servico
 * attributes and fixed home/family/service levels, and any other value is read as a dotted path
 * whose cumulative prefixes become the crumbs. Depending on configuration, each crumb before the
 * current one becomes raw text (when disabled), a freshly built HtmlCommandLink (when an action
 * exists) or a plain anchor carrying the component's UIParameter children as a query string. The
 * component's children are cleared before rendering and generated command links are added back as
 * children, so parameters are copied out first. handleBinds resolves '#{...}' strings wherever
 * bundle values are used.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIBreadCrumb.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UIBreadCrumb.UIBreadCrumb;
import br.com.elnoza.web.aq.view.components.app.ib.UIBreadCrumb.exceptions.LevelNotFound;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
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

public class UIBreadCrumbIBRenderer extends UIComponentBaseBradescoRenderer {

    public static final String RTYPE = "UIBreadCrumbIBRenderer";
    /**
     * Message key used when the component's tabindex is not an integer; the resulting message is
     * added at info severity, and the link or anchor is still written without a tabindex.
     */
    public static final String TABINDEX_ERROR = "tabindexError";

    public UIBreadCrumbIBRenderer() {
        // Hands the base renderer the name "UIBreadCrumb", the UIBreadCrumb component class name
        // and the INTERNET_BANKING renderer environment.
        super("UIBreadCrumb",UIBreadCrumb.class.getName(),RendererEnvironment.INTERNET_BANKING);
    }

    @Override
    public void addResources() throws Exception {
        // The resource directory is set before the icon and stylesheet names are added.
        this.setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UIBreadCrumb/resources");
        this.addResource("ico_seta.gif");
        this.addResource("defaultStylesUIBreadCrumb.css");
    }
    
    /**
     * Builds a name-to-value map from the UIParameter entries, skipping any other objects in the
     * list. A repeated name keeps the later value because HashMap.put overwrites, and an empty
     * list gives an empty map.
     */
    @SuppressWarnings("unchecked")
    public HashMap handleParameters(List uiParamList) {
        HashMap retVal = new HashMap();
        
        for(Object object : uiParamList){ 
            if (object instanceof UIParameter) {
                UIParameter param = (UIParameter)object;
                retVal.put(param.getName(), param.getValue());   
            }
        }
        return retVal;
    }
    
    /**
     * Iteration order follows HashMap, so the order of the parameters is not guaranteed. Keys are
     * assumed to be Strings, and values are appended as their string form. A null map or an empty
     * map both give "".
     */
    @SuppressWarnings("unchecked")
    public String getURLParameters(HashMap parameterMap) {
        if (parameterMap != null) {
            Iterator it = parameterMap.keySet().iterator();
            StringBuffer retVal = new StringBuffer();
            
            while (it.hasNext())
            {
                String key = (String)it.next();
                // A null parameter value is appended as the word null, since String.valueOf turns
                // a null object into that text.
                String value = String.valueOf(parameterMap.get(key));
                
                // The first pair opens with '?' and later pairs with '&'; for example {a=1, b=2}
                // gives '?a=1&b=2', though the pair order may differ.
                if (retVal.length() == 0)
                    retVal.append("?" + key + "=" + value);
                else
                    retVal.append("&" + key + "=" + value);
            }
            return retVal.toString();
        }
        return "";
    }
    
    /**
     * When the base URL already carries a query string, every '?' in the parameter string becomes
     * '&', so 'page?x=1' plus '?a=1' gives 'page?x=1&a=1'; otherwise the parameters are appended
     * as given. Both arguments are dereferenced, so neither may be null.
     */
    public String bindToURL (String URL, String URLParameters) {
        if (URL.contains("?"))
            return URL + URLParameters.replace("?", "&");
        else
            return URL + URLParameters;
    }
    
    /**
     * Copies the name and value of each UIParameter child into a new, detached UIParameter. The
     * copies stay usable after the render methods clear the component's children, which is why
     * callers take them before that clear.
     */
    public List getUIParameters (UIComponent component) {
        ArrayList list = new ArrayList ();
        List children = component.getChildren();
        
        for(Object object : children){ 
            if (object instanceof UIParameter) {
                UIParameter param = (UIParameter)object;
                UIParameter newParameter = new UIParameter ();
                
                newParameter.setName(param.getName());
                newParameter.setValue(param.getValue());
                list.add(newParameter);
            }
        }
        return list;
    }

    @Override
    public void encodeBeginBradesco(FacesContext context, UIComponent component)
            throws IOException {
        UIBreadCrumb breadCrumb = (UIBreadCrumb) component;
        // A null nivel writes nothing at all. A value such as '2' goes to the separated notation,
        // and a value such as 'a.b', or an empty string, goes to the unified notation.
        String nivel = breadCrumb.getNivel();
        if (nivel != null) {
            if (this.isUnifiedLevelNotation(nivel)) {
                this.handleUnifiedLevelNotation(context, component);
            } else {
                this.handleSeparatedLevelNotation(context, component);
            }
        }

    }

    /**
     * Left empty on purpose: encodeBegin already renders the generated links and their parameters,
     * and a second pass here would write them twice.
     */
    @Override
    public void encodeChildren(FacesContext context, UIComponent component)
            throws IOException {

    }

    /**
     * Nothing to close here, because the ul is opened and closed inside encodeBegin.
     */
    @Override
    public void encodeEndBradesco(FacesContext context, UIComponent component)
            throws IOException {

    }

    /**
     * No request values are read for the breadcrumb itself.
     */
    @Override
    public void decodeBradesco(FacesContext context, UIComponent component) {

    }

    /**
     * Returning true makes JSF call this renderer's encodeChildren instead of encoding the
     * children itself, and that method is empty.
     */
    @Override
    public boolean getRendersChildren() {
        return true;
    }

    /**
     * No design-time preview element is produced.
     */
    @Override
    public Element getVisualPreviewBradesco(HashMap parameters) {
        return null;
    }

    /**
     * Renders one li per cumulative prefix of the dotted nivel. For 'a.b.c' the crumbs are 'a',
     * 'a.b' and 'a.b.c', each read from the config bundle under '<crumb>.texto',
     * '.texto_alternativo', '.url' and '.action'. The first crumb is a navigable entry, middle
     * crumbs get an arrow span and a navigable entry, and the last gets an arrow span and an inert
     * anchor. A single-segment nivel renders only an inert anchor.
     */
    private void handleUnifiedLevelNotation(FacesContext context,
            UIComponent component) throws IOException {
        // Parameters are captured here because the children, including the UIParameters and any
        // command links added on an earlier render, are cleared below before any crumb is written.
        // The list feeds command links and the map feeds anchors.
        List uiParamList = getUIParameters(component);
        HashMap paramMap = this.handleParameters(uiParamList);
        ResponseWriter writer = context.getResponseWriter();
        UIBreadCrumb breadCrumb = (UIBreadCrumb) component;
        String niveis = breadCrumb.getNivel();
        ResourceBundle messagesBundle = this.getBundle();
        // getString throws MissingResourceException when the UIBreadCrumb_externalBundle key is
        // absent, and that exception is not caught in this method.
        ResourceBundle configBundle = this.getBundle(messagesBundle
                .getString("UIBreadCrumb_externalBundle"));
        String clazzBase = this.getBaseStyleClass();
        // The ul carries both the base class and the base class with a '-ul' suffix; for base 'X'
        // the attribute is 'X X-ul' before formatClass is applied.
        String ulClazz = clazzBase + " " + clazzBase + "-ul";
        String clientid = breadCrumb.getClientId(context);
        String id = breadCrumb.getId();
        List<String> crumbs = null;
        int i = 0;
        int lastCrumbIndex = 0;

        writer.startElement("ul", component);
        writer.writeAttribute("id", clientid, null);
        writer.writeAttribute("class", this.formatClass(ulClazz), null);

        /*
         * Limpando os componentes filhos (caso haja) para simular o
         * comportamento de 'rendersChildren' para poder trabalhar com os
         * handlers de action e HttpParameters
         */
        component.getChildren().clear();

        // An empty nivel yields no crumbs and sets lastCrumbIndex to -1, so only an empty ul is
        // written.
        crumbs = this.getCrumbs(niveis);
        lastCrumbIndex = crumbs.size() - 1;

        for (String s : crumbs) {
            // getText throws LevelNotFound when '<crumb>.texto' is missing, which ends rendering
            // here, while the alternate text, url and action fall back to empty strings.
            String texto = this.getText(s, configBundle);
            String textoAlt = this.getAltText(s, configBundle);
            String url = this.getUrl(s, configBundle);
            String action = this.getAction(s, configBundle);

            if (i == 0) {
                // One crumb means the first entry is also the current page, so it gets the
                // invisible-anchor class and a 'javascript:;' href with no parameters.
                if (lastCrumbIndex == 0) {
                    /*
                     * A primeira entrada é a entrada do último elemento da lista
                     * de nível
                     */
                    writer.startElement("li", component);
                    writer.writeAttribute("title", textoAlt, null);
                    writer.writeAttribute("class", "UIBreadCrumb-invisible-anchor", null);

                    texto = this.handleBinds(texto, component);
                    this.attachHTMLAnchor(writer, component, context,
                            "javascript:;", texto, textoAlt,
                            "tabindex tabfirst", null);

                    writer.endElement("li");
                } else {
                    writer.startElement("li", component);
                    texto = this.handleBinds(texto, component);
                    textoAlt = this.handleBinds(textoAlt, component);
                    // Disabled crumbs are written as raw text with no link. Otherwise a non-blank
                    // action produces a command link, and a blank or missing action falls back to
                    // an anchor built from the url plus the UIParameter query string.
                    if (((UIBreadCrumb) component).getDisabled()) {
                        writer.write(texto);
                    } else if (action != null && !action.trim().equals("") && !((UIBreadCrumb) component).getDisabled()) {
                        // The command link id is the component id, '-a-' and the crumb index, for
                        // example 'bc-a-0' for id 'bc'.
                        this.attachCommandLink(id, i, component, context,
                                action, texto, textoAlt, "tabindex", uiParamList);
                    } else {
                        url = this.handleBinds(url, component);
                        this.attachHTMLAnchor(writer, component, context, url,
                                texto, textoAlt, "tabindex", paramMap);
                    }
                    writer.endElement("li");
                }
            } else if (i == lastCrumbIndex) {
                texto = this.handleBinds(texto, component);
                // A non-null textoAlternativo on the component overrides the bundle's alternate
                // text for the current page only; here even an empty string counts, unlike the
                // separated notation, which falls back on empty.
                if(((UIBreadCrumb) component).getTextoAlternativo() != null){  
                    textoAlt = ((UIBreadCrumb) component).getTextoAlternativo();
                }
                else{
                    textoAlt = this.handleBinds(textoAlt, component);
                }
                writer.startElement("li", component);
                writer.writeAttribute("class", clazzBase
                        + "-arrow UIBreadCrumb-invisible-anchor", null);

                writer.startElement("span", component);
                // The span ahead of the anchor holds a non-breaking space, written unescaped so it
                // reaches the page as an HTML entity.
                writer.write("&nbsp;");
                writer.endElement("span");

                // The current page's anchor points to 'javascript:;' with a null parameter map, so
                // no query string is added.
                this.attachHTMLAnchor(writer, component, context,
                        "javascript:;", texto, textoAlt, "tabindex tabfirst",
                        null);

                writer.endElement("li");

            } else {
                // Middle crumbs use the action as written, like the first crumb, so a method
                // expression reaches the command link as a method binding.
                texto = this.handleBinds(texto, component);
                textoAlt = this.handleBinds(textoAlt, component);
                url = this.handleBinds(url, component);
                writer.startElement("li", component);
                writer.writeAttribute("class", clazzBase + "-arrow",
                        null);

                writer.startElement("span", component);
                writer.write("&nbsp;");
                writer.endElement("span");

                // This uses the same three-way choice as the first crumb, and the index i keeps
                // each command link id unique, for example 'bc-a-1' for the second crumb.
                if (((UIBreadCrumb) component).getDisabled()) {
                    writer.write(texto);
                } else if (action != null && !action.trim().equals("") && !((UIBreadCrumb) component).getDisabled()) {
                    this.attachCommandLink(id, i, component, context, action,
                            texto, textoAlt, "tabindex", uiParamList);
                } else {
                    this.attachHTMLAnchor(writer, component, context, url,
                            texto, textoAlt, "tabindex", paramMap);
                }
                writer.endElement("li");
            }
            // i advances after every crumb so that it matches the crumb's position, and it is
            // compared with 0 and lastCrumbIndex to pick the branch.
            i++;
        }
        writer.endElement("ul");
        writer.flush();
    }

    /**
     * Renders up to three fixed levels. Level 1 shows only the home page as current. Level 2 shows
     * a home entry followed by the familia as current. Level 3 shows home, a familia entry and the
     * servico as current. Texts come from 'pagina_inicial.*', 'familia.<n>.*' and 'servico.<s>.*'
     * keys. Missing attributes or keys are reported as FacesMessages on the component's client id,
     * and the surrounding ul is still closed.
     */
    @Deprecated
    private void handleSeparatedLevelNotation(FacesContext context,UIComponent component) throws IOException {
        List uiParamList = getUIParameters(component);
        HashMap paramMap = this.handleParameters(uiParamList);
        ILogManager logger = BradescoCommonServiceFactory.getLogManager();
        ResponseWriter writer = context.getResponseWriter();
        UIBreadCrumb breadCrumb = ((UIBreadCrumb) component);
        ResourceBundle messagesBundle = this.getBundle();
        ResourceBundle configBundle = this.getBundle(messagesBundle.getString("UIBreadCrumb_externalBundle"));
        String clientid = breadCrumb.getClientId(context);
        String id = breadCrumb.getId();
        Integer nivel = null;
        Integer familia = null;
        String servico = breadCrumb.getServico();
        String clazzBase = this.getBaseStyleClass();
        String ulClazz = clazzBase + " " + clazzBase + "-ul";
        // Each message takes the attribute or key name as its single argument, for example 'nivel'
        // or 'servico'. All six are built up front and set to error severity below.
        FacesMessage nivelErrorMsg = this.getMessageFromBundleDefault(
                "UIBreadCrumb_attValueError", new Object[] { "nivel" });
        FacesMessage familiaErrorMsg = this.getMessageFromBundleDefault(
                "UIBreadCrumb_attValueError",
                new Object[] { "familia" });
        FacesMessage servicoErrorMsg = this
                .getMessageFromBundleDefault("UIBreadCrumb_attValueError",
                        new Object[] { "servico" });
        FacesMessage pagIniResourceNotFound = this.getMessageFromBundleDefault(
                "UIBreadCrumb_resourceNotFound",
                new Object[] { "pagina_inicial" });
        FacesMessage familiaResourceNotFound = this.getMessageFromBundleDefault(
                "UIBreadCrumb_resourceNotFound",
                new Object[] { "familia" });
        FacesMessage servicoResourceNotFound = this.getMessageFromBundleDefault(
                "UIBreadCrumb_resourceNotFound", new Object[] { "servico" });

        // This method is only reached when nivel parses, so only familia can fail in this block. A
        // null or non-numeric familia, for example 'x', leaves familia null and later adds
        // familiaErrorMsg.
        try {
            nivel = Integer.parseInt(breadCrumb.getNivel());
            familia = Integer.parseInt(breadCrumb.getFamilia());
        } catch (NumberFormatException e) {
            logger.debug(UIBreadCrumb.class, e.getLocalizedMessage());
        }

        nivelErrorMsg.setSeverity(FacesMessage.SEVERITY_ERROR);
        familiaErrorMsg.setSeverity(FacesMessage.SEVERITY_ERROR);
        servicoErrorMsg.setSeverity(FacesMessage.SEVERITY_ERROR);
        pagIniResourceNotFound.setSeverity(FacesMessage.SEVERITY_ERROR);
        familiaResourceNotFound.setSeverity(FacesMessage.SEVERITY_ERROR);
        servicoResourceNotFound.setSeverity(FacesMessage.SEVERITY_ERROR);

        writer.startElement("ul", component);
        writer.writeAttribute("id", clientid, null);
        writer.writeAttribute("class", this.formatClass(ulClazz), null);

        /*
         * Limpando os componentes filhos (caso haja) para simular o
         * comportamento de 'rendersChildren' para poder trabalhar com os
         * handlers de action e HttpParameters
         */
        component.getChildren().clear();

        // A missing nivel writes only the empty ul and adds nivelErrorMsg.
        if (nivel != null) {
            try {
                switch (nivel) {
                case 1:
                    writer.startElement("li", component);

                    String paginaInicial = configBundle
                            .getString("pagina_inicial.texto");
                    // The component's textoAlternativo wins only when it is non-empty; null or an
                    // empty string falls back to 'pagina_inicial.texto_alternativo'.
                    String paginaInicialTextoAlternativo =  breadCrumb.getTextoAlternativo();
                    if ( paginaInicialTextoAlternativo == null || paginaInicialTextoAlternativo.equals("") ) {
                        paginaInicialTextoAlternativo = configBundle.getString("pagina_inicial.texto_alternativo");
                    }
                    writer.writeAttribute("title", paginaInicialTextoAlternativo, null);
                    writer.writeAttribute("class", "UIBreadCrumb-invisible-anchor", null);
                    paginaInicial = this.handleBinds(paginaInicial, component);
                    this.attachHTMLAnchor(writer, component, context,
                            "javascript:;", paginaInicial,
                            paginaInicialTextoAlternativo,
                            "tabindex tabfirst", null);

                    writer.endElement("li");
                    break;
                case 2:
                    // Levels 2 and 3 begin with the home entry from paginaInicialLink, which uses
                    // command link index 1.
                    this.paginaInicialLink(writer, component, id, context,
                            configBundle, uiParamList);

                    // familia is null when its attribute was missing or unparsable; that case adds
                    // familiaErrorMsg and writes no familia li.
                    if (familia != null) {
                        try {
                            String textoFamilia = configBundle
                                    .getString("familia." + familia
                                            + ".texto");
                            String textoAlternativoFamilia = breadCrumb.getTextoAlternativo();
                            
                            if ( textoAlternativoFamilia == null || textoAlternativoFamilia.equals("") ) {
                                textoAlternativoFamilia = configBundle
                                  .getString("familia." + familia
                                          + ".texto_alternativo");
                            }

                            textoFamilia = this.handleBinds(textoFamilia, component);
                            textoAlternativoFamilia = this.handleBinds(textoAlternativoFamilia, component);

                            writer.startElement("li", component);
                            writer.writeAttribute("class", clazzBase
                                            + "-arrow UIBreadCrumb-invisible-anchor",
                                    null);
                            writer.writeAttribute("title", textoAlternativoFamilia,
                                    null);

                            writer.startElement("span", component);
                            writer.write("&nbsp;");
                            writer.endElement("span");

                            this.attachHTMLAnchor(writer, component, context,
                                    "javascript:;", textoFamilia,
                                    textoAlternativoFamilia, "tabindex tabfirst",
                                    null);
                            writer.endElement("li");

                        } catch (MissingResourceException e) {
                            // The li is only started after every key has been read, so a missing
                            // familia key leaves no partial element and adds the resource message
                            // instead.
                            context.addMessage(component.getClientId(context),
                                    familiaResourceNotFound);
                        }
                    } else {
                        context.addMessage(component.getClientId(context),
                                familiaErrorMsg);
                    }
                    break;

                case 3:
                    this.paginaInicialLink(writer, component, id, context,
                            configBundle, uiParamList);

                    // Tratamento da família
                    if (familia != null) {
                        try {
                            String textoFamilia = configBundle
                                    .getString("familia." + familia
                                            + ".texto");
                            // At level 3 the familia alternate text always comes from the bundle,
                            // because the component's textoAlternativo is reserved for the current
                            // servico crumb.
                            String textoAlternativoFamilia = configBundle
                                    .getString("familia." + familia
                                            + ".texto_alternativo");
                            String urlFamilia = configBundle
                                    .getString("familia." + familia
                                            + ".url");

                            textoFamilia = this.handleBinds(textoFamilia,
                                    component);
                            textoAlternativoFamilia = this.handleBinds(
                                    textoAlternativoFamilia, component);
                            urlFamilia = this.handleBinds(urlFamilia,
                                    component);

                            // actionFamilia starts as an empty string, so a missing '.action' key
                            // falls through to the URL anchor. A missing texto, texto_alternativo
                            // or url key instead skips both the familia and servico crumbs and
                            // adds familiaResourceNotFound.
                            String actionFamilia = "";
                            try {
                                actionFamilia = configBundle.getString("familia."
                                        + familia
                                        + ".action");
                                actionFamilia = this.handleBinds(actionFamilia, component);
                            } catch (MissingResourceException e) {
                                logger.debug(UIBreadCrumb.class,
                                        e.getLocalizedMessage());
                            }

                            writer.startElement("li", component);
                            writer.writeAttribute("class", clazzBase
                                    + "-arrow", null);

                            writer.startElement("span", component);
                            writer.write("&nbsp;");
                            writer.endElement("span");

                            if (breadCrumb.getDisabled()) {
                                writer.write(textoFamilia);
                            } else if (actionFamilia != null && !actionFamilia.trim().equals("") && !breadCrumb.getDisabled()) {
                                // Index 2 gives the familia command link the id '<id>-a-2',
                                // distinct from the home link's '-a-1'.
                                this.attachCommandLink(id, 2, component,
                                        context, actionFamilia, textoFamilia,
                                        textoAlternativoFamilia, "tabindex",
                                        uiParamList);
                            } else {
                                this.attachHTMLAnchor(writer, component,
                                        context, urlFamilia, textoFamilia,
                                        textoAlternativoFamilia, "tabindex",
                                        paramMap);
                            }
                            writer.endElement("li");

                            // Tratamento do serviço

                            if (servico != null) {
                                // The servico li is written only when the servico attribute is set
                                // and its '.texto' key exists; its alternate text follows the same
                                // component-first rule as level 2.
                                try {
                                    String textoServico = configBundle
                                            .getString("servico." + servico
                                                    + ".texto");
                                    String textoAlternativoServico = breadCrumb.getTextoAlternativo();
                                    
                                    if (textoAlternativoServico == null || textoAlternativoServico.equals("")) {
                                       textoAlternativoServico = configBundle
                                               .getString( "servico." + servico
                                                       + ".texto_alternativo");
                                    }

                                    textoServico = this.handleBinds(textoServico, component);
                                    textoAlternativoServico = this.handleBinds(textoAlternativoServico, component);

                                    writer.startElement("li", component);
                                    writer.writeAttribute(
                                            "class",
                                            clazzBase
                                                    + "-arrow UIBreadCrumb-invisible-anchor",
                                            null);
                                    writer.startElement("span", component);
                                    writer.write("&nbsp;");
                                    writer.endElement("span");

                                    this.attachHTMLAnchor(writer, component,
                                            context, "javascript:;",
                                            textoServico,
                                            textoAlternativoServico,
                                            "tabindex tabfirst", null);
                                    writer.endElement("li");
                                } catch (MissingResourceException e) {
                                    // The servico li is not started until its keys are read, so a
                                    // missing key adds only this message, and the familia entry
                                    // already written stays on the page.
                                    context.addMessage(component
                                            .getClientId(context),
                                            servicoResourceNotFound);
                                }
                            } else {
                                context.addMessage(component.getClientId(context),
                                        servicoErrorMsg);
                            }
                        } catch (MissingResourceException e) {
                            context.addMessage(component.getClientId(context),
                                    familiaResourceNotFound);
                        }
                    } else {
                        context.addMessage(component.getClientId(context),
                                familiaErrorMsg);
                    }
                    break;

                default:
                    // Levels outside 1 to 3 write just the empty ul and log the nivel error
                    // summary at info level, without adding a message to the context.
                    logger.info(UIBreadCrumb.class, nivelErrorMsg.getSummary());
                }

            } catch (MissingResourceException e) {
                // Every other lookup has its own catch, so any exception reaching this point comes
                // from a missing 'pagina_inicial' key in cases 1 to 3 and is reported as the
                // home-page resource message.
                context.addMessage(component.getClientId(context),
                        pagIniResourceNotFound);
            }
        } else {
            context.addMessage(component.getClientId(context), nivelErrorMsg);
        }
        writer.endElement("ul");
        writer.flush();
    }

    /**
     * Writes the home-page li for levels 2 and 3. It writes raw text when disabled, a command link
     * with index 1 when 'pagina_inicial.action' is present and non-blank, and otherwise an anchor
     * to 'pagina_inicial.url' carrying the UIParameter query string. Only a missing action is
     * tolerated. A missing texto, texto_alternativo or url key throws MissingResourceException to
     * the caller, and the url is read only in the anchor branch.
     */
    @SuppressWarnings("unchecked")
    public void paginaInicialLink(ResponseWriter writer, UIComponent component,
            String parentId, FacesContext context,
            ResourceBundle configBundle, List uiParamList) throws IOException, MissingResourceException {
        String actionPagInicial = null;
        HashMap paramMap = this.handleParameters(uiParamList);
        try {
            actionPagInicial = configBundle.getString("pagina_inicial.action");
            actionPagInicial = this.handleBinds(actionPagInicial, component);
        } catch (MissingResourceException e) {
            // A missing action is only logged at debug level, leaving actionPagInicial null so
            // that the anchor branch is taken.
            ILogManager logger = BradescoCommonServiceFactory.getLogManager();
            logger.debug(UIBreadCrumb.class, e.getLocalizedMessage());
        }

        writer.startElement("li", component);
        String pagina_inicial_texto = configBundle
                .getString("pagina_inicial.texto");
        pagina_inicial_texto = this.handleBinds(pagina_inicial_texto,
                component);
        String pagina_initial_texto_alternativo = configBundle
                .getString("pagina_inicial.texto_alternativo");
        pagina_initial_texto_alternativo = this.handleBinds(
                pagina_initial_texto_alternativo, component);

        if (((UIBreadCrumb) component).getDisabled()) {
            writer.write(pagina_inicial_texto);
        } else if (actionPagInicial != null && !actionPagInicial.trim().equals("") && !((UIBreadCrumb) component).getDisabled()) {
            this.attachCommandLink(parentId, 1, component, context,
                    actionPagInicial, pagina_inicial_texto,
                    pagina_initial_texto_alternativo, "tabindex", uiParamList);
        } else {
            String pagina_inicial_url = configBundle.getString("pagina_inicial.url");
            pagina_inicial_url = this.handleBinds(pagina_inicial_url,component);
            this.attachHTMLAnchor(writer, component, context,
                    pagina_inicial_url, pagina_inicial_texto,
                    pagina_initial_texto_alternativo, "tabindex", paramMap);
        }
        writer.endElement("li");
    }

    /**
     * Builds a new HtmlCommandLink for one crumb, gives it copies of the parameters as children,
     * adds it to the breadcrumb's children and renders it at once. setTransient(false) keeps the
     * link in the saved component state.
     */
    private void attachCommandLink(String parentId, Integer id,
            UIComponent component, FacesContext context, String action,
            String texto, String textoAlt, String styleClasses, List uiParamList)
    throws IOException {
        // When no enclosing form is found, the link is simply given no form parent here.
        UIForm form = RendererUtils.findParentForm((UIComponentBase) component);

        HtmlCommandLink link = new HtmlCommandLink();
        
        for(Object object : uiParamList){ 
            if (object instanceof UIParameter) {
                UIParameter param = (UIParameter)object;
                // Fresh copies are made so that each link owns its own parameter children instead
                // of sharing the instances in uiParamList between several links.
                UIParameter newParameter = new UIParameter ();
                
                newParameter.setName(param.getName());
                newParameter.setValue(param.getValue());
                newParameter.setParent(link);
                link.getChildren().add(newParameter);
            }
        }
        
        // For parentId 'bc' and index 2, the id is 'bc-a-2'.
        link.setId(parentId + "-a-" + id);

        if (form != null) {
            link.setParent(form);
        }

        link.setRendered(true);
        link.setTransient(false);
        // The action string becomes the link's action through the MyFaces tag utility: a
        // value-reference string becomes a method binding, and any other string a fixed outcome.
        UIComponentTagUtils.setActionProperty(context, link, action);
        link.setValue(texto);
        link.setTitle(textoAlt);
        link.setStyleClass(styleClasses);

        // A tabindex is applied only when it parses as an integer. For example, '3' is set, 'abc'
        // adds an info message and leaves the link without a tabindex, and a blank value is
        // ignored silently.
        String tabindex = ((UIBreadCrumb) component).getTabindex();
        if (tabindex != null && !tabindex.trim().equals("")) {
            try {
                Integer.parseInt(tabindex);
                link.setTabindex(tabindex);
            } catch (NumberFormatException e) {
                FacesMessage message = this.getMessageFromBundleDefault(
                        TABINDEX_ERROR,new Object[] { "UIBreadCrumb" });

                message.setSeverity(FacesMessage.SEVERITY_INFO);
                context.addMessage(component.getClientId(context), message);
            }
        }

        // renderChild encodes the link itself, and renderChildren then encodes the link's own
        // children.
        component.getChildren().add(link);
        RendererUtils.renderChild(context, link);
        RendererUtils.renderChildren(context, link);
    }

    /**
     * Writes an a element whose title is the alternate text and whose class attribute is the given
     * styleClasses string. A null or empty url gives href '#'; otherwise the href is the url
     * joined with the query string built from urlParametersMap.
     */
    private void attachHTMLAnchor(ResponseWriter writer, UIComponent component, 
            FacesContext ctx, String url, String texto, String textoAlt,
            String styleClasses, HashMap urlParametersMap) throws IOException {
        // For url 'page' and map {a=1}, finalURL is 'page?a=1'. A null map adds nothing, so
        // current-page crumbs keep the bare url, and a null url leaves finalURL null, with '#'
        // written instead.
        String finalURL = (url != null) ? this.bindToURL(url, this.getURLParameters(urlParametersMap)) : null;
        writer.startElement("a", component);
        writer.writeAttribute("href", (url != null && !url.equals("")) ? finalURL : "#", null);
        writer.writeAttribute("title", textoAlt, null);
        writer.writeAttribute("class", styleClasses, null);

        // The same integer check as in attachCommandLink: a non-numeric tabindex adds an info
        // message and omits the attribute.
        String tabindex = ((UIBreadCrumb) component).getTabindex();
        if (tabindex != null && !tabindex.trim().equals("")) {
            try {
                Integer.parseInt(tabindex);
                writer.writeAttribute("tabindex", tabindex, null);
            } catch (NumberFormatException e) {
                FacesMessage message = this.getMessageFromBundleDefault(
                        TABINDEX_ERROR,new Object[] { "UIBreadCrumb" });

                message.setSeverity(FacesMessage.SEVERITY_INFO);
                ctx.addMessage(component.getClientId(ctx), message);
            }
        }

        writer.write(texto);
        writer.endElement("a");
    }

    /**
     * Strings of value-reference form such as '#{...}' are evaluated as a value binding against
     * the current FacesContext, and the result is cast to String. Anything else, including empty
     * strings and plain text, is returned unchanged.
     */
    public String handleBinds(String bindStr, UIComponent component) {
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
     * Retorna true se a notação de nível for a unificada e não a separada. Caso
     * commtrário, retorna false se for a separada. Retorna false caso não haja
     * valor para o nivel.
     */
    private boolean isUnifiedLevelNotation(String level) {
        // For example, '2' gives false (separated) and 'a.b' gives true; an empty string also
        // gives true because parseInt rejects it.
        if (level != null) {
            try {
                Integer.parseInt(level);
                return false;
            } catch (NumberFormatException e) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds cumulative prefixes: 'a.b.c' gives ['a', 'a.b', 'a.b.c']. StringTokenizer skips empty
     * tokens, so 'a..b' gives ['a', 'a.b'], and a leading or trailing dot adds no crumb.
     */
    private List<String> getCrumbs(String levels) {
        List<String> list = new ArrayList<String>();

        StringTokenizer st = new StringTokenizer(levels, ".");
        String path = "";
        while (st.hasMoreTokens()) {
            path = path.concat(st.nextToken());
            list.add(path);
            // The dot is appended only when another token follows, so no crumb ends with '.'.
            if (st.hasMoreTokens()) {
                path = path.concat(".");
            }
        }

        return list;
    }

    /**
     * Retorna o texto do nível; lança LevelNotFound se não existir.
     */
    private String getText(String nivel, ResourceBundle bundle)
    throws LevelNotFound {
        String text;
        try {
            // Any failure, whether a missing key or a value that is not a String, is turned into
            // LevelNotFound carrying the crumb path.
            text = (String) bundle.getObject(nivel.concat(".texto"));
        } catch (Exception e) {
            throw new LevelNotFound(nivel);
        }
        return text;
    }

    private String getAltText(String nivel, ResourceBundle bundle) {
        String text;
        try {
            // A missing alternate text becomes an empty string, which is then written as an empty
            // title attribute.
            text = (String) bundle.getObject(nivel.concat(".texto_alternativo"));
        } catch (Exception e) {
            return "";
        }
        return text;
    }

    private String getAction(String nivel, ResourceBundle bundle) {
        String text;
        try {
            // A missing action returns an empty string, which callers treat as no action, so they
            // fall back to the URL anchor.
            text = (String) bundle.getObject(nivel.concat(".action"));
        } catch (Exception e) {
            return "";
        }
        return text;
    }

    private String getUrl(String nivel, ResourceBundle bundle) {
        String text;
        try {
            // A missing url returns an empty string, which attachHTMLAnchor turns into href '#'.
            text = (String) bundle.getObject(nivel.concat(".url"));
        } catch (Exception e) {
            return "";
        }
        return text;

    }
}
