/*
 * Renders a navigation menu whose content is filled in by browser scripts: the server writes only
 * a skeleton, a hidden form and a loader call. `addResources` registers the script, image and
 * stylesheet files the component ships with. `encodeEndBradesco` does all the output. It reads the
 * hide header into the `hideMenu` field and then writes the container div with loading
 * placeholders and arrow and close buttons. Next come a hidden-field form with fixed ids and a
 * script that builds the loader from those ids, the session id, the context path and the tab and
 * roller state kept by `getMenuState`. Begin, decode and preview hooks do nothing.
 */
package br.com.elnoza.web.aq.view.components.app.UIMenu;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;
import br.com.elnoza.web.aq.view.util.FacesUtils;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlForm;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.myfaces.component.html.ext.HtmlInputHidden;
import org.w3c.dom.Element;

/**
 * Renderer registered under the name UIMenuClientRenderer; it is picked by the tag's renderer type
 * when the client menu mode is on.
 */
public class UIMenuClientRenderer extends UIComponentBaseBradescoRenderer {

    /**
     * Holds the same text as the global variable that `encodeEndBradesco` writes literally into
     * the loader script, so keep the two in step if either changes.
     */
    private final static String                       JS_OBJECT_NAME            = "uiMenuClientJS";
    private final static String                       JAVASCRIPT_DEFAULT        = "defaultScriptUIMenu.js";
    private final static String                       JAVASCRIPT_LOADER         = "defaultScriptUIMenuLoader.js";
    private final static String                       CSS_DEFAULT               = "defaultStylesUIMenu.css";
    // IMAGENS UTILIZADAS NO UIMENU
    private final static String                       IMAGE_BACKGROUND          = "background_menu.gif";
    private final static String                       IMAGE_BACKGROUND_2        = "bg_menu.png";
    private final static String                       IMAGE_BARRA_1             = "barra1_menu.jpg";
    private final static String                       IMAGE_BOTAO_FECHAR_CLICK  = "botao_fechar_menu_click.gif";
    private final static String                       IMAGE_BOTAO_FECHAR_OVER   = "botao_fechar_menu_over.gif";
    private final static String                       IMAGE_BOTAO_FECHAR        = "botao_fechar_menu.gif";
    private final static String                       IMAGE_BULLET_10           = "bullet_10.gif";
    private final static String                       IMAGE_BULLET_5            = "bullet_5.gif";
    private final static String                       IMAGE_FOOTER_BACKGROUND_ACTIVE = "fundo_degrade_baixo_ativo.jpg";
    private final static String                       IMAGE_FOOTER_BACKGROUND_ENABLED =
        "fundo_degrade_baixo_habilitado.jpg";
    private final static String                       IMAGE_FOOTER_BACKGROUND_OVER = "fundo_degrade_baixo_over.jpg";
    private final static String                       IMAGE_HEADER_BACKGROUND   = "fundo_degrade_cima.jpg";
    private final static String                       IMAGE_LEFT_ON             = "left_on_menu.gif";
    private final static String                       IMAGE_LEFT                = "left_menu.gif";
    private final static String                       IMAGE_LOADING             = "loading.gif";
    private final static String                       IMAGE_BRADESCO_LOGO       = "logo_bradesco_menu.gif";
    private final static String                       IMAGE_RIGHT_ON            = "right_on_menu.png";
    private final static String                       IMAGE_RIGHT_MENU          = "right_menu.gif";
    private final static String                       IMAGE_SETA_DIR_CLICK      = "seta_dir_click_menu.gif";
    private final static String                       IMAGE_SETA_DIR_OVER       = "seta_dir_over_menu.gif";
    private final static String                       IMAGE_SETA_DIR            = "seta_dir.png";
    private final static String                       IMAGE_SETA_ESQ_CLICK      = "seta_esq_click_menu.gif";
    private final static String                       IMAGE_SETA_ESQ_OVER       = "seta_esq_over_menu.gif";
    private final static String                       iMAGE_SETA_ESQ            = "seta_esq.png";
    private final static String                       IMAGE_SETA_ESQ1           = "seta_esq1_menu.jpg";
    /**
     * Folder the resource names below are registered under; `addResources` sets it before any
     * `addResource` call.
     */
    private final static String                       RESOURCE_PATH             =
        "/br/com/elnoza/web/aq/view/components/app/UIMenu/resources";
    /**
     * Border value for the arrow and close images.
     */
    private final static String                       _ZERO                     = "0";
    /**
     * These ids are given to the hidden form and its fields with `forceId`, and the same constants
     * are passed to the loader script. The server markup and the script therefore agree on them
     * only while both use these fields.
     */
    public final static String                        FORM_ID                   = "_f1c7ab14e38f8f9d87dfcc8ceed88209";
    public final static String                        ACTION_ID                 = "_6cec1f88f6cf6b8b8536f62b2fa801ae";
    public final static String                        ACTION_LISTENER_ID        = "_2f3b0790d57f6a507b975275c87684b7";
    public final static String                        MENU_ID                   = "_52e1d5f5b4d40c08cd579ca7d6b5269d";
    public final static String                        MENU_FIELD_ID             = "_973685d667bf82dff6ee4877a24b8c77";
    /**
     * Per-render flag, written near the start of `encodeEndBradesco` and read by
     * `buildMenuStructure`, so it must be assigned before that call.
     */
    private boolean hideMenu                            = false;

