package br.com.elnoza.web.aq.view.components.app.ib.UICombo;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;
import br.com.elnoza.web.aq.view.util.UIComponentBaseBradescoUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.ConverterException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Implementação do renderer para o cmponente 'UICombo'.
 *
 */
public class UIComboRenderer extends UIComponentBaseBradescoRenderer {
    /** Logger. */
    private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();

    /** Constante que define o tipo do component. */
    private static final String CTYPE = "UICombo";

    /** UICombo renderer constructor. */
    public UIComboRenderer() {
        super (CTYPE, UICombo.class.getName());
    }

    @Override
    public void addResources () throws Exception {
        setResourcePath ("/br/com/elnoza/web/aq/view/components/app/ib/UICombo/resources");

        /* Scripts e CSS */
        addResource ("defaultScriptUICombo.js");
        addResource ("defaultStylesUICombo.css");

        /* Imagens */
        addResource ("btn_select_multiple.gif");
        addResource ("ico_formulario.gif");
        addCommonResource ("bgr_tooltip.gif");
        addCommonResource ("bgr_tooltip2.gif");
        addCommonResource ("UITooltip.css");
        addCommonResource ("brquery.js");
        addCommonResource ("jquery.js");
        addCommonResource ("brjquery-plugins.js");
    }

    /**
     * Método recursivo que percorre a árvore de opções e chama o renderHTMLElement
     * para cada nó que não seja o root.
     *
     * @param writer - ResponseWriter
     * @param component - Component
     * @param element - ComboItemType no nível 'level'
     * @param level - Representa o nível de profundidade de uma subárvore
     * @return o maior nível encontrado na subárvore
     * @throws IOException
     */
    private int renderElement(ResponseWriter writer, UIComponent component, ComboItemDataType element, int level)
    throws IOException {
        String id = null;
        String label = null;
        String content = null;
        String help = null;

        int maxLevel = level;

        // Chegou ao root
        if ( element instanceof RootComboItemDataType ) {
            // The root itself renders no row; its children start at level 1, so level 0 never
            // appears in an emitted class name.
            RootComboItemDataType root = (RootComboItemDataType) element;
            ArrayList<ComboItemDataType> children = root.getChildren();

            for (ComboItemDataType comboItemDataType : children) {
                // Each child sits one level deeper; the deepest level reached anywhere below is
                // carried up so the script knows how many levels exist.
                int newLevel = renderElement(writer, component, comboItemDataType, level + 1);
                if ( newLevel > maxLevel ) {
                    maxLevel = newLevel;
                }
            }

        }

        // Algum outro nó não folha
        if ( element instanceof ParentComboItemDataType ) {
            // A parent row has no id or label, so its radio gets no value attribute and no hidden
            // label input is written.
            ParentComboItemDataType parent = (ParentComboItemDataType) element;
            content = parent.getContent();
            help = parent.getHelp();

            // The parent row is written before its children, so the table order is a depth-first,
            // pre-order walk of the tree.
            renderHTMLElement( writer, component,  level, label, content, help, id, false );

            ArrayList<ComboItemDataType> children = parent.getChildren();

            for (ComboItemDataType comboItemDataType : children) {
                int newLevel = renderElement(writer, component, comboItemDataType, level + 1);
                if ( newLevel > maxLevel ) {
                    maxLevel = newLevel;
                }
            }

        }

        // Nó folha
        if ( element instanceof LeafComboItemDataType ) {
            // A leaf has no children; the level it was rendered at is returned unchanged as its
            // own maximum.
            LeafComboItemDataType leaf = (LeafComboItemDataType) element;
            id = leaf.getId();
            label = leaf.getLabel();
            content = leaf.getContent();
            help = leaf.getHelp();

            renderHTMLElement( writer, component,  level, label, content, help, id, true );
        }

        return maxLevel;

    }

