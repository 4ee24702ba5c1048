/*
 * Renders the save-as component as a jqModal dialog. encodeBeginBradesco merges the bound items
 * into the children, writes a script that ties the dialog to the elements listed in btnIDs, and
 * opens the dialog markup with its title and description. encodeChildren writes the children,
 * wrapping them in a ul when the first child is a UISaveAsItem. encodeEndBradesco writes a second
 * close link and closes the three divs that begin left open, so the begin and end methods must
 * always run as a pair. addResources registers the CSS, images and scripts, and
 * getVisualPreviewBradesco builds a small DOM preview.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISaveAs;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UISaveAsItem.UISaveAsItem;
import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Renderer do componente UISaveAs.
 */
public class UISaveAsRenderer extends UIComponentBaseBradescoRenderer {

    /** Uma inst&acirc;ncia de {@link ILogManager}. */
    private static final ILogManager log = 
        BradescoCommonServiceFactory.getLogManager();

    /** <code>RESOURCE_PATH</code> == <code>/br/com/elnoza/web/aq/view/components/app/ib/UISaveAs/resources</code>. */
    public static final String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/ib/UISaveAs/resources";

    /** CSS File. */
    public static final String CSS_FILE = "defaultStylesUISaveAs.css";
    
    /** Bot&atilde;o fechar. */
    public static final String BOTAO_FECHAR = "save_close.gif";
    
    /** Bot&atilde;o fechar do modal. */
    public static final String BOTAO_FECHAR_MODAL = "btn_close_modal.gif";
    
    /** Bot&atilde;o fechar do SaveAs. */
    public static final String BOTAO_FECHAR_SAVEAS = "btn_saveas_fechar.gif";
    
    /** Icone do Html. */
    public static final String ICONE_HTML = "ico_html.png";
    
    /** Icone do PDF. */
    public static final String ICONE_PDF = "ico_pdf.png";
    
    /** Fundo Modal. */
    public static final String FUNDO_MODAL = "bgr_modal.gif";
    
    /** JSDetector File. */
    public static final String BROWSER_DETECTOR = "browserDetector.js";

    /** IE6 Select Hack File. */
    public static final String HACK_IE6 = "ie6selectHack.js";

    /** BGIFrame File. */
    public static final String BG_IFRAME = "bgiframe.js";
    
    /** JQuery File. */
    public static final String JQUERY_FILE = "jquery.js";
    
    /** BRQuery File. */
    public static final String BRQUERY_FILE = "brquery.js";
    
    /** Plugin modal do JQuery. */
    public static final String JQUERY_PLUGIN_MODAL = "jqModal.js";
    
    /**
     * Construtor.
     */
    public UISaveAsRenderer() {
        // Uses the same NAME constant that UISaveAs returns from getFamily, so the component and
        // its renderer share one identifier.
        super(UISaveAs.NAME, UISaveAs.class.getName());
    }

    /**
     * Adiciona os resources necess&aacute;rios para o componente de
     * <code>UISaveAs</code>.
     * 
     * @exception Exception generic exception
     * 
     * {@inheritDoc}
     */
    public void addResources() throws Exception {
        // Set before the addResource calls below, which pass bare file names rather than full
        // paths.
        setResourcePath(RESOURCE_PATH);
        
        // The CSS file and six image files are added with addResource, while the scripts further
        // down use addCommonResource instead.
        this.addResource(CSS_FILE);
        this.addResource(BOTAO_FECHAR);
        this.addResource(BOTAO_FECHAR_MODAL);
        this.addResource(BOTAO_FECHAR_SAVEAS);
        this.addResource(ICONE_HTML);
        this.addResource(ICONE_PDF);
        this.addResource(FUNDO_MODAL);
        // brquery is registered before jquery; the generated script calls both $jBR and
        // jQuery.noConflict when the page loads.
        this.addCommonResource(BRQUERY_FILE);
        this.addCommonResource(JQUERY_FILE);
        // jquery is registered a second time through the browser-specific call, which lists MSIE5
        // and NETEXPRESS2.
        this.addBrowserCommonResource(JQUERY_FILE, 
            new Browser []{Browser.MSIE5,Browser.NETEXPRESS2});

        this.addCommonResource(BROWSER_DETECTOR);
        this.addCommonResource(HACK_IE6);
        this.addCommonResource(BG_IFRAME);
        // jqModal provides the jqm() call in the generated script, which turns the dialog div into
        // a modal window.
        this.addCommonResource(JQUERY_PLUGIN_MODAL);  
    }

