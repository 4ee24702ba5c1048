package br.com.elnoza.web.aq.view.components.app.ib.UITabs.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UITab.UITab;
import br.com.elnoza.web.aq.view.components.app.ib.UITabs.UITabs;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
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

public class UITabsRenderer extends UIComponentBaseBradescoRenderer {
    public static final String JS_DEFAULT_SCRIPT = "defaultScriptUITabs.js";;
    public static final String CSS_DEFAULT_STYLES = "defaultStylesUITabs.css";;
    public static final String IMAGE_BGR_ABA = "bgr_aba.gif";
    public static final String IMAGE_PIX_CINZA = "pix_cinza.gif";    
    public static final String JS_JQUERY = "jquery.js";
    public static final String JS_BRQUERY = "brquery.js";

    public static final String RTYPE = "UITabsRenderer";
    
    private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();
    
    public static final String TABINDEX_ERROR = "tabindexError"; 

    public UITabsRenderer() {
        super("UITabs", UITabs.class.getName());
    }
    
    public void addResources() throws Exception {
        //add all resources
        setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UITabs/resources");
        addResource(JS_DEFAULT_SCRIPT);
        addResource(CSS_DEFAULT_STYLES);
        addResource(IMAGE_BGR_ABA);
        addResource(IMAGE_PIX_CINZA);
        addCommonResource(JS_JQUERY);
        addCommonResource(JS_BRQUERY);
        addBrowserCommonResource(JS_JQUERY, new Browser[]{Browser.MSIE5, Browser.NETEXPRESS2});
    }
    
    public void decodeBradesco (FacesContext context, UIComponent component) {}