    // METODO CONSTRUTOR
    public UIMenuClientRenderer() {
        super("UIMenu", UIMenu.class.getName());
    }

    /**
     * Metodo que e responsavel por adicionar os arquivos que serao enviados na
     * resposta do componente UIMenu.
     * 
     */
    public void addResources() throws Exception {
        // DIRETORIO DOS RECURSOS
        setResourcePath(RESOURCE_PATH);
        // ARQUIVOS JAVASCRIPT
        addResource(JAVASCRIPT_DEFAULT);
        // Both script files are registered: the menu script and the loader whose `UIMenuLoader`
        // object `encodeEndBradesco` creates.
        addResource(JAVASCRIPT_LOADER);
        // ARQUIVOS DE IMAGENS
        addResource(IMAGE_BACKGROUND);
        addResource(IMAGE_BARRA_1);
        addResource(IMAGE_BACKGROUND_2);
        addResource(IMAGE_BOTAO_FECHAR_CLICK);
        addResource(IMAGE_BOTAO_FECHAR_OVER);
        addResource(IMAGE_BOTAO_FECHAR);
        addResource(IMAGE_BULLET_10);
        addResource(IMAGE_BULLET_5);
        addResource(IMAGE_FOOTER_BACKGROUND_ACTIVE);
        addResource(IMAGE_FOOTER_BACKGROUND_ENABLED);
        addResource(IMAGE_FOOTER_BACKGROUND_OVER);
        addResource(IMAGE_HEADER_BACKGROUND);
        addResource(IMAGE_LEFT_ON);
        addResource(IMAGE_LEFT);
        addResource(IMAGE_LOADING);
        addResource(IMAGE_BRADESCO_LOGO);
        addResource(IMAGE_RIGHT_ON);
        addResource(IMAGE_RIGHT_MENU);
        addResource(IMAGE_SETA_DIR_CLICK);
        addResource(IMAGE_SETA_DIR_OVER);
        addResource(IMAGE_SETA_DIR);
        addResource(IMAGE_SETA_ESQ_CLICK);
        addResource(IMAGE_SETA_ESQ_OVER);
        addResource(IMAGE_SETA_ESQ_CLICK);
        addResource(IMAGE_SETA_ESQ_OVER);
        addResource(iMAGE_SETA_ESQ);
        addResource(IMAGE_SETA_ESQ1);
        // ARQUIVOS CSS
        addResource(CSS_DEFAULT);
        // Beyond the general registration, the stylesheet is also registered as a browser-specific
        // resource for Internet Explorer only.
        addBrowserResource(CSS_DEFAULT, new Browser[] {Browser.MSIE});
    }