    /**
     * The decoding logic of a component.
     * 
     * @param context
     *            FacesContext
     * @param component
     *            UIComponent
     * 
     * @see javax.faces.render.Renderer#decode(javax.faces.context.FacesContext,
     *      javax.faces.component.UIComponent)
     */
    public void decodeBradesco(final FacesContext context,
        final UIComponent component) {
    }
    
    /**
     * The encoding logic of a component.
     * 
     * @param context
     *            FacesContext
     * @param component
     *            UIComponent
     * 
     * @exception IOException IOException
     */
    public void encodeBeginBradesco(final FacesContext context,
        final UIComponent component) throws IOException {

        final ResponseWriter writer = context.getResponseWriter();
        // May be null, in which case no items are merged. Each element must be a UIComponent,
        // because it is cast below.
        final List bindedItens = ((UISaveAs) component).getListSaveAsItem();
    
        //Adicionando os itens ao componente.
        if (bindedItens != null) {
            // Items from the bound list are added as children on encodeBegin, skipping those
            // already present (the same item, or the copy with its id restored on a postback), so
            // rendering the same view twice does not add them again.
            for (Object object : bindedItens) {
                // An item without an id can only be matched by the contains check, since
                // findComponent needs an id to search by.
                final String itemId = ((UIComponent) object).getId();
                if (!component.getChildren().contains(object)
                        && (itemId == null || component.findComponent(itemId) == null)) {
                    component.getChildren().add(object);
                }
            }
        }

        // A client id may contain ':' from naming containers. Each ':' is replaced so that the
        // JavaScript string holds a backslash before it, for example form:saveAs becomes the
        // jQuery selector #form\:saveAs.
        final String clientIdSaveAs = component.getClientId(context);
        final String btnIDs = ((UISaveAs) component).getBtnIDs();
        String btnSelector = "";
        
        // btnIDs must be set, because split is called on it directly. For example, "a, b" splits
        // into "a" and " b".
        String[] btnIDArray = btnIDs.split(",");
        Integer arraySize = btnIDArray.length;
        
        // Each id is trimmed and prefixed with '#', and every id except the last is followed by a
        // comma. So "a, b" becomes "#a,#b", one group selector used both for the click binding and
        // as the jqm trigger.
        for (int i = Numeros.ZERO; i < arraySize; i++) {
            btnSelector = btnSelector + "#" + btnIDArray[i].trim();
            Integer arrayLength = btnIDArray.length - Numeros.UM;
            if (i == arrayLength) {
                btnSelector += "";
            } else {
                btnSelector += ",";
            }
        }
        
        //Cria&ccedil;&atilde;o do objeto $j
        final String jsObject = 
            "var $jB = jQuery.noConflict(); "
            + "$jBR(document).ready (function () { $jB('" + btnSelector
            + "').click (function () {     }  )    ;" 
            + "$jB('#" + clientIdSaveAs.replace(":", "\\\\:") + "').appendTo($jB('body'));"  
            + "  $jB('#" + clientIdSaveAs.replace(":", "\\\\:") + "').jqm({trigger: '" + btnSelector 
            + "', closeClass: 'jqmClose,a.jqmClose'});"
            + "});";
        
        // On document ready the script moves the dialog div to the end of body. It then makes the
        // div a jqModal window, opened by any element matching btnSelector and closed by jqmClose
        // elements such as the two close links written below.
        writer.startElement("script", component);
        writer.writeAttribute("type",
            "text/javascript", null);
        writer.writeText(jsObject, null);
        writer.endElement("script");

        writer.write("\n");
        
        final ResourceBundle bundle = this.getBundle();
        
        final String bClazz = this.getBaseStyleClass();

        // The dialog div gets clientIdSaveAs as its id, which is the id the script above targets.
        final String divModalClazz = 
            bClazz + " " + bClazz + "-divModal";
        
        //DIV MODAL.
        writer.startElement("div", component);
        writer.writeAttribute("class",
            "jqmWindow " + this.formatClass(divModalClazz), null);
        writer.writeAttribute("id", 
            clientIdSaveAs, null);
        
        //DIV TOP MODAL.
        writer.startElement("div", component);
        writer.writeAttribute("class",
            bClazz + " " + bClazz + "-top", null);
        
        //TOP CENTER.
        writer.startElement("span", component);
        // The third argument of writeAttribute names the component property the value came from.
        // Here it is the modal class string, not a property.
        writer.writeAttribute("class",
            bClazz + " " + bClazz + "-tc", divModalClazz);
        writer.endElement("span");
        
        //TOP LEFT.
        writer.startElement("span", component);
        writer.writeAttribute("class",
            bClazz + " " + bClazz + "-tl", divModalClazz);
        writer.endElement("span");
        
        //TOP RIGHT.
        writer.startElement("span", component);
        writer.writeAttribute("class",
            bClazz + " " + bClazz + "-tr", divModalClazz);
        writer.endElement("span");
        
        // Only the top div closes here. The modal div, and the content and description divs opened
        // next, stay open until encodeEndBradesco.
        writer.endElement("div");
        
        //DIV CONTENT.
        writer.startElement("div", component);
        writer.writeAttribute("class",
            bClazz + " " + bClazz + "-content", null);
        
        //BOTÃO FECHAR.
        final String pClose = 
            bClazz + " " + bClazz + "-close";
  
        writer.startElement("p", component);
        writer.writeAttribute("class", pClose, null);
            
        // getString throws MissingResourceException if the key is absent. The same key labels the
        // lower close link in encodeEndBradesco.
        final String aCloseLabel = bundle.getString("UISaveAs_closeLabel");
        
        writer.startElement("a", component);
        writer.writeAttribute("class", 
            "jqmClose " + bClazz, null);
        // The jqmClose class is what closes the dialog; the "javascript:;" href only keeps the
        // link from navigating.
        writer.writeAttribute("href", 
            "javascript:;", null);
        writer.writeAttribute("title", 
            aCloseLabel, null);
        writer.writeText(aCloseLabel, null);
        
        writer.endElement("a");
            
        writer.endElement("p");
         
        //TITULO DO SAVEAS.
        writer.startElement("h1", component);
        writer.writeAttribute("class", bClazz, null);
        
        final String attTitle = "title";
        // The title and description are written by the inherited writeText helper, which is given
        // attribute names rather than the values from the getters.
        this.writeText(component, writer, attTitle);
        
        writer.endElement("h1");
        
        final String divContClazz = 
            bClazz + " " + bClazz + "-cont";
            
        //DIV da DESCRICAO.
        writer.startElement("div", component);
        writer.writeAttribute("class",
            this.formatClass(divContClazz), null);
        
        //DESCRICAO.
        writer.startElement("p", component);
        
        final String attDesc = "desc";
        this.writeText(component, writer, attDesc);
        
        writer.endElement("p");
    
        // The description div is still open here, so the items rendered by encodeChildren end up
        // inside it.
        writer.write("<br />");
    }