	public void encodeBeginBradesco (FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		
		//get informations of UITabs
		String id = component.getClientId (context);
		String mainDivId = getComponentName() + "-logic-" +id;
		
		//set CSS class for the DIV that will contain this entire component
		String bClazz = getBaseStyleClass();
		String divClass = bClazz + " " + bClazz + "-main-div";
	    String divClassNotFormat = getComponentName() +"-logic-" +id;
		//write main DIV
		writer.startElement("div", component);
		writer.writeAttribute("class", divClassNotFormat + " " + formatClass (divClass), null);
		writer.writeAttribute("id", mainDivId, null);
		
		String ulClass = bClazz + " " + bClazz + "-ul";
		//start UL
		writer.startElement("ul", component);
		writer.writeAttribute("class", formatClass (ulClass), null);

		//just to make sure that only one UITab will be selected
		boolean hasSelected = false;
		
		//get children
		List<UIComponent> children = component.getChildren();
		
		//count UITabs and keep only the first selected one
		int numTabs = 0;
		// Count every rendered UITab child, because numTabs goes to the script; if several are
		// selected, only the first keeps the flag and the rest are cleared.
		for (UIComponent child : children) {
			if (child instanceof UITab && ((UITab) child).isRendered()) {
				numTabs++;
				if (((UITab) child).isSelected()) {
					if (hasSelected) 
						((UITab) child).setSelected(false);
					else
						hasSelected = true;
				}
			}
		}

		//HashMap with references of all internal UITab's IDs with the container DIV's ID
		//in order to exactly match with the javascript method that will be generated
		HashMap<String, String> tabsIDs = new HashMap<String, String>();
		
		for (UIComponent child : children) {
			//the component can only have Tab inside
			//UITabs with rendered = false are skipped
			if (child instanceof UITab && ((UITab)child).isRendered()) {
				// With no selected tab left after the first pass, the first rendered UITab becomes
				// selected, so at most one tab carries the selected classes.
				if (!hasSelected) {
					hasSelected = true;
					((UITab)child).setSelected(true);
				}
				
				UIComponent facet = ((UITab)child).getHeader();
				String clientId = child.getClientId(context);
				
				//by default, this is UITab not selected
				String liClazz =  bClazz + " " + bClazz + "-li";
				String spanClazz = bClazz + " " + bClazz + "-span";
				String aClazz = bClazz + " " + bClazz + "-a";
				
				if (((UITab)child).isSelected()) {
					liClazz = liClazz + " " + bClazz + "-tab-title-logic-selected";
					spanClazz = spanClazz + " " + bClazz + "-tab-title-logic-selected-span";
					aClazz = aClazz + " " + bClazz + "-tab-title-logic-selected-a";
				}
				
				writer.startElement("li", component);
				writer.writeAttribute("class", formatClass (liClazz), null);
				
				String tabID = clientId + "-tab-title";
				writer.writeAttribute("id",tabID , null);		
				// Keys run tab0, tab1, ... in the order the tabs are written, so each key's index
				// matches the tab's position among rendered tabs.
				tabsIDs.put("tab" + tabsIDs.size(), tabID);
				
				writer.startElement("span", component);
				writer.writeAttribute("class", formatClass (spanClazz), null);
				
				writer.startElement("a", component);
				writer.writeAttribute("href", "javascript: void (0)", null);
				writer.writeAttribute("class", formatClass (aClazz) + " tabindex", null);

				// Validando Tabindex
				String tabindex = ((UITab) child).getTabindex();
				// An empty or blank tabindex writes no attribute; a non-numeric one adds an info
				// message to the UITabs component and writes no attribute.
				if (tabindex != null && !tabindex.trim().equals("")) {
					try {
						// Parsea o objeto, caso nao seja numerico gerara
						// NumberFormatExecption
						Integer.parseInt(tabindex);

						// Escreve o novo valor
						writer.writeAttribute("tabindex", tabindex, null);

					} catch (NumberFormatException e) {
						FacesMessage message = getMessageFromBundleDefault(TABINDEX_ERROR, new Object[]{"UITab"});
						message.setSeverity(FacesMessage.SEVERITY_INFO);
						context.addMessage(component.getClientId(context), message);
					}
				}
				//Renderiza o header do <a>
				if (facet != null){				
					// The header facet is written together with its children, inside the anchor.
					RendererUtils.renderChild(context, facet);	
				}
				
				writer.endElement("a");
				writer.endElement("span");
				writer.endElement("li");
			}
		}
		writer.endElement("ul");
		
		//write javascript for this Div, calling our javascript method
		//get the parameters in order to be strings for the javascript
		HashMap<String, String> parameters = new HashMap<String, String>();

		//parameters passed to the javascript method (check defaultScriptUITabs.js)
		parameters.put("divID", mainDivId);
		parameters.put("baseClass", getBaseStyleClass());
		parameters.put("classPrefix", getClassPrefix());
		parameters.put("justPrefixClass", getJustClassPrefix().toString().toLowerCase());
		// Only rendered UITabs are counted, so this matches the number of entries in tabsIDs.
		parameters.put("numTabs", new Integer(numTabs).toString());

		//get strings for javascript
		String parametersQS = buildParametersJS(parameters);
		String tabIDsQS = buildParametersJS(tabsIDs);
		// Colons and underscores are stripped so the client id forms one script identifier, e.g.
		// "form:my_tabs" gives the variable "tabsformmytabs".
		String jsObjectName = id.replaceAll(":","");
		jsObjectName = jsObjectName.replaceAll("_", "");
		// The UITabs object is built on document ready, so the list written above exists when it
		// runs.
		String jsObject = " $jBR(document).ready (function () {var tabs" + jsObjectName +
				" = new UITabs (" + parametersQS + "," + tabIDsQS + ");});" + " ";
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");
		writer.write("\n");
	}
	
	/**
	 * This closes the main div opened in encodeBeginBradesco; the ul and script were already
	 * closed there.
	 */
	public void encodeEndBradesco (FacesContext context, UIComponent component) throws IOException
	{
		ResponseWriter writer = context.getResponseWriter();
		writer.endElement("div");

	}
	
	/**
	 * Returning true makes encodeChildren below responsible for writing the UITab bodies.
	 */
	public boolean getRendersChildren() {
		return true;
	}
	
	/**
	 * Only UITab children are written, each through encodeBegin, encodeChildren when it renders
	 * its own children, then encodeEnd; other children are skipped.
	 */
	public void encodeChildren (FacesContext context, UIComponent component) throws IOException {
		
		if (getRendersChildren()) {
	        List children = component.getChildren();
	        Iterator it = children.iterator();
	        while (it.hasNext()) {
	            UIComponent child = (UIComponent)it.next();
	            //	children processing items
	            if( child instanceof UITab )
	            {
	                UITab tabChild = (UITab)child;
	                
                    tabChild.encodeBegin(context);
                     if (tabChild.getRendersChildren())
                     {
                         tabChild.encodeChildren(context);
                     }
                     tabChild.encodeEnd(context);
	            }
	            //Ignore other items
	        }
		}
	}
	
