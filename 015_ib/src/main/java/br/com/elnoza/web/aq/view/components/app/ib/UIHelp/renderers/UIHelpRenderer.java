package br.com.elnoza.web.aq.view.components.app.ib.UIHelp.renderers;

import br.com.elnoza.web.aq.view.components.app.ib.UICollapsible.UICollapsible;
import br.com.elnoza.web.aq.view.components.app.ib.UIHelp.UIHelp;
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

import org.w3c.dom.Element;

/**
 * Renderer that implements the renderization rules for the help icons, layout
 * guidelines compliant.
 */
public class UIHelpRenderer extends UIComponentBaseBradescoRenderer {

	/**
	 * Renderer associated to the component.
	 */
	public static final String RTYPE = "UIHelpRenderer";

	/**
	 * Resource path for the component's resources.
	 */
	public static final String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/ib/UIHelp/resources";

	/**
	 * The name of the one of the resources.
	 */
	public static final String COMMON_RESOURCE1 = "jquery.js"; 
	
	/**
	 * The name of the one of the resources.
	 */
	public static final String COMMON_RESOURCE2 = "brquery.js";
	
	/**
	 * The name of the one of the resources.
	 */
	public static final String RESOURCE1 = "defaultScriptUIHelp.js";
	
	/**
	 * The name of the one of the resources.
	 */
	public static final String RESOURCE2 = "defaultStylesUIHelp.css";
	
	/**
	 * The name of the one of the resources.
	 */
	public static final String RESOURCE3 = "UIHelp_bgr_ajuda.jpg";
	
	/**
	 * The name of the one of the resources.
	 */
	public static final String RESOURCE4 = "UIHelp_btn_close.gif";

	/**
	 * Animation effect used in Collapsible -> slide.
	 */
	public static final String EFFECT1 = "slide";
	
	/**
	 * Animation effect used in Collapsible -> fade.
	 */
	public static final String EFFECT2 = "fade";
	
	/**
	 * Animation effect used in Collapsible -> show/hide.
	 */
	public static final String EFFECT3 = "show/hide";
	
	/**
	 * Event type used in Collapsible -> onClick.
	 */
	public static final String EVENT1 = "onClick";
	
	/**
	 * Event type used in Collapsible -> onMouseOver.
	 */
	public static final String EVENT2 = "onMouseOver";
	
	/**
	 * Event type used in Collapsible -> onMouseOver/Out.
	 */
	public static final String EVENT3 = "onMouseOver/Out";

	/**
	 * The name of the component.
	 */
	public static final String COMPONENT_NAME = "UIHelp";
		

	
	/**
	 * The renderizer default constructor.
	 */
	public UIHelpRenderer() {
		super(COMPONENT_NAME, UIHelp.class.getName());
	}

	/**
	 * Adds the resources to the component. Can be used when the method
	 * <code>encodeBegin</code> is not called (when the component is not
	 * rendered) and yet the resources are still needed.
	 * 
	 * @throws Exception
	 *             when the resources cannot be added.
	 */
	public void addResources() throws Exception {
		
		// The resource path has to be set before any resource is added, since later names are
		// relative to it.
		setResourcePath(RESOURCE_PATH);
		
		addCommonResource(COMMON_RESOURCE2);
		addCommonResource(COMMON_RESOURCE1);
		
		// jquery.js is also registered for the listed older browsers in addition to the common
		// registration above.
		addBrowserCommonResource("jquery.js",new Browser[] {Browser.MSIE5,
		Browser.NETEXPRESS2});
		
		addResource(RESOURCE1);
		addResource(RESOURCE2);
		addResource(RESOURCE3);
		addResource(RESOURCE4);
		
		addSkinnedResource("NET", RESOURCE2);		

	}	
	
