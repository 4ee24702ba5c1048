/*
 * Renders a UICollapsible component as a single inline script with no markup of its own.
 * encodeBeginBradesco takes the component's selectors and options, substitutes defaults for absent
 * or unknown values, and writes a script. On document ready that script constructs a client-side
 * UICollapsible and calls init on it. addResources registers the scripts that object needs, while
 * decoding, end encoding and the preview are no-ops. The constructor call ends with the parent id
 * and carries no saved-state argument.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICollapsible.renderers;

import br.com.elnoza.web.aq.view.components.app.ib.UICollapsible.UICollapsible;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
* Classe Renderer - UICollapsible.java
*/  
public class UICollapsibleRenderer extends UIComponentBaseBradescoRenderer {

	/**
	 * Tipo de Renderer
	 */
	public static final String RTYPE = "UICollapsibleRenderer";
	
	/**
	 * Localizaï¿½ï¿½o dos recursos multimï¿½dia com mensagens
	 */
	public static final String RESOURSEPATH = "/br/com/elnoza/web/aq/view/components/app/ib/UICollapsible/resources";

	/**
	 * Javascript de base para o bom funcionamento de todos os outros
	 */
	public static final String COMMONRESOURCE1 = "jquery.js";
	public static final String COMMONRESOURCE2 = "brquery.js";
	
	/**
	 * Recurso utilizado pelo componente
	 */
	public static final String RESOURCE1 = "defaultScriptUICollapsible.js";

	/**
	 * Atributos do componente
	 */
	public static final String EFFECT1 = "slide";
	/**
	 * Only these exact, case-sensitive strings are accepted for effect and event type; anything
	 * else falls back to "slide" and "onClick".
	 */
	public static final String EFFECT2 = "fade";
	public static final String EFFECT3 = "show/hide";
	public static final String EVENT1 = "onClick";
	public static final String EVENT2 = "onMouseOver";
	public static final String EVENT3 = "onMouseOver/Out";
		
	/**
	 * Valores default dos atributos
	 */
	public static final String DEFAULT_DELAY = "0";
	/**
	 * Defaults used when delay is missing, when speed is missing or not numeric, and when
	 * collapsed is null.
	 */
	public static final String DEFAULT_EFFECT_SPEED = "400";
	public static final String DEFAULT_COLLAPSED = "true";

	/**
	 * Nome lï¿½gico do componente
	 */
	public static final String COMPONENT_NAME = "UICollapsible";
	
	public UICollapsibleRenderer (){
		
		super(COMPONENT_NAME, UICollapsible.class.getName());

	}
	
	@Override
	public void addResources() throws Exception {
			
		setResourcePath(RESOURSEPATH);
		addCommonResource(COMMONRESOURCE2);
		addCommonResource(COMMONRESOURCE1);
		addBrowserCommonResource(COMMONRESOURCE1, new Browser[]{Browser.MSIE5,Browser.NETEXPRESS2});
		addResource(RESOURCE1);
		
	}
	
	@Override
	public void decodeBradesco(FacesContext facesContext,
			UIComponent uiComponent) {
	
		// Nï¿½o existem atributos de input para o componente, nï¿½o serï¿½ implementado.

	}

