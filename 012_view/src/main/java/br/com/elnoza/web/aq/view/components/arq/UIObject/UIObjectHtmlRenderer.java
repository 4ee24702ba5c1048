package br.com.elnoza.web.aq.view.components.arq.UIObject;

import br.com.elnoza.web.aq.view.components.arq.UIEmbed.UIEmbed;
import br.com.elnoza.web.aq.view.components.arq.UIParam.UIParam;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
 * The Class UIObjectHtmlRenderer.
 */
public class UIObjectHtmlRenderer extends UIComponentBaseBradescoRenderer {

	/**
	 * Instantiates a new UIObject renderer.
	 */
	public UIObjectHtmlRenderer() {
		// Registers this renderer under the "UIObject" name for the UIObject component class; the
		// tag's renderer type is "UIObjectHtmlRenderer", so the two names are matched by the base
		// class or configuration, not here.
		super("UIObject", UIObject.class.getName());
	}
	
	/* (non-Javadoc)
	 * @see javax.faces.render.Renderer#getRendersChildren()
	 */
	public boolean getRendersChildren() {
		// Returning true makes the framework call encodeChildren here instead of encoding children
		// itself, so params and embeds land between the object start and end tags.
		return true;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#addResources()
	 */
	public void addResources() throws Exception {
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#getVisualPreviewBradesco(java.util.HashMap)
	 */
	public Element getVisualPreviewBradesco(HashMap parameters) {
		// No design-time preview element is produced for this component.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#decodeBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {
	    // Only components that hold an editable value get a submitted value; plain outputs decode
	    // to nothing.
	    if(component instanceof EditableValueHolder) {
	        setSubmittedValue(context, component);
	    }
	}

	/**
	 * Encode begin.
	 *
	 * @param context the context
	 * @param component the component
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component)
			throws IOException {

		// All markup goes through the context's writer so it lands in the current response.
		ResponseWriter writer = context.getResponseWriter();
		String clientId = component.getClientId(context);

		// encode Object
		writer.startElement("object", component);
		// The cast assumes the component is a UIOutput; any other type fails here with a
		// ClassCastException before any attribute is written.
		encodeObject(writer, (UIOutput)component, clientId);
	}

	/**
	 * Encode the object attributes.
	 *
	 * @param writer the writer
	 * @param component the component
	 * @param clientId the client id
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public void encodeObject(ResponseWriter writer, UIOutput component,
			String clientId) throws IOException {
		// -- ID ---------------------------------------------
        writer.writeAttribute("id", clientId, null);
		
		// -- Access Key -------------------------------------
        writeProperty(component, writer, "accesskey", "accesskey", null);
		
		// -- Align ------------------------------------------
        writeProperty(component, writer, "align", "align", null);
		
		// -- Alt --------------------------------------------
        writeProperty(component, writer, "alt", "alt", null);

		// -- Archive ----------------------------------------
        writeProperty(component, writer, "archive", "archive", null);
		
		// -- Border ------------------------------------------
        writeProperty(component, writer, "border", "border", null);
		
		// -- Classid -----------------------------------------
        writeProperty(component, writer, "classid", "classid", null);
		
		// -- SWLIVECONNECT -----------------------------------
        writeProperty(component, writer, "swliveconnect", "swliveconnect", null);
		
		// -- Code --------------------------------------------
        writeProperty(component, writer, "code", "code", null);
		
		// -- Codebase ----------------------------------------
        writeProperty(component, writer, "codebase", "codebase", null);
		
		// -- Codetype ----------------------------------------
        writeProperty(component, writer, "codetype", "codetype", null);
		
		// -- Data --------------------------------------------
        writeProperty(component, writer, "data", "data", null);
		
		// -- Declare -----------------------------------------
        writeProperty(component, writer, "declare", "declare", null);
		
		// -- Dir ---------------------------------------------
        writeProperty(component, writer, "dir", "dir", null);
		
		// -- Height ------------------------------------------
        writeProperty(component, writer, "height", "height", null);
		
		// -- Hidefocus ---------------------------------------
        writeProperty(component, writer, "hidefocus", "hidefocus", null);
		
		// -- Hspace -------------------------------------------
        writeProperty(component, writer, "hspace", "hspace", null);
		
		// -- Lang --------------------------------------------
        writeProperty(component, writer, "lang", "lang", null);
		
		// -- Language ----------------------------------------
        writeProperty(component, writer, "language", "language", null);
		
		// -- Name --------------------------------------------
        writeProperty(component, writer, "name", "name", null);
		
		// -- Standby -----------------------------------------
        writeProperty(component, writer, "standby", "standby", null);
        
        // -- Style -------------------------------------------
        writeProperty(component, writer, "style", "style", null);
        
        // -- Tabindex ----------------------------------------
        writeProperty(component, writer, "tabindex", "tabindex", null);
        
        // -- Title -------------------------------------------
        writeProperty(component, writer, "title", "title", null);
        
        // -- Type --------------------------------------------
        writeProperty(component, writer, "type", "type", null);
        
        // -- Unselectable ------------------------------------
        writeProperty(component, writer, "unselectable", "unselectable", null);
        
        // -- Usemap ------------------------------------------
        writeProperty(component, writer, "usemap", "usemap", null);
        
        // -- Vspace ------------------------------------------
        writeProperty(component, writer, "vspace", "vspace", null);
        
        // -- Width -------------------------------------------
        writeProperty(component, writer, "width", "width", null);
        
	}

	/**
	 * Encode the children: UIParam children as params, all others as embeds.
	 * 
	 * @param context the context
	 * @param component the component
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public void encodeChildren(FacesContext context, UIComponent component)
			throws IOException {

		// The writer is passed to the param and embed helpers, which themselves ignore it and
		// encode through the child.
		ResponseWriter writer = context.getResponseWriter();		
			
		List childs = null;
		Iterator it = null;
		UIComponent uiComponent = null;
		
		// With no children the loop is skipped and the object element stays empty until encodeEnd
		// closes it.
		if (component.getChildCount() == 0) {
			return;
		}

		childs = component.getChildren();
		it = childs.iterator();
		
		while(it.hasNext()) {			
			uiComponent = (UIComponent) it.next();
			// The match is on the exact class name, so a subclass of UIParam does not count as a
			// param and falls through to the embed branch.
			if( uiComponent.getClass().getName().equals(UIParam.class.getName()) ){ 
				this.encodeParam(context, writer, (UIParam)uiComponent, component);
			} else {
				// Every child that is not exactly a UIParam is cast to UIEmbed, so any other
				// component type throws ClassCastException here.
				this.encodeEmbed(context, writer, (UIEmbed)uiComponent, component);				
			}
		}
					
	}
	
	/**
	 * Encode a param child.
	 * 
	 * @param context the context
	 * @param writer the writer
	 * @param param the param
	 * @param component the component
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public void encodeParam(FacesContext context, ResponseWriter writer, UIParam param, UIComponent component)
			throws IOException {
	
		// encode Params
		param.encodeBegin(context);
		
	}
	
	/**
	 * Encode an embed child.
	 * 
	 * @param context the context
	 * @param writer the writer
	 * @param embed the embed
	 * @param component the component
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public void encodeEmbed(FacesContext context, ResponseWriter writer, UIEmbed embed, UIComponent component)
			throws IOException {
	
		// encode Embed
		embed.encodeBegin(context);
		
	}	
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer#encodeEndBradesco(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		
		// Closes the element opened in encodeBeginBradesco; the begin, children, end order keeps
		// the markup balanced.
		ResponseWriter writer = context.getResponseWriter();
		
		writer.endElement("object");
	}
		
	/**
	 * Gets the submitted value and stores it in the component attributes.
	 * 
	 * @param context the context
	 * @param component the component
	 */
	protected void setSubmittedValue(FacesContext context, UIComponent component) {

	    String clientId = null;
	    Map parameters = null;
	    
	    // Repeats the caller's check so this method is harmless when called directly with a
	    // non-editable component.
	    if (!(component instanceof EditableValueHolder)) {
	        return;
        }

	    clientId = component.getClientId(context);
	    parameters = context.getExternalContext().getRequestParameterMap();
	    
	    // When the request has no parameter for this client id, the attribute keeps whatever value
	    // it held before.
	    if (parameters.containsKey(clientId)) {
	        // The value is stored as a plain "submittedValue" attribute, not through the
	        // EditableValueHolder setter, so validation and conversion do not see it.
	        component.getAttributes().put("submittedValue", (String) parameters.get(clientId));
	    }
	}
	
}