    /**
     * Método auxiliar ao renderizar o elemente da opção do combobox
     *
     * @param writer - ResponseWriter
     * @param component - Component
     * @param level - Representa o nível na árvore
     * @param label - Rótulo (alternativa ao conteúdo, quando este é um HTML)
     * @param content - Campo conteúdo
     * @param help - Campo ajuda
     * @param id - Identificador
     * @param leaf - Indica se o nó é folha
     * @throws IOException
     */
    private void renderHTMLElement(ResponseWriter writer, UIComponent component, int level, String label, String content, String help, String id, boolean leaf)
    throws IOException {
        /* Objeto responsável por manipular o arquivo de propriedades. */
        ResourceBundle bundle = getBundle();
        // Colons and underscores are stripped from the client id so it can serve as a radio group
        // name and a JavaScript identifier; for example "form:my_combo" becomes "formmycombo".
        String componentId = component.getClientId(FacesContext.getCurrentInstance()).replace(":", "").replace("_", "");
        String bClass = this.getBaseStyleClass();

        String msgDetails = "Ver mais detalhes";
        // getString throws MissingResourceException for an absent key instead of returning null,
        // so this default is kept only when the key exists with a null value.
        if ( bundle.getString ("UICombo_details") != null ) {
            msgDetails = bundle.getString ("UICombo_details");
        }

        writer.startElement ("table", component);

        if ( leaf ) {
            writer.writeAttribute ("class", "UICombo-level-" + level + " UICombo-LOGIC-leaf", null);
        }else {
            writer.writeAttribute ("class", "UICombo-level-" + level , null);
        }

        // Only level 1 rows start visible; deeper rows are hidden and indented 20px per extra
        // level, so level 3 gets "margin-left: 40px".
        if ( level > 1 ) {
            int margin = (level - 1) * 20 ;
            writer.writeAttribute ("style", "display: none; margin-left: " + margin + "px;", null);
        }

        writer.startElement ("tbody", component);
        writer.startElement ("tr", component);
        writer.startElement ("td", component);
        writer.writeAttribute ("title", msgDetails, null);

        writer.startElement ("input", component);
        writer.writeAttribute ("name", componentId, null);
        writer.writeAttribute ("type", "radio", null);
        if ( id != null ) {
            writer.writeAttribute ("value", id, null);
        }
        writer.writeAttribute ("class", formatClass(bClass + " " + bClass + "-radio") +  " UICombo-LOGIC-radio", null);
        writer.endElement ("input");

        writer.endElement ("td");
        writer.startElement ("td", component);
        writer.writeAttribute ("title", msgDetails, null);
        writer.startElement ("label", component);
        writer.writeAttribute ("class", formatClass(bClass + " " + bClass + "-label") +  " UICombo-LOGIC-label2", null);
        // Content is written without escaping, which lets items carry HTML; the plain label goes
        // into the hidden input below.
        writer.write (content);
        writer.endElement ("label");

        // Only leaves get the hidden label, since only they can be selected and shown in the
        // closed combo.
        if ( leaf ) {
            writer.startElement ("input", component);
            writer.writeAttribute ("type", "hidden", null);
            writer.writeAttribute ("class", "UICombo-hidden-label", null);
            writer.writeAttribute ("value", label, null);
            writer.endElement ("input");
        }

        writer.endElement ("td");
        writer.startElement ("td", component);
        writer.writeAttribute ("title", msgDetails, null);
        writer.startElement ("span", component);
        writer.writeAttribute ("class", formatClass(bClass + " " + bClass + "-help") +  " UICombo-help-" + componentId, null);
        writer.writeAttribute ("title", help, null);
        writer.write (help);
        writer.endElement ("span");

        writer.endElement ("td");
        writer.endElement ("tr");
        writer.endElement ("tbody");
        writer.endElement ("table");

    }

    /**
     * Monta os parâmetros padrão usados para instanciar o objeto JS.
     *
     * @param component - the component to get extra parameters from
     * @return a HashMap with the parameters
     *
     * O javascript é instanciado da seguinte maneira:
     * var jsParameters = {
     *     id : component.getClientId (context), -- Id utilizado pelo JS
     *     jsObjectName : nome do objeto JS,
     *     group : this.getGroup (),
     *     parentCombo : this.getParentCombo ()
     * };
     *
     * var jsObjectName = new UICombo (jsParameters);
     */
    public HashMap<String, String> getDefaultParameters (UIComponent component) {
        HashMap<String, String> retVal = new HashMap<String, String>();
        // The component must be a UICombo; any other type fails with ClassCastException.
        UICombo combo = (UICombo) component;

        String id = combo.getClientId (FacesContext.getCurrentInstance());
        // Must match the name derived in renderHTMLElement and encodeBeginBradesco so the script
        // and the markup agree.
        String jsObjectName = id.replace(":", "").replace("_", "");
        retVal.put ("id", id);
        retVal.put ("jsObjectName", jsObjectName);
        retVal.put ("group", combo.getGroup ());
        // getParentCombo is dereferenced, so a null parentCombo throws NullPointerException here.
        retVal.put ("parentCombo", combo.getParentCombo ().toString ());

        return retVal;
    }