	@Override
	public void encodeBeginBradesco(FacesContext facesContext,
			UIComponent uiComponent) throws IOException {

		ResponseWriter responseWriter;
		responseWriter = facesContext.getResponseWriter();
		
		// Stripping colons and underscores turns a client id such as "main:menu_2" into
		// "mainmenu2", which is used in the script variable name collapsedmainmenu2.
		String clientId = uiComponent.getClientId(facesContext).replaceAll(":", "");
		clientId = clientId.replaceAll("_", "");
		
		UICollapsible col = (UICollapsible) uiComponent;
		
		// The trigger, target and closing selectors are each built by the component from its id
		// and class lists, and each ends up single-quoted in the script.
		String triggers = col.buildQueryElements(col.getTriggerIDs(), col.getTriggerClasses()); 
		String collapsibleElements = col.buildQueryElements(col.getCollapsibleIDs(), col.getCollapsibleClasses()); 
		String closingElementeOnTrigger = col.buildQueryElements(col.getClosingIDsOnTrigger(), col.getClosingClassesOnTrigger()); 

		String effect = col.getEffect();
		String evtType = col.getEventType();
		String collapsed = col.getCollapsed();
		Integer delay = col.getDelay();
		String speed = col.getSpeed();
		String callbackAfter = col.getCallbackAfter();
		String callbackBefore = col.getCallbackBefore();
		String parentID = col.getParentID();
		
		String constructorArgs = null;
		String delayArg = DEFAULT_DELAY;
		String callbacks = "";
		
		// With no before callback the list starts " null", and with no after callback ", null" is
		// appended; otherwise the raw callback expressions are joined by a comma, e.g. "a,b".
		if (callbackBefore == null) {
			callbacks = callbacks + " null";
		} else {
			callbacks = callbacks + callbackBefore;
		}
		 
		if (callbackAfter == null) {
			callbacks = callbacks + ", null";
		} else {
			callbacks = callbacks + "," + callbackAfter;
		} 		
		
		if (delay != null) {
			delayArg = delay.toString();
		}
		
		// The parse only validates: a null or non-numeric speed throws and is replaced with "400",
		// while valid text such as "250" is written as given.
		try {
			Double.parseDouble(speed);
		} catch (Exception e) {
			speed = DEFAULT_EFFECT_SPEED;
		}
		
		if (collapsed == null) {
			collapsed = DEFAULT_COLLAPSED;
		} else {
			// "yes" and "no" (in any case, with surrounding spaces ignored) become "true" and
			// "false"; other values are written lower-cased and unquoted.
			collapsed = collapsed.trim().toLowerCase();
			if (collapsed.equals("yes")) {
				collapsed = "true";
			} else if (collapsed.equals("no")) {
				collapsed = "false";
			}
		}
		
		if (effect == null) {
			effect = EFFECT1;
		} else {
			if (!(effect.equals(EFFECT1) || effect.equals(EFFECT2) || effect.equals(EFFECT3))) {
				effect = EFFECT1;
			}
		}
		
		if (evtType == null) {
			evtType = EVENT1;
		} else {
			if (!(evtType.equals(EVENT1) || evtType.equals(EVENT2) || evtType.equals(EVENT3))) {
				evtType = EVENT1;
			}
		}		
		 	
		//Constrï¿½i o Collapsible com seus parï¿½metros.
		constructorArgs = " $jBR(document).ready (function () {" 
		                    + "var collapsed" + clientId
		                    + " = new UICollapsible ('" + triggers + "','" + collapsibleElements + "','" + closingElementeOnTrigger+"','"+effect+"','"+evtType+"',"+collapsed+","+delayArg+", "+speed + " , " + callbacks + " , '" + parentID +  "'" 
		                    + " ); " 
		                    + "collapsed" 
		                    + clientId                   
		                    + ".init();" 	                 
		                    + "});" + " ";

		// The script passes eleven arguments: the three selectors, effect and event type quoted,
		// then collapsed, delay and speed unquoted, then the two callbacks, and last the parent
		// id, quoted, which is written as 'null' if none is set.
		responseWriter.startElement("script", uiComponent);
		responseWriter.writeAttribute("type", "text/javascript", null);
		responseWriter.writeText(constructorArgs, null);
		responseWriter.endElement("script");
		responseWriter.write("\n");

	
	}

	
	@Override
	public void encodeEndBradesco(FacesContext facesContext,
			UIComponent uiComponent) throws IOException {
	
		// Nï¿½o serï¿½ uma chamada HTML, nï¿½o serï¿½ implementado.
		
	}

	
	@Override
	public Element getVisualPreviewBradesco(HashMap attributes) {
		
		// Necessï¿½rio apenas ser implementado para bibliotecas de IU.
		return null;
		
	}

}