	/**
	 * This builds a preview as a DOM tree from string parameters rather than from a live component
	 * tree.
	 */
	public Element getVisualPreviewBradesco(HashMap parameters) {

		String tabID = (String) parameters.get("tabID");
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		try {
			// If no builder can be made, the error is only logged and docBuilder stays null.
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			log.error(this, e.getMessage(), e);
		}

		// set CSS class for the DIV that will contain this entire component
		String bClazz = getBaseStyleClass();
		String divClass = bClazz + " " + bClazz + "-main-div";
		String ulClass = bClazz + " " + bClazz + "-ul";
		String divClassNotFormat = "";
		
		Document doc = docBuilder.newDocument();

		// write main DIV
		Element divElement = doc.createElement("div");
		// Because divClassNotFormat is empty here, the class value starts with a space.
		divElement.setAttribute("class", divClassNotFormat + " " + formatClass (divClass));

		// start UL
		Element ul = doc.createElement("ul");
		ul.setAttribute("class", formatClass (ulClass));
		
		String rawCss = (String) parameters.get("rawCss");
		String rawJs = (String) parameters.get("rawJs");
		
        Element style = doc.createElement("style");
        style.setAttribute("type", "text/css");
        style.setTextContent(rawCss);        
        
        Element script = doc.createElement("script");
        script.setAttribute("type", "text/javascript");
        script.setTextContent(rawJs);        
        
		// The style and script go before the ul, inside the same div.
		divElement.appendChild(style);
		divElement.appendChild(script);
		divElement.appendChild(ul);
		
		// A missing or non-numeric tabSelected or numTabs is logged and keeps 0; with numTabs 0 no
		// tabs are built.
		Integer selected = 0;
		Integer numTabs = 0;
		
		try {
			selected = Integer.parseInt((String)parameters.get("tabSelected"));
		} catch (NumberFormatException e) {
			log.error(this, e.getMessage(), e);
		}
		
		try {
			numTabs = Integer.parseInt((String)parameters.get("numTabs"));
		} catch (NumberFormatException e) {
			log.error(this, e.getMessage(), e);
		}
		
		for (int i = 0; i < numTabs; i++) {
			// by default, this is UITab not selected
			String liClazz = bClazz + " " + bClazz + "-li";
			String spanClazz = bClazz + " " + bClazz + "-span";
			String aClazz = bClazz + " " + bClazz + "-a";			
				
			// The selected index is compared with every tab index; a value outside 0 to numTabs-1
			// leaves every tab unselected.
			if (i == selected) {
				liClazz = liClazz + " " + bClazz + "-tab-title-logic-selected";
				spanClazz = spanClazz + " " + bClazz + "-tab-title-logic-selected-span";
				aClazz = aClazz + " " + bClazz + "-tab-title-logic-selected-a";
			}		
			
			Element liElement = doc.createElement("li");
			// The li, span and a ids combine tabID with the index, e.g. tabID "1", index 2 gives
			// "tab-1-li-2".
			liElement.setAttribute("id", "tab-"+tabID+"-li-"+i);
			liElement.setAttribute("class", formatClass(liClazz));				
			ul.appendChild(liElement);			

			Element spanElement = doc.createElement("span");
			spanElement.setAttribute("class", formatClass(spanClazz));		
			spanElement.setAttribute("id", "tab-"+tabID+"-span-"+i);
			liElement.appendChild(spanElement);	
			
			Element aElement = doc.createElement("a");
			aElement.setAttribute("id", "tab-"+tabID+"-a-"+i);
			// tabID is placed in the openTab call without quotes, so it reaches the script as a
			// bare token; only the first class made by formatClass is passed as the selected
			// class.
			aElement.setAttribute("href", "javascript: void (0); openTab (" + i + ", " + numTabs + "," + tabID + ",'" + 
					formatClass (bClazz + "-tab-title-logic-selected").split(" ")[0] +"');");
			// The tabFacet plus index class lets each anchor be found by its position.
			aElement.setAttribute("class", formatClass (aClazz) + " tabFacet"+i);
			spanElement.appendChild(aElement);				

		}

		return divElement;
	}
	
	public String getRendererType() {
		return RTYPE;
	}
}
