/*
 * Renders UIComponentStateJS as an inline script that constructs a JavaScript UIComponentStateJS
 * object tied to the component's parent. The constructor receives the two callback names, the
 * parent's id and the current view id. addResources lists jquery, brquery, json2 and a default
 * script under RESOURCE_PATH for the base renderer. Decoding and end encoding do nothing, and
 * there is no visual preview.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentState.js;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;

public class UIComponentStateJSRenderer extends UIComponentBaseBradescoRenderer {
	/**
	 * Path that setResourcePath receives in addResources before the script names below are added.
	 */
	public final static String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/base/UIComponentState/js/resources";

	public final static String COMMON_RESOURCE_1 = "jquery.js";
	public final static String COMMON_RESOURCE_2 = "brquery.js";
	public final static String COMMON_RESOURCE_3 = "json2.js";
	
	public UIComponentStateJSRenderer() {
		super( "UIComponentStateJS",UIComponentStateJS.class.getName() );
	}
	@Override
	public void addResources() throws Exception {
		setResourcePath( RESOURCE_PATH );
		addCommonResource(UIComponentStateJSRenderer.COMMON_RESOURCE_2);
		addCommonResource(UIComponentStateJSRenderer.COMMON_RESOURCE_1);
		addCommonResource(UIComponentStateJSRenderer.COMMON_RESOURCE_3);
		addResource( "defaultScriptUIComponentStateJS.js" );

	}

	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
		
	}

	@Override
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter 				responseWriter		= context.getResponseWriter();
		HttpServletRequest 			request				= (HttpServletRequest) context.getExternalContext().getRequest(); 
		UIComponentStateJS        	componentStateJS 	= (UIComponentStateJS) component;
		
		// The parent's id, not the component's own, names both the script variable and
		// componentID; a parent id "panel1" gives variable componentState_panel1. The component
		// must have a parent.
		final String parentID = componentStateJS.getParent().getId();
		final String url      = context.getViewRoot().getViewId();

        final HashMap<String,String> parameters = new HashMap<String,String>();
		// Callbacks that were never set go in as null values.
		parameters.put("readState",componentStateJS.getReadStateCB());
		parameters.put("saveState",componentStateJS.getSaveStateCB());
		parameters.put("componentID",parentID);
		parameters.put("url",url);
		
		final StringBuffer sBuffer = new StringBuffer();
		// Produces one statement of the form "var componentState_panel1 = new UIComponentStateJS
		// (...);", with the arguments built by buildParametersJS from the map.
		sBuffer.append(new StringBuilder("\t var componentState_").append(parentID).append(" = new UIComponentStateJS (").append(buildParametersJS(parameters)).append(");").toString());
		
	    responseWriter.startElement("script",component);
        responseWriter.writeAttribute("type","text/javascript",null);
        responseWriter.writeText(sBuffer.toString(),null);
        responseWriter.endElement("script");
	}

	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		
	}

	@Override
	public boolean getRendersChildren() {
		// True means JSF leaves child encoding to this renderer rather than rendering the children
		// itself.
		return true;
	}

	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}
}