	/**
	 * Decodes the component. Does nothing, since the component has no request
	 * values to read.
	 * 
	 * @param context
	 *            The context from the Request and Response objects.
	 * @param component
	 *            The component to be decoded.
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {}
	

	/**
	 * Encodes the initial tag: the script that creates the client-side help
	 * object, the collapsible child, the container divs and the close links.
	 * 
	 * @param context
	 *            The context from the Request and Response objects.
	 * @param component
	 *            The component to be encoded.
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {

		ResponseWriter writer = context.getResponseWriter();
		ResourceBundle bundle = getBundle();
		
		// Colons and underscores are stripped so the id can form JavaScript names like "help" +
		// id. For example, "form:my_help" becomes "formmyhelp".
		String id = component.getClientId(context).replaceAll(":", "").replaceAll("_", "");;
		String clientId = component.getClientId(context);
		UIHelp help = (UIHelp) component;
		
		
		HashMap<String, String> parameters = new HashMap<String, String>();
		String jsParam = "";
		UIComponent toRemove = null;
		
		String bClazz = getBaseStyleClass();
		
		boolean noWidthDefined = true;
		
		//-----------------------------------------------
		
		String jsObject = null;
		String altContent = null;
		
	        
        // --- CRIA/CONFIGURA O UICOLLAPSIBLE
        UICollapsible obj = new UICollapsible();
        // A fresh collapsible is built on each render. It uses the help buttons as triggers and
        // the outer div (clientId) as the area it collapses.
        obj.setId( new StringBuilder(id).append("_collapsible").toString() );
        
        obj.setEffect(EFFECT1);
        obj.setEventType(EVENT1);
        obj.setTriggerClasses( help.getHelpBtnClasses() );
        obj.setTriggerIDs( help.getHelpBtnIDs() );
        obj.setCollapsibleIDs(clientId);
        
        obj.setCollapsed(help.getCollapsed());
        // The callbacks name methods on the script object written below, so "help" + id must match
        // the variable name in jsObject.
        obj.setCallbackBefore(new StringBuilder("help").append(id).append(".callbackBefore").toString());
        obj.setCallbackAfter(new StringBuilder("help").append(id).append(".callbackAfter").toString());
        obj.setParentID(id);
        
        parameters.put("id", clientId);
        parameters.put("rawID", component.getId() );
        // The trigger selector comes from the collapsible after its trigger classes and IDs are
        // set, so this line must stay after those setters.
        parameters.put("triggerID", obj.getTriggerElementsQueryString());
        
        jsParam = buildParametersJS(parameters);
        
        // Declares a page-global variable "help<id>" and runs its init on document ready; two
        // components whose ids differ only by ':' or '_' would share this name.
        jsObject = new StringBuilder("var help").append(id).append(" = ")
        .append("new UIHelp (").append(jsParam).append("); ")
        .append("$jBR(document).ready ( function () { ")
        .append("help").append(id).append(". init ();")
        .append("}").append(");").toString(); 

        writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        writer.writeText(jsObject, null);
        writer.endElement("script");
        writer.write("\n");
        
        
		// ------------------------------------------------------------------------------
		
        // Substitui o UICollapsible anterior (se houver) pelo recem-criado
        List children = help.getChildren();
        
        // Only the first existing UICollapsible child is removed, and remove(null) is harmless
        // when there is none. The new one is added last, so repeated renders keep a single
        // collapsible.
        for (Iterator itr = children.iterator(); itr.hasNext();) {
        	Object objFIlho = itr.next();
        	if (objFIlho instanceof UICollapsible) {
        		toRemove = (UICollapsible) objFIlho;
        		break;
        	}
		}
        children.remove(toRemove);
        help.getChildren().add(obj);
        //-----------------------
		
        
		// Renderiza a div externa
		writer.startElement("div", component);
		writer.writeAttribute("id", clientId, null);
		writer.writeAttribute("class",formatClass(new StringBuilder(bClazz).append(" ").append(bClazz).append("-div").toString()), null);	
		
		// A non-blank width is written as given, so it needs a CSS unit such as "300px"; otherwise
		// the div is full width.
		if(help.getWidth() != null && !help.getWidth().trim().equals("")) {
			writer.writeAttribute("style","width:" + help.getWidth() + ";", null);
			noWidthDefined = false;
		}
		
		if(noWidthDefined){
			writer.writeAttribute("style","width: 100%;", null);
		}
		
		writer.startElement("div", component);
		writer.writeAttribute("class",formatClass(new StringBuilder(bClazz).append(" ").append(bClazz).append("-inner-div").toString()), null);	
		writer.startElement("a", component);
			// Renderiza o botao close
			writer.writeAttribute("id", new StringBuilder("closehelp").append(id).toString(), null);
			writer.writeAttribute("class",formatClass(new StringBuilder(bClazz).append(" ").append(bClazz).append("-close").toString()), null);	
			writer.writeAttribute("href", "javascript:;", null);
			writer.writeAttribute("title", bundle.getString("UIHelp_closeButtonText"), null);
			writer.writeText( bundle.getString("UIHelp_closeButtonText"), null);
		writer.endElement("a");
		
		//Renderiza o link invisivel (atribuindo um title com o conteudo do AltContent, para questoes de acessibilidade)
		altContent = help.getAltContent();
		// A null alt text becomes empty, so the title then holds only the bundle close text with a
		// leading space.
		if(altContent == null){
			altContent = "";
		}
		writer.startElement("a", component);
			writer.writeAttribute("title", altContent +  " "+ bundle.getString("UIHelp_altContentClose"), null);
			writer.writeAttribute("href", "javascript:;", null);
			// This id uses the raw component id, not the stripped client id used for the visible
			// close link.
			writer.writeAttribute("id", new StringBuilder("closehelpAlt").append(component.getId()).toString(), null);
		writer.endElement("a");
		
	}

	/**
	 * Encodes the ending tag, closing the divs opened in encodeBeginBradesco.
	 * 
	 * @param context
	 *            The context from the Request and Response objects.
	 * @param component
	 *            The component to be encoded.
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		
		ResponseWriter writer = context.getResponseWriter();
		
		// Closes the inner and outer divs opened in encodeBeginBradesco; children render in
		// between.
		writer.endElement("div");
		writer.endElement("div");
		
		
	}
    
    /**
     * Returns whether this component and its renderer renders children.
     * 
     * @return boolean indicating if the component renders its children.
     */
    public boolean getRendersChildren() {
        // The renderer takes charge of children, including the collapsible added during
        // encodeBegin.
        return true;
    }

	@SuppressWarnings("unchecked")
	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}

}