    /**
     * Nothing is decoded here; the menu state posted in the hidden fields is read back as request
     * parameters by `getMenuState` during the next render.
     */
    public void decodeBradesco(FacesContext context, UIComponent component) {
    }

    /**
     * Metodo que renderiza toda a saida HTML do componente UIMenu. A ultima
     * chamada do JavaScript.
     * 
     * @param context
     * @param component
     * @throws IOException
     */
    public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
        // All output happens at end encoding, in three parts: menu skeleton, hidden form, then
        // loader script. The script comes last so the elements it refers to are already in the
        // page.
        ResponseWriter writer = context.getResponseWriter();
        HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
        ValueBinding vb = component.getValueBinding("list");
        // CRIA O MAP COM OS PARAMETROS QUE SERAO PASSADOS PARA O JS
        HashMap<String, String> paramMap = new HashMap<String, String>();
        String jsParameters = "";
        String jsObject = "";
        // Placeholder sent to the script when no session exists yet.
        String sessionID = "sessionID";
        // RECUPERA O ID DA SESSAO ATUAL
        HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        if (session != null) {
            sessionID = session.getId();
        }
        // MONTA A ESTRUTURA DO MENU (LISTAS DOS NIVEIS)
        request.getSession().setAttribute("menuListVB", vb);
        // Exact, case-sensitive match: a header value of `true` hides the menu, while `TRUE` or a
        // missing header leaves it visible.
        hideMenu = "true".equals(request.getHeader("hideAWBMenu"));
        buildMenuStructure(context, component);
        buildForm(context, component);
        // PARAMETROS PASSADOS PARA A FUNCAO JAVASCRIPT QUE RENDERIZA O MENU
        paramMap.put("stateSafeTabMenu", getMenuState("stateSafeTabMenu").toString());
        paramMap.put("stateSafeRollerMenu", getMenuState("stateSafeRollerMenu").toString());
        // The raw header text is passed, not the parsed `hideMenu` boolean.
        paramMap.put("hideMenu", request.getHeader("hideAWBMenu"));
        paramMap.put("formID", FORM_ID);
        paramMap.put("menuFieldID", MENU_FIELD_ID);
        // The component's client id, the same id given to the outer menu div, so the script can
        // tell which menu posted.
        paramMap.put("menuFieldValue", component.getClientId(context));
        paramMap.put("actionID", ACTION_ID);
        paramMap.put("actionListenerID", ACTION_LISTENER_ID);
        paramMap.put("menuID", MENU_ID);
        paramMap.put("sessionID", sessionID);
        paramMap.put("contextPath", request.getContextPath());
        // Parameter formatting is left to the inherited `buildParametersJS`.
        jsParameters = buildParametersJS(paramMap);
        // Creates the global loader object immediately but calls `init` only once the document is
        // ready, through the `$jB` function.
        jsObject = "var uiMenuClientJS= new UIMenuLoader (" + jsParameters + ");  $jB(document).ready (function () { ";
        jsObject += "uiMenuClientJS.init();}); ";
        writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        writer.writeText(jsObject, null);
        writer.endElement("script");
        writer.write("\n");
    }

    /**
     * Monta a estrutura do menu contendo a lista de nivel 1 e nivel 2.
     * 
     * @param context
     * @param component
     * @throws IOException
     */
    private void buildMenuStructure(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
        // Arrow image URLs are built from the context path, the faces mapping prefix and the
        // images folder, not from the registered resource path.
        String setaEsq = request.getContextPath() + "/faces/" + "/images/" + iMAGE_SETA_ESQ;
        String setaDir = request.getContextPath() + "/faces/" + "/images/" + IMAGE_SETA_DIR;
        // IMPRIME O INICIO DA DIV DO MENU
        writer.startElement("div", component);
        writer.writeAttribute("id", component.getClientId(context), null);
        writer.writeAttribute("class", "uiMenu", null);
        // Each colon in the client id becomes two backslashes and a colon in the script text.
        // Inside the quoted script string that is read as a backslash before the colon, so a
        // selector built from the id treats the colon literally. Example: `frm:menu` reaches the
        // script as `frm\:menu`.
        String divId = component.getClientId(context).replace(":", "\\\\:");
        // MONTA A INICIALIZACAO DO JS DO COMPONENTE
        StringBuilder jsBuffer = new StringBuilder();
        new StringBuilder(divId).append("-javascript").toString();
        jsBuffer.append("$jUIMenu(document).ready (function () {").append(" ").append("UIMenu").append(".init('")
            .append(divId).append("');").append("});");
        // INICIO TAG DO JAVASCRIPT
        writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        // Written with `write`, not `writeText`, so the backslashes and quotes reach the script
        // unchanged.
        writer.write(jsBuffer.toString());
        // FINAL TAG DO JAVASCRIPT
        writer.endElement("script");
        // MONTA A ESTRUTURA INICIAL DO NIVEL 1 COMO MENSAGEM DE CARREGAMENTO
        writer.startElement("div", component);
        writer.writeAttribute("id", "nivel_1", null);
        // When hidden, the level-1 div gets only the `nivel_hide` class and no children, and no
        // links, level-2 or level-3 markup is written at all.
        if (hideMenu) {
            writer.writeAttribute("class", "nivel_hide", null);
        }
        else {
            // Placeholder list showing the loading text as an active level-1 item until real items
            // are shown.
            writer.startElement("ul", component);
            writer.writeAttribute("id", "carregandoN1", null);
            writer.startElement("li", component);
            writer.writeAttribute("class", "itemN1Ativo", null);
            writer.startElement("a", component);
            writer.write("Carregando...");
            writer.endElement("a");
            writer.endElement("li");
            writer.endElement("ul");
            // MONTA A ESTRUTURA DA DIV DE LINKS DO TOPO DO MENU
            writer.endElement("div");
            writer.startElement("div", component);
            writer.writeAttribute("id", "links", null);
            writer.writeAttribute("class", "links", null);
            writer.endElement("div");
            // MONTA A ESTRUTURA DOS ITENS DO NIVEL 2 COMO MENSAGEM DE CARREGAMENTO
            writer.startElement("div", component);
            writer.writeAttribute("id", "nivel_2", null);
            writer.writeAttribute("class", "nivel_2", null);
            // The roller div holds the level-2 items; the arrow buttons below it call
            // `UIMenu.moveMenu` with a direction.
            writer.startElement("div", component);
            writer.writeAttribute("id", "roller", null);
            writer.writeAttribute("class", "roller", null);
            writer.startElement("ul", component);
            writer.writeAttribute("id", "carregandoN2", null);
            writer.startElement("li", component);
            writer.writeAttribute("class", "itemN2Ativo", null);
            writer.startElement("a", component);
            writer.write("Carregando...");
            writer.endElement("a");
            writer.endElement("li");
            writer.endElement("ul");
            writer.endElement("div");
            // IMPRIME AS IMAGENS SETAS
            writer.startElement("div", component);
            writer.writeAttribute("id", "setas", null);
            writer.writeAttribute("class", "setas", null);
            writer.startElement("a", component);
            writer.writeAttribute("href", "javascript:void(0);", null);
            writer.startElement("img", component);
            writer.writeAttribute("id", "seta_esq", null);
            writer.writeAttribute("class", "seta_esq", null);
            writer.writeAttribute("src", setaEsq, null);
            writer.writeAttribute("border", _ZERO, null);
            writer.writeAttribute("style", "cursor:pointer", null);
            // Moves the level-2 items in the `esq` direction; the right arrow below passes `dir`.
            writer.writeAttribute("onclick", "UIMenu.moveMenu('esq');", null);
            writer.writeAttribute("width", "15px", null);
            writer.writeAttribute("height", "15px", null);
            writer.endElement("img");
            writer.endElement("a");
            writer.write("&nbsp;");
            writer.startElement("a", component);
            writer.writeAttribute("href", "javascript:void(0);", null);
            writer.startElement("img", component);
            writer.writeAttribute("id", "seta_dir", null);
            writer.writeAttribute("class", "seta_dir", null);
            writer.writeAttribute("src", setaDir, null);
            writer.writeAttribute("border", _ZERO, null);
            writer.writeAttribute("style", "cursor:pointer", null);
            writer.writeAttribute("onclick", "UIMenu.moveMenu('dir');", null);
            writer.writeAttribute("width", "15px", null);
            writer.writeAttribute("height", "15px", null);
            writer.endElement("img");
            writer.endElement("a");
            writer.endElement("div");
            // Closes `nivel_2`; the `setas` arrows div was closed just before.
            writer.endElement("div");
            // MONTA A ESTRUTURA DOS ITENS DO NIVEL 3
            writer.startElement("div", component);
            writer.writeAttribute("id", "nivel_3", null);
            writer.writeAttribute("class", "nivel_3", null);
            // Level 3 starts hidden; its close button calls `UIMenu.hide()`.
            writer.writeAttribute("style", "display:none;", null);
            writer.startElement("div", component);
            writer.writeAttribute("id", "botao_fechar", null);
            writer.writeAttribute("class", "botao_fechar", null);
            // MONTA A SETA DE BOTAO FECHAR
            writer.startElement("a", component);
            writer.writeAttribute("href", "javascript:void(0);", null);
            writer.startElement("img", component);
            writer.writeAttribute("id", "bt_fechar", null);
            writer.writeAttribute("class", "bt_fechar", null);
            // Built with `images/` right after the faces prefix, unlike the arrow URLs above.
            writer.writeAttribute("src", request.getContextPath() + "/faces/" + "images/" + IMAGE_BOTAO_FECHAR, null);
            writer.writeAttribute("border", _ZERO, null);
            writer.writeAttribute("style", "cursor:pointer", null);
            writer.writeAttribute("onclick", "UIMenu.hide();", null);
            writer.writeAttribute("width", "15px", null);
            writer.writeAttribute("height", "15px", null);
            writer.endElement("img");
            writer.endElement("a");
            // FINAL DA DIV DO BOTAO FECHAR
            writer.endElement("div");
        }
        // In the visible branch this closes `nivel_3`, and in the hidden branch it closes
        // `nivel_1`. Either way the next line closes the outer menu div opened at the top.
        writer.endElement("div");
        writer.endElement("div");
    }

    /**
     * Monta o form de menu.
     * 
     * @param context
     * @param component
     * @throws IOException
     */
    private void buildForm(FacesContext context, UIComponent component) throws IOException {
        // The form and hidden fields are created fresh on each render and are not added to the
        // view tree. They are encoded by hand, so they appear only in this response's markup.
        HtmlForm menuForm = new HtmlForm();
        HtmlInputHidden inputMenuField = new HtmlInputHidden();
        HtmlInputHidden inputAction = new HtmlInputHidden();
        HtmlInputHidden inputActionListener = new HtmlInputHidden();
        HtmlInputHidden inputMenu = new HtmlInputHidden();
        HtmlInputHidden inputTabMenu = new HtmlInputHidden();
        HtmlInputHidden inputRollerMenu = new HtmlInputHidden();
        // configura os atributos do form
        menuForm.setId(FORM_ID);
        menuForm.setEnctype("application/x-www-form-urlencoded");
        // `forceId` asks the MyFaces extended hidden input to render its id as given, without the
        // form's prefix, so the script can find it by the constant alone.
        inputMenuField.getAttributes().put("forceId", "true");
        inputMenuField.setId(MENU_FIELD_ID);
        inputAction.getAttributes().put("forceId", "true");
        inputAction.setId(ACTION_ID);
        inputActionListener.getAttributes().put("forceId", "true");
        inputActionListener.setId(ACTION_LISTENER_ID);
        inputMenu.getAttributes().put("forceId", "true");
        inputMenu.setId(MENU_ID);
        // This field is always posted with the value `true`.
        inputMenu.setValue("true");
        inputTabMenu.getAttributes().put("forceId", "true");
        // Ids match the request parameter names `getMenuState` reads, so values the script puts
        // here come back as menu state on the next request.
        inputTabMenu.setId("stateSafeTabMenu");
        inputRollerMenu.getAttributes().put("forceId", "true");
        inputRollerMenu.setId("stateSafeRollerMenu");
        // adiciona os componentes dentro da arvore
        menuForm.getChildren().add(inputMenuField);
        menuForm.getChildren().add(inputAction);
        menuForm.getChildren().add(inputActionListener);
        menuForm.getChildren().add(inputMenu);
        menuForm.getChildren().add(inputTabMenu);
        menuForm.getChildren().add(inputRollerMenu);
        // The form start tag is written first so each hidden input rendered after it falls inside
        // the form element.
        menuForm.encodeBegin(context);
        inputMenuField.encodeBegin(context);
        inputMenuField.encodeEnd(context);
        inputAction.encodeBegin(context);
        inputAction.encodeEnd(context);
        inputActionListener.encodeBegin(context);
        inputActionListener.encodeEnd(context);
        inputMenu.encodeBegin(context);
        inputMenu.encodeEnd(context);
        inputTabMenu.encodeBegin(context);
        inputTabMenu.encodeEnd(context);
        inputRollerMenu.encodeBegin(context);
        inputRollerMenu.encodeEnd(context);
        menuForm.encodeChildren(context);
        menuForm.encodeEnd(context);
    }

    /**
     * Recupera o estado antigo do menu verificando se existe um request parameter.Senao, utiliza o que esta na sessao.
     * 
     * @param String name, nome do campo que se deseja recuperar.
     * @return Integer, valor de estado do menu.
     */
    public static Integer getMenuState(String name) {
        // Called with `true`, so a session is created if none exists, since state is always
        // written back to it.
        HttpSession session = (HttpSession) FacesUtils.getContext().getExternalContext().getSession(true);
        Integer value;
        String currentPath;
        String lastPath;
        try {
            // A numeric request parameter wins: it is stored in the session along with the current
            // servlet path under `lastPath_` plus the name. Any failure here, such as a
            // non-numeric value, falls through to the session lookup.
            value = Integer.parseInt(FacesUtils.getRequestParameter(name));
            session.setAttribute(name, value);
            session.setAttribute("lastPath_"+name, FacesUtils.getContext().getExternalContext().getRequestServletPath());
            return value;
        }
        catch (Exception e) {
            try {
                currentPath = FacesUtils.getContext().getExternalContext().getRequestServletPath();
                lastPath = (String) FacesUtils.getSessionAttribute("lastPath_"+name);
                value = (Integer) FacesUtils.getSessionAttribute(name);
                // A stored value is reused only on the same servlet path it was saved for.
                // Example: roller state 2 posted on `/a.jsf` is returned again on a later `/a.jsf`
                // request with no parameter, but `/b.jsf` gets 0.
                if (value != null && lastPath != null && lastPath.equals(currentPath)) {
                    return value;
                }
                else {
                    // On a path change, or with nothing stored, the old value is dropped and the
                    // current path is recorded. The default is then returned: 1 for
                    // `stateSafeTabMenu`, 0 for any other name.
                    session.removeAttribute(name);
                    session.setAttribute("lastPath_"+name, currentPath);
                    if("stateSafeTabMenu".equals(name)) {
                        return 1;
                    }else {
                        return 0;
                    }
                }
            }
            catch (Exception ex) {
                // Reached if the session lookup itself throws, for example when the stored value
                // is not an `Integer`. It returns the same defaults as above.
                currentPath = FacesUtils.getContext().getExternalContext().getRequestServletPath();
                session.setAttribute("lastPath", currentPath);
                if("stateSafeTabMenu".equals(name)) {
                    return 1;
                }else {
                    return 0;
                }
            }
        }
    }

    /**
     * Start encoding writes nothing; all markup comes from `encodeEndBradesco`.
     */
    public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
    }

    /**
     * No design-time preview is offered for this component.
     */
    public Element getVisualPreviewBradesco(HashMap parameters) {
        return null;
    }
}