    /**
     * The encoding logic of a component.
     * 
     * @param context
     *            FacesContext
     * @param component
     *            UIComponent
     * 
     * @exception IOException IOException
     */
    public void encodeEndBradesco(final FacesContext context,
        final UIComponent component) throws IOException {
        
        final ResponseWriter writer = context.getResponseWriter();
 
        final ResourceBundle bundle = this.getBundle();

        final String bClazz = this.getBaseStyleClass();
        
        final String brClazz = bClazz + " " + bClazz + "-clr";
        
        //Clear.
        writer.startElement("br", component);
        writer.writeAttribute("class", brClazz, null);
        writer.endElement("br");
        
        //DIV do Botão fechar.
        final String divClass = 
            bClazz + " " + bClazz + "-divClose";
            
        writer.startElement("div", component);
        writer.writeAttribute("class", divClass, null);
        
        //BOTÃO FECHAR.
        final String pClose = 
            bClazz + " " + bClazz + "-btnClose";
  
        writer.startElement("p", component);
        writer.writeAttribute("class", pClose, null);
            
        final String aCloseLabel = bundle.getString("UISaveAs_closeLabel");
        
        writer.startElement("a", component);
        writer.writeAttribute("class", 
            "jqmClose " + bClazz, null);
        writer.writeAttribute("href", 
            "javascript:;", null);
        writer.writeAttribute("title", 
            aCloseLabel, null);
        writer.writeText(aCloseLabel, null);
        
        writer.endElement("a");
            
        writer.endElement("p");
          
        //CLOSE DIV.
        writer.endElement("div");
        writer.endElement("div");
        writer.endElement("div");
        
        //DIV BOTTOM.
        writer.startElement("div", component);
        writer.writeAttribute("class",
            bClazz + " " + bClazz + "-bottom", null);
    
        //BOTTOM CENTER.
        writer.startElement("span", component);
        writer.writeAttribute("class",
            bClazz + " " + bClazz + "-bc", null);
        writer.endElement("span");
        
        //BOTTOM LEFT.
        writer.startElement("span", component);
        writer.writeAttribute("class",
            bClazz + " " + bClazz + "-bl", null);
        writer.endElement("span");
        
        //BOTTOM RIGHT.
        writer.startElement("span", component);
        writer.writeAttribute("class",
            bClazz + "-br", null);
        writer.endElement("span");
        
        
        writer.endElement("div");
        // Closes the modal div that encodeBeginBradesco opened with the id clientIdSaveAs.
        writer.endElement("div");
    }
    
