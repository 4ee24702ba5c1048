/*
 * Renders a collapsible area: an outer div holding a heading anchor that acts as the trigger, and
 * a content div that is shown or hidden. encodeBeginBradesco writes a script declaring a
 * client-side UICollapsibleArea object. It then creates a UICollapsible child wired to the anchor
 * id, the content div id and that object's callbacks, replacing an earlier UICollapsible child.
 * Finally it writes the outer div, the trigger with the title facet, and the opening of the
 * content div. encodeEndBradesco closes the two divs left open. getVisualPreviewBradesco builds a
 * separate DOM sketch with its own ids.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICollapsibleArea;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UICollapsible.UICollapsible;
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

/**
* Classe Renderer - UICollapsibleAreaRenderer.java
*/   
  public class UICollapsibleAreaRenderer extends UIComponentBaseBradescoRenderer {
		
/** 
 * Logger
 */
private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();
/**
* Localizaï¿½ï¿½o dos recursos multimï¿½dia com mensagens
*/
public static final String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/ib/UICollapsibleArea/resources";

/**
* Javascript de base para o bom funcionamento de todos os outros
*/
public static final String COMMON_RESOURCE1 = "jquery.js";
public static final String COMMON_RESOURCE2 = "brquery.js";

/**
* Recurso utilizado pelo componente
*/
public static final String RESOURCE1 = "defaultScriptUICollapsibleArea.js";
public static final String RESOURCE2 = "defaultStylesUICollapsibleArea.css";
public static final String RESOURCE3 = "UICollapsibleArea_bgr_degrade.jpg";
public static final String RESOURCE4 = "UICollapsibleArea_ico_setas.gif";

/**
 * In this renderer only EFFECT1 and EVENT1 are used, as the effect and event of the inner
 * UICollapsible.
 */
public static final String EFFECT1 = "slide";
public static final String EFFECT2 = "fade";
public static final String EFFECT3 = "show/hide";
public static final String EVENT1 = "onClick";
public static final String EVENT2 = "onMouseOver";
public static final String EVENT3 = "onMouseOver/Out";

/**
 * Campo que possui o nome do componente.
 */
 public static final String COMPONENT_NAME = "UICollapsibleArea";

 /**
  * Campo que possui a velocidade do evento
  */
 public static final String EVENT_SPEED = "200";
 
 	/**
	 * Propriedade da chave de mensagem que referenciam se componente foi utilizado corretamente.
	 */
	public static final String TABINDEX_ERROR = "tabindexError";

 public UICollapsibleAreaRenderer () {
/**
 * Método construtor da classe.
 */
		super(COMPONENT_NAME, UICollapsibleArea.class.getName());
	}

	@Override
	public void addResources() throws Exception {
		setResourcePath(RESOURCE_PATH);
		addCommonResource(COMMON_RESOURCE2);
		addCommonResource(COMMON_RESOURCE1);
		addBrowserCommonResource(COMMON_RESOURCE1,
				new Browser[] { Browser.MSIE5, Browser.NETEXPRESS2 });
		addResource(RESOURCE1);
		addResource(RESOURCE2);
		addResource(RESOURCE3);
		addResource(RESOURCE4);
	}	

	@Override
	public void decodeBradesco(FacesContext facesContext,
			UIComponent uiComponent) {

	}

	@Override
	public void encodeBeginBradesco(FacesContext facesContext,
			UIComponent uiComponent) throws IOException {

		ResponseWriter responseWriter = facesContext.getResponseWriter();
		// A new UICollapsible is created on every encode and becomes a child of the area.
		// _tempCollapsible starts out pointing at it, so when the area has no UICollapsible child
		// yet, the later remove call has nothing to remove.
		UICollapsible _collapsible = new UICollapsible();
		UICollapsible _tempCollapsible = null;
		String clazzArea = null;
		String clazzDiv = null;
		String clazzTituloTrigger = null;

		String clientId = null;
		String clientIdSemChar = null;

		String clazz = null;
		String constructorArgs = null;
		UICollapsibleArea _collapsibleArea = null;
		List _uiComponents = null;

		// recuperar dados do componente
		clazz = getBaseStyleClass();

		// The raw client id becomes the outer div's id, while the stripped form, e.g.
		// "form:area_1" to "formarea1", builds the script variable names and the trigger and
		// content ids.
		clientId = uiComponent.getClientId(facesContext);
		clientIdSemChar = clientId.replaceAll(":", "");
		clientIdSemChar = clientIdSemChar.replaceAll("_", "");

		// definiï¿½ï¿½o dos styleClass
		clazzDiv = clazz;
		clazzArea = clazz + "-area";
		clazzTituloTrigger = clazz + "-trigger";

		_collapsibleArea = (UICollapsibleArea) uiComponent;

		// Constrï¿½i os objetos collapsible.js para ser utilizado no componente
		constructorArgs = "var collapsibleArea" +  clientIdSemChar
							+ " = " + "new UICollapsibleArea (); ";
				

		// Declares the object whose callbackBefore and callbackAfter members are handed to the
		// inner collapsible below by name.
		responseWriter.startElement("script", uiComponent);
		responseWriter.writeAttribute("type", "text/javascript", null);
		responseWriter.writeText(constructorArgs, null);
		responseWriter.endElement("script");
		responseWriter.write("\n");

		// Definir collapsible para o componente collapsibleArea
		_tempCollapsible = _collapsible;
		_collapsible.setId(clientIdSemChar + "_collapsible");
		_collapsible.setEffect(UICollapsibleAreaRenderer.EFFECT1);
		_collapsible.setEventType(UICollapsibleAreaRenderer.EVENT1);
		// These ids match the anchor id and content div id written further down; changing one side
		// alone breaks the link between the trigger and the area.
		_collapsible.setTriggerIDs("collapsibleAreaTrigger" + clientIdSemChar);
		_collapsible.setCollapsibleIDs("collapsibleArea" +    clientIdSemChar);
		_collapsible.setSpeed(UICollapsibleAreaRenderer.EVENT_SPEED);
	    // The area's collapsed text is passed to the inner UICollapsible unchanged.
	    _collapsible.setCollapsed(_collapsibleArea.getCollapsed());
	    _collapsible.setCallbackBefore("collapsibleArea" + clientIdSemChar + ".callbackBefore");
	    _collapsible.setCallbackAfter("collapsibleArea" + clientIdSemChar + ".callbackAfter");
	    // Uses the area's own short id, not its client id, as the parent id.
	    _collapsible.setParentID(uiComponent.getId());
	    
	    _uiComponents = _collapsibleArea.getChildren();
	    
	    // Substitui um UICollapsible filho já existente pelo novo
	    for (Object _uiComponent : _uiComponents) {
			
	    	// Only the first UICollapsible child is found and removed before the new one is
	    	// appended, so repeated renders replace that child rather than adding another each
	    	// time.
	    	if (_uiComponent instanceof UICollapsible) {
				
	    		_tempCollapsible = (UICollapsible) _uiComponent;
	    		break;
	    		
	    	}	    	
		}
	    
	    _uiComponents.remove(_tempCollapsible);
	    _collapsibleArea.getChildren().add(_collapsible);

		responseWriter.startElement("div", uiComponent);
		responseWriter.writeAttribute("id", clientId, null);
		responseWriter.writeAttribute("class", formatClass(clazz + " "
				+ clazzDiv + "-div"), null);
        
        // A missing or blank width falls back to 100%; otherwise it is written verbatim, e.g.
        // "300px" gives "width:300px;".
        boolean flgWdth = true;
        
        if (_collapsibleArea.getWidth() != null &&
            !_collapsibleArea.getWidth().trim().equals("")){
            
            flgWdth = false;
            responseWriter.writeAttribute("style", "width:" + 
                _collapsibleArea.getWidth() + ";", null);
        }
        
        if (flgWdth){
            responseWriter.writeAttribute("style", "width: " + 
            "100%;", null);
        }

		/**
		 * Inï¿½cio das definiï¿½ï¿½es do ponto de gatilho.
		 */

		responseWriter.startElement("h1", uiComponent);
		responseWriter.startElement("a", uiComponent);
		responseWriter.writeAttribute("id", "collapsibleAreaTrigger"
				+ clientIdSemChar, null);
		responseWriter.writeAttribute("class", formatClass(clazz + " "
				+ clazzTituloTrigger + " tabindex active"), null);
		// The href performs no navigation, leaving the click to script bound to this anchor's id.
		responseWriter.writeAttribute("href", "javascript:;", null);
		
		String tabindex = ((UICollapsibleArea) uiComponent).getTabindex();
        
		// Atributo tabindex.
		    if (tabindex != null && !tabindex.trim().equals("")){
		            // A tabindex that is not an integer, such as "abc", is left out of the markup.
		            // Instead an info message keyed by TABINDEX_ERROR is queued against this
		            // component's client id, and rendering continues.
		            try{
		                Integer.parseInt(tabindex);
		                responseWriter.writeAttribute("tabindex", tabindex, null);
		            } catch (NumberFormatException e) {
		                FacesMessage facesMessage = getMessageFromBundleDefault(TABINDEX_ERROR, new Object[]{COMPONENT_NAME });
		                facesMessage.setSeverity(FacesMessage.SEVERITY_INFO);  
		                facesContext.addMessage(uiComponent.getClientId(facesContext), facesMessage);
		            }
		        }

		UIComponent _uiTitle = _collapsibleArea.getFacet("title");

		if (_uiTitle != null) {

			// Renders the title facet together with its children, inside the trigger anchor.
			RendererUtils.renderChild(facesContext, _uiTitle);

		}

		responseWriter.endElement("a");
		responseWriter.endElement("h1");

		/**
		 * Fim das definiï¿½ï¿½es do ponto de gatilho.
		 */
		/**
		 * Inï¿½cio das definiï¿½ï¿½es da ï¿½rea de conteï¿½do.
		 */
		responseWriter.startElement("div", uiComponent);
		responseWriter.writeAttribute("id", "collapsibleArea"
				+ clientIdSemChar, null);
		responseWriter.writeAttribute("class", formatClass(clazz + " "
				+ clazzArea), null);

        // new Boolean(String) is true only for "true" in any case, so the content div starts
        // hidden when collapsed is missing or "true" and is visible for any other text.
        Boolean visibleArea = new Boolean(true);
        if (_collapsibleArea.getCollapsed() != null){
        	visibleArea = new Boolean(_collapsibleArea.getCollapsed());
        }
        
        if (visibleArea){
            responseWriter.writeAttribute("style", "display: none;", null);    
        }
		
	}

	@Override
	public void encodeEndBradesco(FacesContext facesContext,
			UIComponent uiComponent) throws IOException {

		// Ends the content div and then the outer div that encodeBeginBradesco left open, in
		// reverse order of opening.
		ResponseWriter responseWriter = facesContext.getResponseWriter();
		// fim da div da área de conteúdo
		responseWriter.endElement("div");
		// fim da div principal
		responseWriter.endElement("div");

	}

	@Override
	public boolean getRendersChildren() {
		// Returning true tells JSF that this renderer is responsible for its children, including
		// the UICollapsible added in encodeBeginBradesco.
		return true;
	}

	@Override
	public Element getVisualPreviewBradesco(HashMap attributes) {

		Element tituloDiv, containerDiv, triggerLabel = null;

		String id, clazz, clazzDiv, clazzArea, clazzTituloTrigger = null;
		id = (String) attributes.get("id");
		clazz = getBaseStyleClass();
		clazzDiv = clazz;
		clazzArea = clazz + "-area";
		// The preview uses a "-dragAndDrop" class for the title instead of "-trigger", and ids
		// formed from "collapsibleArea-" and "collapsibleAreaButton-" plus the raw id attribute,
		// unrelated to the ids of the real markup.
		clazzTituloTrigger = clazz + "-dragAndDrop";
		String _rawJs = null;
		Element _rawJsElement = null;

		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			log.error(this, e.getMessage(), e);
		}

		Document doc = docBuilder.newDocument();

		Element div = doc.createElement("div");
		tituloDiv = doc.createElement("div");
		triggerLabel = doc.createElement("label");
		containerDiv = doc.createElement("div");
		

		containerDiv.setAttribute("id", "collapsibleArea-" + id);
		tituloDiv.setAttribute("id", "collapsibleAreaButton-" + id);

		// recuperar e validar atributos passados para o componente
		String _tempAttribute = null;

		// The same styleClass attribute is checked for all three elements, each with its own
		// fallback class passed to validatePreviewAttribute.
		_tempAttribute = (String) attributes.get("styleClass");
		validatePreviewAttribute(div, "class", _tempAttribute,clazzDiv);

		_tempAttribute = (String) attributes.get("styleClass");
		validatePreviewAttribute(tituloDiv, "class", _tempAttribute, clazzTituloTrigger);

		_tempAttribute = (String) attributes.get("styleClass");
		validatePreviewAttribute(containerDiv, "class", _tempAttribute, clazzArea);


		// estilos a serem utilizados no text do link.
		triggerLabel.setAttribute("class", clazzTituloTrigger);

		// The rawJs attribute, if given, becomes the text of a script element placed between the
		// title div and the content container.
		_rawJs = (String) attributes.get("rawJs");
		_rawJsElement = doc.createElement("script");
		_rawJsElement.setAttribute("type", "text/javascript");
		_rawJsElement.setTextContent(_rawJs);

		/*
		 * Construir o html representativo
		 */

		tituloDiv.appendChild(triggerLabel);

		div.appendChild(tituloDiv);
		div.appendChild(_rawJsElement);
		div.appendChild(containerDiv);

		return div;
	}
}