    /**
     * Função que aciona o JS
     *
     * @param context - FacesContext
     * @param component - Component
     * @param jsObjectName - Nome do objeto JS
     * @param jsParameters - Parâmetros do objeto JS
     * @throws IOException
     */
    public void writeJSComboBind(FacesContext context, UIComponent component, String jsObjectName, String jsParameters)
    throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        // The object is created at once but init runs only after the document is ready, when the
        // rendered tables exist.
        String jsObject = "var " + jsObjectName + "= new UICombo (" + jsParameters + ");  $jBR(document).ready (function () { ";
        jsObject += jsObjectName + ".init();}); ";

        writer.startElement ("script", component);
        writer.writeAttribute ("type", "text/javascript", null);
        writer.writeText (jsObject, null);
        writer.endElement ("script");
        writer.write ("\n");
    }

    /**
     * @see javax.faces.render.Renderer
     *
     * Renderiza o combo: o rótulo do item selecionado, o campo com o valor, a árvore
     * de opções e o script que instancia o objeto JS.
     *
     */
    @Override
    public void encodeBeginBradesco (FacesContext context, UIComponent component) throws IOException {
        /* Objeto responsável por manipular o arquivo de propriedades. */
        ResourceBundle bundle = getBundle();

        String msgOpen = "Abrir Seleção";
        if ( bundle.getString ("UICombo_open") != null ) {
            msgOpen = bundle.getString ("UICombo_open");
        }

        UICombo combo = (UICombo) component;

        String bClass = this.getBaseStyleClass();

        /* Recuperando as opções */
        RootComboItemDataType root = combo.getComboOptions();
        LeafComboItemDataType selectedItem = null;
        // The value must be a LeafComboItemDataType or null; any other type throws
        // ClassCastException.
        LeafComboItemDataType value = (LeafComboItemDataType) combo.getValue ();

        // Tratando o possível erro infame do root não existente
        if ( root == null ) {
            UICombo.addErrorMessage(new String[]{},
                componentName + "_combo_options_required",
                context,
                component,
                Boolean.FALSE,
                "app.ib");

            return;
        }

        // A parent combo skips the lookup, so its stored value is never shown as the selected
        // label.
        if ( value != null && !combo.getParentCombo() ) {
            selectedItem = findComboItem(root, value.getId() );

            // Valor selecionado não encontrado.
            if ( selectedItem == null ) {
                UICombo.addErrorMessage(new String[]{},
                    componentName + "_selected_item_not_found",
                    context,
                    component,
                    Boolean.FALSE,
                    "app.ib");

                return;
            }
        }

        // Criando o group com base no nome do grupo
        String groupClass = null;

        // The hidden group input lets the script find combos of the same group; the parent gets a
        // distinct "-parent" class.
        if (combo.getGroup() != null && !combo.getGroup().equals("")) {
            if ( combo.getParentCombo() ) {
                groupClass = combo.getGroup() + "-parent";
            }else {
                groupClass = combo.getGroup();
            }
        }

        String jsObjectName = component.getClientId(context).replace(":", "").replace("_", "");

        ResponseWriter writer = context.getResponseWriter();
        writer.startElement ("div", component);
        writer.writeAttribute ("class", formatClass(bClass + " " + bClass + "-main-div")
            + " UICombo-LOGIC-main-div", null);
        writer.startElement("div", component);
        writer.writeAttribute ("class",
            "UICombo-LOGIC-inner-div", null);
        writer.startElement("div", component);
        writer.startElement ("span", component);
        writer.writeAttribute ("class", formatClass(bClass + " " + bClass + "-span")
            + " UICombo-LOGIC-label", null);

        if ( selectedItem != null ) {
            writer.write (selectedItem.getLabel());
        } else {
            // Two non-breaking lines keep the label area at its normal height when nothing is
            // selected.
            writer.write("&nbsp;<br/>&nbsp;");
        }
        writer.endElement ("span");

        writer.endElement("div");
        writer.startElement("input", component);
        writer.writeAttribute("type", "text", null);
        writer.writeAttribute("style", "display: none;", null);
        // The submitted field is keyed by the raw client id, which decodeBradesco reads back from
        // the request.
        writer.writeAttribute("id", component.getClientId(context) , null);
        writer.writeAttribute("name", component.getClientId(context) , null);

        if ( selectedItem != null ) {
            writer.writeAttribute("value", selectedItem.getId(), null);
        }

        writer.endElement ("input");

        if ( groupClass != null ) {
            writer.startElement("input", component);
            writer.writeAttribute("type", "hidden", null);
            writer.writeAttribute("class", groupClass, null);
            writer.writeAttribute("value", jsObjectName, null);
            writer.endElement ("input");
        }

        writer.startElement("a", component);
        writer.writeAttribute("href","javascript:;", null);
        writer.writeAttribute ("class", formatClass(bClass + " " + bClass + "-abre-sel"), null);
        writer.write(msgOpen);
        writer.endElement("a");

        writer.endElement("div");
        writer.startElement ("div", component);
        writer.writeAttribute ("class", formatClass("UICombo UICombo-hidden-div")
            + " UICombo-LOGIC-hidden-div", null);
        writer.startElement ("div", component);
        writer.writeAttribute ("class", formatClass(bClass + " " + bClass + "-bar"), null);
        writer.endElement("div"); // Div vazia
        int maxLevel = 0;
        // The tree is written starting at level 0 and the deepest level found is passed to the
        // script as "level".
        maxLevel = renderElement(writer, component, root, 0);
        writer.endElement("div");
        writer.endElement("div");

        // Montando o parâmetro de id do objeto UICombo
        HashMap<String, String> pMap =  null;
        pMap = getDefaultParameters (component);
        pMap.put ("level", Integer.toString (maxLevel));

        String jsParameters = buildParametersJS(pMap);

        writeJSComboBind(context, component, jsObjectName, jsParameters);

    }

    /**
     * @see javax.faces.render.Renderer
     *
     * Valida o valor submetido: verifica se é obrigatório e se o item existe entre as opções.
     *
     * @param context - Faces Context
     * @param component - Componente que está sendo validado
     */
    @Override
    public void decodeBradesco (FacesContext context, UIComponent component) {

        Map requestMap =  context.getExternalContext().getRequestParameterMap();
        String value = (String) requestMap.get(component.getClientId(context));

        ComboItemDataType root = ((UICombo)component).getComboOptions ();

        // A missing parameter is treated like an empty one, so the following equals call cannot
        // fail on null.
        if ( value == null ) {
            value = ""; // necessário
        }

        // Value vazio
        if ( value.equals ("") ) {
            // O objeto é requerido?
            if ( ((UICombo)component).isRequired() ) {
                UICombo.addErrorMessage(new String[]{},
                    componentName + "_combo_required_value",
                    context,
                    component,
                    Boolean.FALSE,
                    "app.ib");

                ((UICombo)component).setValid(Boolean.FALSE);
                return ;
            }
            // Não é necessário, então é válido 'segue o jogo'
            return ;
        }

        // Valor preenchido, validar se o 'value' é válido, ou seja, se existe tal 'item'
        LeafComboItemDataType selectedItem = findComboItem(root, value);

        if ( selectedItem == null ) {
            // "various" is accepted as a special value that clears the component's value instead
            // of matching an item.
            if ( !value.equals("various") ) {
                // Valor não encontrado.
                UICombo.addErrorMessage(new String[]{},
                    componentName + "_selected_item_not_found",
                    context,
                    component,
                    Boolean.FALSE,
                    "app.ib");

                ((UICombo)component).setValid(Boolean.FALSE);
                return ;
            } else {
                ((UIInput)component).setSubmittedValue (null);
                ((UIInput)component).setValue(null);
                ((UICombo)component).setValid(Boolean.TRUE);
                return ;
            }
        }

        // Está ok
        if ( selectedItem != null ) {
            ((UIInput)component).setSubmittedValue(value);
            ((UIInput)component).setValue(UIComponentBaseBradescoUtil.clone (selectedItem));
            ((UICombo)component).setValid(Boolean.TRUE);
            return ;
        }

    }

    /**
     * Método recursivo que encontra um item dentro do root pelo 'id'.
     *
     * @param comboItem - a sub-arvore em que está procurando
     * @param comboItemId - o 'ID' do objeto que está procurando
     * @return O elemento folha se encontrado 'LeafComboItemDataType' ou null spe não encontrado.
     */
    protected LeafComboItemDataType findComboItem (ComboItemDataType comboItem, String comboItemId) {
        LeafComboItemDataType retVal = null;

        if ( comboItem instanceof RootComboItemDataType ) {
            RootComboItemDataType root = (RootComboItemDataType) comboItem;
            ArrayList<ComboItemDataType> children = root.getChildren();

            // The first match in depth-first order is returned, so with duplicate ids the earliest
            // leaf wins.
            for (ComboItemDataType comboItemDataType : children) {
                retVal = findComboItem(comboItemDataType, comboItemId);
                // Achou
                if ( retVal != null ) {
                    return retVal;
                }
            }

        }

        // Nó não folha?
        if ( comboItem instanceof ParentComboItemDataType ) {
            ParentComboItemDataType parent = (ParentComboItemDataType) comboItem;
            ArrayList<ComboItemDataType> children = parent.getChildren();

            for (ComboItemDataType comboItemDataType : children) {
                retVal = findComboItem(comboItemDataType, comboItemId);
                // Achou
                if ( retVal != null ) {
                    return retVal;
                }
            }

        }

        // Nó folha?
        if ( comboItem instanceof LeafComboItemDataType ) {
            LeafComboItemDataType leaf = (LeafComboItemDataType) comboItem;
            // Leaf ids are compared with equals and must be non-null, or this throws
            // NullPointerException.
            if ( leaf.getId().equals(comboItemId) ) {
                retVal = leaf;
            }
        }

        return retVal;

    }

    /**
     * @see javax.faces.render.Renderer
     *
     * Todo o HTML do componente é fechado no encodeBegin, então não há nada a fazer aqui.
     *
     */
    @Override
    public void encodeEndBradesco (FacesContext context, UIComponent component) throws IOException {

    }

    /**
     * @see javax.faces.render.Renderer
     *
     * Your renderer should implement this method if you
     * would like the component to be displayed in preview mode by the visual (WYSIWYG) editor.
     *
     * @param parameters - HashMap
     * @return Return a generic DOM element representing the appearance of the component.
     */
     @Override
    public Element getVisualPreviewBradesco ( HashMap parameters ) {

        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
            .newInstance();
        DocumentBuilder docBuilder = null;

        try {
            docBuilder = docBuilderFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            log.error (this, e.getMessage(), e);
        }

        // If the builder could not be created the error is only logged, and this line then throws
        // NullPointerException.
        Document doc = docBuilder.newDocument();
        Element div = doc.createElement ("div");
        Element div1 = doc.createElement ("div");
        div1.setAttribute ("class", this.formatClass("UICombo UICombo-main-div-dragAndDrop UICombo-LOGIC-main-div") );
        Element div11 = doc.createElement ("div");
        div11.setAttribute ("class", "UICombo-LOGIC-inner-div" );
        Text text1 = doc.createTextNode (".");
        Element br1 = doc.createElement("br");
        Text text2 = doc.createTextNode (".");
        Element div111 = doc.createElement ("div");
        div111.appendChild(text1);
        div111.appendChild(br1);
        div111.appendChild(text2);
        Element span = doc.createElement ("span");
        span.setAttribute ("class", "UICombo-LOGIC-label");
        String rawCss = (String) parameters.get("rawCss");
        String rawJs = (String) parameters.get ("rawJs");
        Element style = doc.createElement ("style");
        style.setAttribute ("type" , "text/css");
        style.setTextContent (rawCss);
        Element script = doc.createElement ("script");
        script.setAttribute ("type", "text/javascript");
        script.setTextContent (rawJs);

        doc.appendChild (div);
        div.appendChild (style);
        div.appendChild (script);
        div.appendChild (div1);
        div1.appendChild (div11);
        div11.appendChild (div111);
        div111.appendChild (span);

        return div;
    }

    public Object getConvertedValue (FacesContext context, UIComponent component, Object submittedValue)
        throws ConverterException {

        // Only String submissions go through the component converter; anything else is passed
        // through as is.
        if ( submittedValue instanceof String ) {
            return ((UICombo)component).getConverter ().getAsObject (context, component, (String) submittedValue);
        }

        return submittedValue;
    }

}