    /**
     * Indica se os filhos s&atilde;o renderizados.
     * 
     * @return Boolean
     *
     */
    public boolean getRendersChildren() {
        // Returning true makes JSF call encodeChildren between encodeBegin and encodeEnd instead
        // of encoding the children itself.
        return Boolean.TRUE;
    }

    /**
    * Renderiza os componentes filhos da &aacute;rvore.
    * 
    * @param context
    *            the FacesContext
    * @param component
    *            the UIComponent
    * 
    * @throws IOException
    *             IOException
    * 
    * @see #getRendersChildren
    */
    public void encodeChildren(FacesContext context, UIComponent component)
        throws IOException {

        final ResponseWriter writer = context.getResponseWriter();

        // When there are no children nothing is written here, not even the ul.
        if (this.getRendersChildren() && component.getChildren().size() > 0) {
            
            final List children = component.getChildren();
            // Only the first child decides whether the ul wrapper is written. Later children are
            // encoded whatever their type.
            UIComponent child = (UIComponent) children.get(0);
            
            boolean hasSaveAsItemChildren = false;
            if (child instanceof UISaveAsItem) {
                hasSaveAsItemChildren = true;
            }
            
            if (hasSaveAsItemChildren) {
                
                final String bClazz = this.getBaseStyleClass();
                
                final String ulClazz = 
                    bClazz + "Group " + bClazz + "Group-listFiles";
                    
                writer.startElement("ul", component);
                writer.writeAttribute("class", 
                    this.formatClass(ulClazz), null);
            }
    
            
            for (Iterator it = children.iterator(); it.hasNext();) {
                child = (UIComponent) it.next();
                // Each child runs encodeBegin, then encodeChildren if it has children of its own,
                // then encodeEnd, so its own renderer writes its markup inside the ul.
                child.encodeBegin(context);
                if (child.getChildCount() > 0) {
                    child.encodeChildren(context);
                }
                child.encodeEnd(context);
            }
            
            if (hasSaveAsItemChildren) {
                writer.endElement("ul");
            }
            
        }
    }

    /**
     * Retorna o preview do componente montado dentro da rela&ccedil;&atilde;o de IDs
     * que deve existir entre os preview's. Esta informa&ccedil;&atilde;o &eacute;
     * utilizada na hora da renderiza&ccedil;&atilde;o do WYSIWYG.
     * 
     * @param parameters
     *            Map de informa&ccedil;&otilde;es (Chave valor)utilizadas
     *            para estabelecer a rela&ccedil;&atilde;o dos IDs.
     * 
     * @return Node the node - DOM Element
     */
    public Element getVisualPreviewBradesco(HashMap parameters) {

        Element span = null;
        Element image = null;
        Element labelSaveAs = null;
        
        // Passed to validatePreviewAttribute as the fallback value, together with the styleClass
        // entry from parameters.
        final String clazzImage = "UISaveAs UISaveAsGroup-listFiles li.pdf";
        
        final DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
            .newInstance();

        DocumentBuilder docBuilder = null;
        try {
            docBuilder = docBuilderFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            log.error(this, e.getMessage(), e);
        }

        //Cria o Document -> DOM.
        Document doc = docBuilder.newDocument();

        //Setando valores iniciais do elemento.
        span = doc.createElement("span");
        // Despite its name this is a label element, and it receives only the class attribute.
        image  = doc.createElement("label");
        labelSaveAs = doc.createElement("label");
        labelSaveAs.setTextContent("Salvar Como");
 
        //Valida se foram setados os atributos na MAP.
        validatePreviewAttribute(image, "class", (String) parameters
                .get("styleClass"), clazzImage);
        
        // The span becomes the document root. The caption label is appended before the styled
        // label, so it comes first in the preview.
        doc.appendChild(span);
        
        span.appendChild(labelSaveAs);
        span.appendChild(image);

        return span;
    }
}
